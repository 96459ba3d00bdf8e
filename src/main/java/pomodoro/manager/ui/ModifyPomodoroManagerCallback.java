/*
 * Holds the callbacks of the pomodoro manager editor screen; each instance acts as one Rx
 * function, LiveData observer, Rx consumer or completion action, chosen by kind. Most branches
 * meet at the manager view model's selectedPomodoroManager, a Pair of the manager being edited and
 * a Boolean flag. Removing a pair of items in apply and adding one in onChanged kind 3 both post
 * that Pair with TRUE, and onChanged kind 2 then rebuilds the item adapter from the manager's
 * pomodoros list. The default branch of apply turns the form draft into an insert or update chain,
 * choosing by the ordinal of pomodoroManagerUpdate, and returns it unsubscribed. accept reacts to
 * clicks, drags and validation errors, and run navigates back once the work is done.
 */
package pomodoro.manager.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.Functions;

import app.ui.BindingFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerFragment;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Objects;

import pairing.PomodoroManagerDispatcher;
import entity.PomodoroRequest;
import entity.PomodoroUpdateRequest;
import timer.model.TimerState;
import pomodoro.item.PomodoroItemAdapter;
import pomodoro.item.PomodoroItemRemover;
import pomodoro.mapper.PomodoroMapper;
import model.ItemMode;
import model.ItemStatus;
import model.ManagerMode;
import model.PomodoroItem;
import model.PomodoroManager;
import pomodoro.modify.ModifyPomodoroItemSheet;
import pomodoro.modify.SwapResultHandler;
import usecase.GetLatestPomodoro;
import usecase.PomodoroStoreFunction;
import usecase.PomodoroStoreLoader;
import usecase.SavePomodoroManager;
import usecase.PomodoroEntityGroup;
import usecase.UpdatePomodoroManager;

import shared.SharedFunctions;

import timer.binding.EditorBinding;

import ui.colors.ColorPalette;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;

/**
 * One callback class serving several roles; the int kind picked at construction decides which
 * branch of apply, onChanged and accept runs, so each instance is only meaningful for the kinds routed to
 * it.
 */
public final class ModifyPomodoroManagerCallback implements io.reactivex.functions.Consumer, Observer, io.reactivex.functions.Function, io.reactivex.functions.Action {
    /**
     * Picks the branch in each interface method; a kind that a method has no case for runs that
     * method's default branch, so the instance must only be wired where its kind makes sense.
     */
    public final int kind;
    /**
     * The only screen state held here; view models, binding, adapters and the touch helper are all
     * read from it on every call, never cached.
     */
    public final ModifyPomodoroManagerFragment fragment;

    /**
     * Neither argument is checked; a wrong kind only shows up later as a ClassCastException when
     * the value is cast in the chosen branch.
     */
    public ModifyPomodoroManagerCallback(ModifyPomodoroManagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Kinds 8, 12 and 15 have their own branches; every other kind takes the default branch and
     * expects a PomodoroManagerDraft as value.
     */
    @Override
    public Object apply(Object value) {
        // Only the swap branch assigns this; it stays null there when the LiveData holds no Pair,
        // and requireNonNull then throws.
        PomodoroManager selectedManager = null;
        switch (kind) {
            case 8: {
                // Removes the item and its linked item from both item lists of the manager
                PomodoroItem breakItem = (PomodoroItem) value;
                ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                Objects.requireNonNull(viewModel);
                // The LiveData must already hold a Pair; an empty value throws
                // NullPointerException before any list is touched.
                Object pairValue = viewModel.selectedPomodoroManager.getValue();
                Objects.requireNonNull(pairValue);
                PomodoroManager manager = (PomodoroManager) ((kotlin.Pair) pairValue).getFirst();
                // Whatever findItem returns for the clicked item's id is handled as the partner
                // and removed and stored together with it.
                PomodoroItem linkedItem = manager.findItem(breakItem.itemId);
                // Each list is filtered twice, once with a remover built around each of the two
                // items, so both leave pomodorosToInsert and pomodoros.
                PomodoroItemRemover itemsFilter = new PomodoroItemRemover(breakItem);
                kotlin.collections.CollectionsKt.removeAll(manager.pomodorosToInsert, itemsFilter);
                PomodoroItemRemover linkedItemsFilter = new PomodoroItemRemover(linkedItem);
                kotlin.collections.CollectionsKt.removeAll(manager.pomodorosToInsert, linkedItemsFilter);
                PomodoroItemRemover allItemsFilter = new PomodoroItemRemover(breakItem);
                kotlin.collections.CollectionsKt.removeAll(manager.pomodoros, allItemsFilter);
                PomodoroItemRemover linkedAllItemsFilter = new PomodoroItemRemover(linkedItem);
                kotlin.collections.CollectionsKt.removeAll(manager.pomodoros, linkedAllItemsFilter);
                // The removed pair is kept in pomodorosToDelete rather than dropped, so the pairing
                // survives for later persistence.
                manager.pomodorosToDelete.add(breakItem);
                manager.pomodorosToDelete.add(linkedItem);
                Boolean changed = Boolean.TRUE;
                // Posting the same manager with TRUE tells the observer in onChanged kind 2 to
                // rebuild the adapter list from pomodoros.
                kotlin.Pair updateStatus = new kotlin.Pair<>(manager, changed);
                viewModel.selectedPomodoroManager.setValue(updateStatus);
                // The removed item is passed on as the mapped value, for the next stage of
                // whatever chain this function is used in.
                return breakItem;
            }
            case 12: {
                // Swaps two items together with their linked items
                kotlin.Pair swapPair = (kotlin.Pair) value;
                ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                Objects.requireNonNull(viewModel);
                // Read without a non-null assertion, unlike the delete branch; a missing Pair
                // leaves selectedManager null so the requireNonNull below throws.
                kotlin.Pair managerTuple = viewModel.selectedPomodoroManager.getValue();
                if (managerTuple != null) {
                    selectedManager = (PomodoroManager) managerTuple.getFirst();
                }
                Objects.requireNonNull(selectedManager);
                PomodoroEntityGroup swapPomodoroItems = viewModel.swapPomodoroItemPosition;
                // Four entities are built in a fixed order, both dragged items and then the
                // findItem result for each, and the quad keeps that order.
                PomodoroRequest first = viewModel.pomodoroModelMapper.toEntity((PomodoroItem) swapPair.getFirst());
                PomodoroRequest second = viewModel.pomodoroModelMapper.toEntity((PomodoroItem) swapPair.getSecond());
                PomodoroRequest firstLinked = viewModel.pomodoroModelMapper.toEntity(
                        selectedManager.findItem(((PomodoroItem) swapPair.getFirst()).itemId));
                PomodoroRequest secondLinked = viewModel.pomodoroModelMapper.toEntity(
                        selectedManager.findItem(((PomodoroItem) swapPair.getSecond()).itemId));
                // Built before swapPomodoroItemPosition is checked for null, so mapping work is
                // done even when that check then throws.
                PomodoroEntityGroup.PomodoroEntityQuad params = new PomodoroEntityGroup.PomodoroEntityQuad(first, second, firstLinked, secondLinked);
                Objects.requireNonNull(swapPomodoroItems);
                app.dispatch.PomodoroMapper callable = new app.dispatch.PomodoroMapper(params, 14);
                // The swap work is scheduled on the io scheduler and the result observed on the main
                // thread, so the result handler may touch view state.
                Single swapSingle = new io.reactivex.internal.operators.single.SingleCreate<>(callable).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                PomodoroMapper mapper = viewModel.pomodoroModelMapper;
                PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 10);
                // The raw swap result is converted by the dispatcher before it reaches the
                // handler.
                SingleMap mapped = new SingleMap<>(swapSingle, dispatcher);
                Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                SingleObserveOn observed = new SingleObserveOn<>(mapped, mainThread);
                // Runs as a side effect on success after the switch to the main thread, with the
                // original swap pair, the manager and the view model.
                SwapResultHandler resultHandler = new SwapResultHandler(swapPair, selectedManager, viewModel, 1);
                io.reactivex.internal.operators.single.SingleDoOnSuccess flatMapped = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(observed, resultHandler);
                // The success value is dropped; the caller only learns whether the swap completed
                // or failed.
                return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(flatMapped);
            }
            case 15: {
                // Kind 15 turns a picked color into a draft that carries only the typed name and
                // that color.
                BindingFragment baseFragment = fragment;
                Integer color = (Integer) value;
                // The binding is cast to EditorBinding, so this branch only works on a fragment
                // whose binding has that type.
                EditText editText = ((EditorBinding) baseFragment.getBinding()).inputLayout.getEditText();
                // With no EditText the ternary gives null and String.valueOf(Object) turns it into
                // the text "null", so name is never null here.
                String name = String.valueOf(editText != null ? editText.getText() : null);
                return new PomodoroManager.PomodoroManagerDraft(null, name, null, color, null, null, 0, null, 245);
            }
            default: {
                // Builds the manager from the form and saves or updates it
                PomodoroManager.PomodoroManagerDraft draftManager = (PomodoroManager.PomodoroManagerDraft) value;
                ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                Objects.requireNonNull(viewModel);
                // Mode mapping: ordinal 0 becomes 1 and builds a fresh manager, ordinal 1 becomes
                // 2 and edits the selected one, and a null mode gives -1, which throws below.
                ManagerMode managerMode = viewModel.pomodoroManagerUpdate.getValue();
                // saveMapping starts at -1, so a null mode falls through to the
                // IllegalArgumentException branch.
                int saveMapping = -1;
                int buildMapping;
                if (managerMode == null) {
                    buildMapping = -1;
                } else {
                    buildMapping = managerMode.ordinal() + 1;
                }
                PomodoroManager manager;
                // The throw is reached for a null mode or any ordinal other than 0 or 1, before
                // anything is saved.
                if (buildMapping != 1) {
                    if (buildMapping != 2) {
                        throw new IllegalArgumentException();
                    }
                    // The edit path changes the selected manager in place, so the name and color
                    // seen through the LiveData change at once, even if the update later fails.
                    Object pairValue = viewModel.selectedPomodoroManager.getValue();
                    Objects.requireNonNull(pairValue);
                    manager = (PomodoroManager) ((kotlin.Pair) pairValue).getFirst();
                    String name = draftManager.name;
                    Objects.requireNonNull(name);
                    Objects.requireNonNull(manager);
                    manager.name = name;
                    Integer color = draftManager.color;
                    Objects.requireNonNull(color);
                    manager.color = color;
                } else {
                    // The build path needs id, name, sessionCount, color, longBreakInterval and
                    // style all set on the draft; any one of them null throws
                    // NullPointerException.
                    Integer id = draftManager.id;
                    Objects.requireNonNull(id);
                    int idValue = id;
                    String name = draftManager.name;
                    Objects.requireNonNull(name);
                    Integer sessionCount = draftManager.sessionCount;
                    Objects.requireNonNull(sessionCount);
                    int sessionCountValue = sessionCount;
                    Integer color = draftManager.color;
                    Objects.requireNonNull(color);
                    int colorValue = color;
                    Integer longBreakInterval = draftManager.longBreakInterval;
                    Objects.requireNonNull(longBreakInterval);
                    int longBreakIntervalValue = longBreakInterval;
                    TimerState style = draftManager.style;
                    Objects.requireNonNull(style);
                    int alertType = draftManager.alertType;
                    // Items queued on the current selection carry over into the new manager; with
                    // no selection, no manager or no list, an empty list is used instead.
                    kotlin.Pair current = viewModel.selectedPomodoroManager.getValue();
                    PomodoroManager currentManager;
                    ArrayList<PomodoroItem> items;
                    if (current == null || (currentManager = (PomodoroManager) current.getFirst()) == null
                            || (items = currentManager.pomodorosToInsert) == null) {
                        items = new ArrayList<>();
                    }
                    // The same ArrayList object taken from the selection is handed to the
                    // constructor here.
                    manager = new PomodoroManager(idValue, 0, name, sessionCountValue, colorValue,
                            longBreakIntervalValue, style, alertType, items, 0L, 0L, 0L);
                }
                // The mode is read a second time and mapped the same way: 1 inserts, 2 updates,
                // anything else throws.
                ManagerMode saveMode = viewModel.pomodoroManagerUpdate.getValue();
                if (saveMode != null) {
                    saveMapping = saveMode.ordinal() + 1;
                }
                io.reactivex.Completable completable;
                if (saveMapping != 1) {
                    if (saveMapping != 2) {
                        throw new IllegalArgumentException();
                    }
                    UpdatePomodoroManager updatePomodoroManager = viewModel.updatePomodoroManager;
                    // The entity is made from the manager built or edited above, so both paths
                    // persist the form's name and color.
                    PomodoroUpdateRequest entity = viewModel.pomodoroModelMapper.toManagerEntity(manager);
                    // The update stamps updatedAt, while the insert path below stamps createdAt.
                    entity.updatedAt = updatePomodoroManager.timeRepository.now();
                    Single updateSingle = updatePomodoroManager.pomodoroRepository.update(entity);
                    // The update result is mapped with the entity, so later steps work from the
                    // stored entity data.
                    PomodoroStoreFunction storeFunction = new PomodoroStoreFunction(entity, 5);
                    Objects.requireNonNull(updateSingle);
                    SingleMap stored = new SingleMap<>(updateSingle, storeFunction);
                    PomodoroMapper mapper = viewModel.pomodoroModelMapper;
                    PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 11);
                    SingleMap mappedManager = new SingleMap<>(stored, dispatcher);
                    // Each ItemMapper takes the same manager with a different index and turns the
                    // previous step's result into the items for the next ManagerEditorStep; an
                    // empty iterable just yields an empty list and the chain moves on.
                    ManagerItemMapper firstItemMapper = new ManagerItemMapper(manager, 1);
                    // The three item mapper steps run strictly one after another, each starting
                    // only when the previous step completes, so the item writes of manager stay
                    // ordered.
                    Single firstStep = new io.reactivex.internal.operators.single.SingleFlatMapIterableObservable<>(mappedManager, firstItemMapper)
                            .concatMap(new ManagerEditorStep(viewModel, 4)).toList();
                    ManagerItemMapper secondItemMapper = new ManagerItemMapper(manager, 2);
                    Single secondStep = new io.reactivex.internal.operators.single.SingleFlatMapIterableObservable<>(firstStep, secondItemMapper)
                            .concatMap(new ManagerEditorStep(viewModel, 5)).toList();
                    ManagerItemMapper thirdItemMapper = new ManagerItemMapper(manager, 3);
                    Single thirdStep = new io.reactivex.internal.operators.single.SingleFlatMapIterableObservable<>(secondStep, thirdItemMapper)
                            .concatMap(new ManagerEditorStep(viewModel, 6)).toList();
                    // The collected list from the third step is discarded; only completion or the
                    // first error reaches the subscriber.
                    io.reactivex.internal.operators.completable.CompletableFromSingle fromSingle = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(thirdStep);
                    Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    // No subscribeOn is set in either path, so upstream work runs on the
                    // subscribing thread unless the repository Singles choose their own scheduler;
                    // only downstream signals move to the main thread.
                    completable = fromSingle.observeOn(mainThread);
                } else {
                    SavePomodoroManager savePomodoroManager = viewModel.savePomodoroManager;
                    PomodoroUpdateRequest entity = viewModel.pomodoroModelMapper.toManagerEntity(manager);
                    Objects.requireNonNull(savePomodoroManager);
                    // Only createdAt is stamped on insert, using the use case's clock.
                    entity.createdAt = savePomodoroManager.clock.now();
                    Single insertSingle = savePomodoroManager.repository.insert(entity);
                    // The two loaders run one after the other on the insert result, each starting
                    // only after the previous Single succeeds.
                    PomodoroStoreLoader firstLoader = new PomodoroStoreLoader(savePomodoroManager, 0);
                    Objects.requireNonNull(insertSingle);
                    io.reactivex.internal.operators.single.SingleFlatMap firstLoaded = new io.reactivex.internal.operators.single.SingleFlatMap<>(insertSingle, firstLoader);
                    PomodoroStoreLoader secondLoader = new PomodoroStoreLoader(savePomodoroManager, 1);
                    io.reactivex.internal.operators.single.SingleFlatMap secondLoaded = new io.reactivex.internal.operators.single.SingleFlatMap<>(firstLoaded, secondLoader);
                    PomodoroStoreFunction firstStoreFunction = new PomodoroStoreFunction(entity, 3);
                    SingleMap stored = new SingleMap<>(secondLoaded, firstStoreFunction);
                    // getClass() throws NullPointerException when ITEMS_MAPPER is null, so a
                    // missing mapper fails while the chain is built, not while it runs.
                    SharedFunctions.ITEMS_MAPPER.getClass();
                    // The stored result is split into items, each passed to loader 2 in order by
                    // concatMap, then collected back into one list.
                    Single itemsStep = new io.reactivex.internal.operators.single.SingleFlatMapIterableObservable<>(stored, SharedFunctions.ITEMS_MAPPER)
                            .concatMap(new PomodoroStoreLoader(savePomodoroManager, 2)).toList();
                    // The second store function maps the collected item results together with the
                    // same entity.
                    PomodoroStoreFunction secondStoreFunction = new PomodoroStoreFunction(entity, 4);
                    SingleMap storedItems = new SingleMap<>(itemsStep, secondStoreFunction);
                    PomodoroMapper mapper = viewModel.pomodoroModelMapper;
                    PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 12);
                    SingleMap mappedManager = new SingleMap<>(storedItems, dispatcher);
                    // ManagerEditorStep 7 is the last mapping before completion, so it runs only
                    // after the insert and every item load have succeeded.
                    ManagerEditorStep onSaved = new ManagerEditorStep(viewModel, 7);
                    SingleMap handled = new SingleMap<>(mappedManager, onSaved);
                    io.reactivex.internal.operators.completable.CompletableFromSingle fromSingle = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(handled);
                    Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    completable = fromSingle.observeOn(mainThread);
                }
                // The Completable is returned unsubscribed; nothing is written until the caller
                // subscribes, and an error from any step ends the whole chain.
                return completable;
            }
        }
    }

    /**
     * Kinds 1 to 5 react to mode, selection and item-sheet LiveData; any other kind expects an
     * ArrayList for the color adapter.
     */
    @Override
    public void onChanged(Object value) {
        // Kinds 1 and 2 compare against this constant by identity.
        ManagerMode update = ManagerMode.UPDATE;
        switch (kind) {
            case 1: {
                // Only NEW and UPDATE are handled; a null or any other mode does nothing.
                ManagerMode mode = (ManagerMode) value;
                if (mode == ManagerMode.NEW) {
                    ModifyPomodoroManagerViewModel model = fragment.getManagerViewModel();
                    GetLatestPomodoro getLatestPomodoro = model.getLatestPomodoro;
                    Objects.requireNonNull(getLatestPomodoro);
                    // A failure of getLatest is replaced by LATEST_MAPPER's value, so the chain
                    // goes on rather than failing.
                    Single latestSingle = getLatestPomodoro.repository.getLatest().onErrorReturn(SharedFunctions.LATEST_MAPPER);
                    PomodoroMapper mapper = model.pomodoroModelMapper;
                    PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 9);
                    SingleMap mapped = new SingleMap<>(latestSingle, dispatcher);
                    // The latest manager is fetched off the main thread, emptied into a new one
                    // with only the "add item" row and then delivered on the main thread; the
                    // subscription goes into the view model's disposables so it ends with the view
                    // model.
                    io.reactivex.functions.Function flatten = latest -> {
                        ((PomodoroManager) latest).id = -1;
                        ((PomodoroManager) latest).pomodoros.clear();
                        return Functions.OP_19.apply(latest);
                    };
                    Single flattened = new SingleMap<>(mapped, flatten).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    SingleObserveOn observed = new SingleObserveOn<>(flattened, mainThread);
                    ManagerEditorStep onLatest = new ManagerEditorStep(model, 3);
                    // subscribe() with no arguments sends any later error to RxJavaPlugins' error
                    // handler instead of to this screen.
                    io.reactivex.disposables.Disposable timer = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(observed, onLatest).subscribe();
                    model.disposables.add(timer);
                } else if (mode == update) {
                    // Marks every item with state 3 and the last one with state 2
                    ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                    kotlin.Pair pair = viewModel.selectedPomodoroManager.getValue();
                    if (pair != null) {
                        PomodoroManager mgr = (PomodoroManager) pair.getFirst();
                        if (mgr != null) {
                            Iterable allItems = mgr.pomodoros;
                            // Sized from the item count, with 10 used when the Iterable is not a
                            // Collection.
                            ArrayList destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allItems, 10));
                            for (PomodoroItem item : (Iterable<PomodoroItem>) allItems) {
                                item.setViewHolderType(3);
                                destination.add(kotlin.Unit.INSTANCE);
                            }
                            ArrayList<PomodoroItem> list = mgr.pomodoros;
                            // Assumes pomodoros is not empty; an empty list throws
                            // IndexOutOfBoundsException here, after the loop has already run.
                            list.get(list.size() - 1).setViewHolderType(2);
                        }
                    }
                    // The same Pair is posted again, whether or not it was null, so its flag
                    // decides whether kind 2 rebuilds the list.
                    viewModel.selectedPomodoroManager.setValue(pair);
                }
                return;
            }
            case 2: {
                kotlin.Pair managerUpdate = (kotlin.Pair) value;
                if (managerUpdate != null) {
                    // The mode must be set before a Pair is posted; a null mode throws here.
                    Object managerMode = fragment.getManagerViewModel().pomodoroManagerUpdate.getValue();
                    Objects.requireNonNull(managerMode);
                    if (managerMode == update) {
                        // Name and color are copied back into the form only in update mode; a new
                        // manager keeps whatever the user typed.
                        TextInputLayout inputLayout = fragment.getBinding().inputLayout;
                        if (inputLayout != null) {
                            EditText editText = inputLayout.getEditText();
                            if (editText != null) {
                                editText.setText(((PomodoroManager) managerUpdate.getFirst()).name);
                            }
                        }
                        // selectColor is called with the manager's color each time a Pair arrives
                        // in update mode, so the color choice follows the stored manager.
                        fragment.getManagerViewModel().selectColor(((PomodoroManager) managerUpdate.getFirst()).color);
                    }
                    // The second value flags whether the item list changed; when it is false, only the name
                    // and color are refreshed.
                    if ((Boolean) managerUpdate.getSecond()) {
                        PomodoroItemAdapter pomodoroItemAdapter = fragment.pomodoroItemAdapter;
                        PomodoroManager manager = (PomodoroManager) managerUpdate.getFirst();
                        Iterable allItems = manager.pomodoros;
                        ArrayList filtered = new ArrayList<>();
                        for (Object element : allItems) {
                            // Only regular (type 1) items are shown; a row stands for its pair.
                            if (((PomodoroItem) element).type == 1) {
                                filtered.add(element);
                            }
                        }
                        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
                        for (PomodoroItem item : (ArrayList<PomodoroItem>) filtered) {
                            // The entry marked viewHolderType 2 is skipped; kind 1 marks the last
                            // entry of pomodoros that way, and reading index plus one for it would
                            // run past the list.
                            if (item.viewHolderType != 2 && item.type != 2) {
                                // Takes the linked id of the item that follows this one
                                ArrayList all = manager.pomodoros;
                                Object match = null;
                                // The first entry with a matching itemId is taken. Example:
                                // pomodoros [A id 0, B id 1, C id 2], item A gives match A at
                                // index 0 and copies B's linkedItemId into nextLinkedItemId.
                                for (Object candidate : all) {
                                    if (((PomodoroItem) candidate).itemId == item.itemId) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                item.nextLinkedItemId = ((PomodoroItem) all.get(kotlin.collections.CollectionsKt.indexOf(all, match) + 1)).linkedItemId;
                            }
                            result.add(item);
                        }
                        // The adapter's list is replaced in place and then fully refreshed, so no
                        // item animations run for this rebuild.
                        pomodoroItemAdapter.items.clear();
                        pomodoroItemAdapter.items.addAll(result);
                        pomodoroItemAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 3: {
                // Appends a newly created pair of items to the manager
                kotlin.Pair newItems = (kotlin.Pair) value;
                if (newItems != null) {
                    // Kind 3 needs both the selection Pair and itemOrderOffset set; either one
                    // null throws before anything is added.
                    ModifyPomodoroManagerViewModel managerViewModel = fragment.getManagerViewModel();
                    Objects.requireNonNull(managerViewModel);
                    Object tuple = managerViewModel.selectedPomodoroManager.getValue();
                    Objects.requireNonNull(tuple);
                    PomodoroManager manager = (PomodoroManager) ((kotlin.Pair) tuple).getFirst();
                    PomodoroItem focus = (PomodoroItem) newItems.getFirst();
                    Object focusOffset = managerViewModel.itemOrderOffset.getValue();
                    Objects.requireNonNull(focusOffset);
                    int focusOffsetValue = ((Number) focusOffset).intValue();
                    // Positions use the list size from before both adds. Example: 2 queued items
                    // and offset 4 give the focus item position 7 and the break item position 8.
                    focus.position = manager.pomodorosToInsert.size() + 1 + focusOffsetValue;
                    focus.enabled = false;
                    PomodoroItem breakItem = (PomodoroItem) newItems.getSecond();
                    Object breakOffset = managerViewModel.itemOrderOffset.getValue();
                    Objects.requireNonNull(breakOffset);
                    int breakOffsetValue = ((Number) breakOffset).intValue();
                    breakItem.position = manager.pomodorosToInsert.size() + 2 + breakOffsetValue;
                    breakItem.enabled = false;
                    ArrayList<PomodoroItem> items = manager.pomodorosToInsert;
                    Object first = newItems.getFirst();
                    ((PomodoroItem) first).itemId = items.size();
                    items.add((PomodoroItem) first);
                    Object second = newItems.getSecond();
                    ((PomodoroItem) second).itemId = manager.pomodorosToInsert.size();
                    items.add((PomodoroItem) second);
                    // Each insert is placed before the current last entry of pomodoros, keeping
                    // that last entry at the end.
                    manager.addItem((PomodoroItem) newItems.getFirst(), manager.pomodoros.size() - 1);
                    manager.addItem((PomodoroItem) newItems.getSecond(), manager.pomodoros.size() - 1);
                    // TRUE tells kind 2 to rebuild the adapter list with the two new rows.
                    kotlin.Pair updateStatus = new kotlin.Pair<>(manager, Boolean.TRUE);
                    managerViewModel.selectedPomodoroManager.setValue(updateStatus);
                    // timeInputs is cleared once the pair is used; a null value reaching this
                    // branch does nothing because of the check at its top.
                    fragment.getItemViewModel().timeInputs.setValue(null);
                }
                return;
            }
            case 4: {
                kotlin.Pair pair = (kotlin.Pair) value;
                if (pair != null) {
                    // updatePomodoroItems receives the pair with true, and the result LiveData is
                    // then cleared once it has been handled.
                    fragment.getManagerViewModel().updatePomodoroItems(pair, true);
                    fragment.getItemViewModel().timeResults.setValue(null);
                }
                return;
            }
            case 5: {
                kotlin.Pair pair = (kotlin.Pair) value;
                if (pair != null) {
                    fragment.getManagerViewModel().updatePomodoroItems(pair, true);
                }
                // Unlike kind 4, the result LiveData is cleared even when the value was null, so
                // this clearing always happens.
                fragment.getItemViewModel().pomodoroItemResults.setValue(null);
                return;
            }
            default: {
                ArrayList result = (ArrayList) value;
                // submitList hands the list to the adapter's differ, which works out the row
                // changes itself, so no notify call is needed here.
                fragment.colorAdapter.differ.submitList(result);
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        PomodoroManager mgr = null;
        switch (kind) {
            // Kind 0 passes a clicked color straight to the view model.
            case 0: {
                Integer it = (Integer) value;
                ModifyPomodoroManagerViewModel model = fragment.getManagerViewModel();
                model.selectColor(it);
                return;
            }
            case 7: {
                // A Pair with a manager must be selected; without one requireNonNull throws before
                // the sheet opens.
                kotlin.Pair managerTuple = fragment.getManagerViewModel().selectedPomodoroManager.getValue();
                if (managerTuple != null) {
                    mgr = (PomodoroManager) managerTuple.getFirst();
                }
                Objects.requireNonNull(mgr);
                ModifyPomodoroItemViewModel viewModel = fragment.getItemViewModel();
                ItemMode itemMode = ItemMode.NEW;
                // The item mode is set before the sheet is shown, so the sheet reads NEW when it
                // starts.
                viewModel.itemMode.setValue(itemMode);
                Bundle args = new Bundle();
                // The sheet gets the manager id and its view holder position as arguments under
                // these keys.
                args.putInt("POMODORO_MANAGER_ID", mgr.id);
                args.putInt("POMODORO_MANAGER_MODEL.VIEW_HOLDER_POSITION", mgr.viewHolderPosition);
                ModifyPomodoroItemSheet modifyPomodoroItemSheet = new ModifyPomodoroItemSheet();
                modifyPomodoroItemSheet.setArguments(args);
                modifyPomodoroItemSheet.show(fragment.requireActivity().getSupportFragmentManager(), "ModifyPomodoroItemFragment");
                return;
            }
            case 9: {
                PomodoroItem item = (PomodoroItem) value;
                PomodoroItemAdapter adapter = fragment.pomodoroItemAdapter;
                // Only the adapter's list is changed here; the manager's own lists are handled by
                // apply kind 8.
                kotlin.collections.CollectionsKt.removeAll(adapter.items, new PomodoroItemRemover(item));
                // updatePositions receives the removed item's former position, and the change
                // notification then starts at that same position.
                adapter.updatePositions(item.viewHolderPosition);
                int position = item.viewHolderPosition;
                int size = adapter.items.size();
                // The item count given is the adapter's full remaining size, not the count from
                // position to the end.
                adapter.notifyItemRangeChanged(position, size, null);
                return;
            }
            case 10: {
                PomodoroItem item = (PomodoroItem) value;
                kotlin.Pair managerTuple = fragment.getManagerViewModel().selectedPomodoroManager.getValue();
                if (managerTuple != null) {
                    mgr = (PomodoroManager) managerTuple.getFirst();
                }
                Objects.requireNonNull(mgr);
                ModifyPomodoroItemViewModel viewModel = fragment.getItemViewModel();
                ArrayList<kotlin.Pair<Integer, Boolean>> colorPairs = ColorPalette.colorChoices;
                Objects.requireNonNull(viewModel);
                // The color choices, the item pair to edit and the mode are all set on the item
                // view model before show() is called, so the sheet finds them when it starts.
                viewModel.colorChoices.setValue(colorPairs);
                ModifyPomodoroItemViewModel itemViewModel = fragment.getItemViewModel();
                // The clicked item is paired with the findItem result for its id and tagged
                // TO_BE_MODIFIED.
                kotlin.Pair itemToModify = new kotlin.Pair<>(new kotlin.Pair<>(item, mgr.findItem(item.itemId)), ItemStatus.TO_BE_MODIFIED);
                itemViewModel.itemsToBeModified.setValue(itemToModify);
                ModifyPomodoroItemViewModel sheetViewModel = fragment.getItemViewModel();
                ItemMode itemMode = ItemMode.STANDALONE_UPDATE;
                sheetViewModel.itemMode.setValue(itemMode);
                Bundle args = new Bundle();
                args.putInt("POMODORO_MANAGER_ID", mgr.id);
                args.putInt("POMODORO_MANAGER_MODEL.VIEW_HOLDER_POSITION", mgr.viewHolderPosition);
                ModifyPomodoroItemSheet modifyPomodoroItemSheet = new ModifyPomodoroItemSheet();
                modifyPomodoroItemSheet.setArguments(args);
                modifyPomodoroItemSheet.show(fragment.requireActivity().getSupportFragmentManager(), "ModifyPomodoroItemFragment");
                return;
            }
            case 11: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) value;
                ItemTouchHelper touchHelper = fragment.itemTouchHelper;
                // Hands the holder to the ItemTouchHelper so that a drag starts from this holder
                // rather than only from a long press.
                touchHelper.startDrag(viewHolder);
                return;
            }
            default: {
                // Shows a validation error for the manager name
                Throwable error = (Throwable) value;
                TextInputLayout inputLayout;
                int messageId;
                // Any IllegalArgumentException gets the no-name message, whatever its source,
                // including the mode check in apply's default branch.
                if (error instanceof IllegalArgumentException) {
                    inputLayout = fragment.getBinding().inputLayout;
                    messageId = com.welrara.oras.R.string.add_timer_error_no_name;
                } else {
                    // Errors of any other type are ignored and leave the field's error text as it
                    // was.
                    if (!(error instanceof StringIndexOutOfBoundsException)) {
                        return;
                    }
                    inputLayout = fragment.getBinding().inputLayout;
                    messageId = com.welrara.oras.R.string.add_timer_error_max_name_length;
                }
                // The message replaces any earlier error on the name field; it is not cleared here
                // once the input becomes valid.
                inputLayout.setError(fragment.getString(messageId));
                return;
            }
        }
    }

    @Override
    public void run() {
        // Uses the fragment's NavController; findNavController throws IllegalStateException when
        // the fragment is not inside a NavHostFragment.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
    }
}
