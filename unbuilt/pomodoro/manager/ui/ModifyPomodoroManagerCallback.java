package pomodoro.manager.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.Functions;
import app.dispatch.ParamsCallable;

import base.BaseFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.pomodoro.view.modifypomodoroitem.ModifyPomodoroItemViewModel;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerFragment;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import i4.k_2;
import i4.l_2;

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
import pomodoro.usecase.GetLatestPomodoro;
import usecase.PomodoroStoreFunction;
import pomodoro.usecase.PomodoroStoreLoader;
import pomodoro.usecase.SavePomodoroManager;
import pomodoro.usecase.SwapPomodoroItems;
import usecase.UpdatePomodoroManager;

import shared.SharedFunctions;

import timer.binding.EditorBinding;

import ui.colors.ColorPalette;

import v4.i_2;
import v4.j_2;

/**
 * One callback class serving several roles; the int kind picked at construction decides which
 * branch of a, onChanged and d runs, so each instance is only meaningful for the kinds routed to
 * it.
 */
public final class ModifyPomodoroManagerCallback implements m4.c_2, Observer, m4.d, m4.a_2 {
    public final int kind;
    public final ModifyPomodoroManagerFragment fragment;

    public ModifyPomodoroManagerCallback(ModifyPomodoroManagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object a(Object o1) {
        PomodoroManager selectedManager = null;
        switch (kind) {
            case 8: {
                // Removes the item and its linked item from both item lists of the manager
                PomodoroItem breakItem = (PomodoroItem) o1;
                ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                Objects.requireNonNull(viewModel);
                Object pairValue = viewModel.selectedPomodoroManager.d();
                Objects.requireNonNull(pairValue);
                PomodoroManager manager = (PomodoroManager) ((e5.c_2) pairValue).b;
                PomodoroItem linkedItem = manager.findItem(breakItem.itemId);
                ItemsRemovalFilter itemsFilter = new ItemsRemovalFilter(breakItem);
                // The four removals filter by the item and by its linked item separately, so both
                // the item list and the full list lose both members of the pair; removing only one
                // would leave a dangling half in the schedule.
                f5.d.T(manager.items, itemsFilter);
                LinkedItemsRemovalFilter linkedItemsFilter = new LinkedItemsRemovalFilter(linkedItem);
                f5.d.T(manager.items, linkedItemsFilter);
                AllItemsRemovalFilter allItemsFilter = new AllItemsRemovalFilter(breakItem);
                f5.d.T(manager.allItems, allItemsFilter);
                LinkedAllItemsRemovalFilter linkedAllItemsFilter = new LinkedAllItemsRemovalFilter(linkedItem);
                f5.d.T(manager.allItems, linkedAllItemsFilter);
                // The removed pair is kept in linkedItems rather than dropped, so the pairing
                // survives for later persistence.
                manager.linkedItems.add(breakItem);
                manager.linkedItems.add(linkedItem);
                Boolean changed = Boolean.TRUE;
                // Posting the same manager with TRUE tells the observer in onChanged kind 2 to
                // rebuild the adapter list from allItems.
                e5.c_2 updateStatus = new e5.c_2<>(manager, changed);
                viewModel.selectedPomodoroManager.k(updateStatus);
                return breakItem;
            }
            case 12: {
                // Swaps two items together with their linked items
                e5.c_2 swapPair = (e5.c_2) o1;
                ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                Objects.requireNonNull(viewModel);
                e5.c_2 managerTuple = viewModel.selectedPomodoroManager.d();
                if (managerTuple != null) {
                    selectedManager = (PomodoroManager) managerTuple.b;
                }
                // Throws when no manager is selected, so a swap can only be requested once a
                // manager has been loaded.
                Objects.requireNonNull(selectedManager);
                SwapPomodoroItems swapPomodoroItems = viewModel.swapPomodoroItems;
                PomodoroRequest first = viewModel.pomodoroModelMapper.toItemEntity((PomodoroItem) swapPair.b);
                PomodoroRequest second = viewModel.pomodoroModelMapper.toItemEntity((PomodoroItem) swapPair.c);
                // Each swapped item is resolved to its linked partner through findItem, so the
                // swap moves a whole item pair, not a single row.
                PomodoroRequest firstLinked = viewModel.pomodoroModelMapper.toItemEntity(
                        selectedManager.findItem(((PomodoroItem) swapPair.b).itemId));
                PomodoroRequest secondLinked = viewModel.pomodoroModelMapper.toItemEntity(
                        selectedManager.findItem(((PomodoroItem) swapPair.c).itemId));
                SwapPomodoroItems.Params params = new SwapPomodoroItems.Params(first, second, firstLinked, secondLinked);
                Objects.requireNonNull(swapPomodoroItems);
                ParamsCallable callable = new ParamsCallable(params, 14);
                // The swap work is scheduled on the scheduler b5.a_2.b and the result observed on
                // the main thread at 119, so the result handler may touch view state.
                l_2 swapSingle = new v4.a_2<>(callable).n(b5.a_2.b);
                PomodoroMapper mapper = viewModel.pomodoroModelMapper;
                PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 10);
                i_2 mapped = new i_2<>(swapSingle, dispatcher);
                k_2 mainThread = j4.a_2.a();
                j_2 observed = new j_2<>(mapped, mainThread);
                SwapResultHandler resultHandler = new SwapResultHandler(swapPair, selectedManager, viewModel, 1);
                v4.e_2 flatMapped = new v4.e_2<>(observed, resultHandler);
                return new r4.c_2<>(flatMapped);
            }
            case 15: {
                BaseFragment baseFragment = fragment;
                Integer color = (Integer) o1;
                EditText editText = ((EditorBinding) baseFragment.getBinding()).inputLayout.getEditText();
                // String.valueOf turns a missing EditText into the text "null" rather than
                // failing, so the draft always carries a non-null name.
                String name = String.valueOf(editText != null ? editText.getText() : null);
                // Only the name and color of the draft are filled here; the other fields are left
                // for the constructor defaults selected by the 245 argument.
                return new PomodoroManager.PomodoroManagerDraft(null, name, null, color, null, null, 0, null, 245);
            }
            default: {
                // Builds the manager from the form and saves or updates it
                PomodoroManager.PomodoroManagerDraft draftManager = (PomodoroManager.PomodoroManagerDraft) o1;
                ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                Objects.requireNonNull(viewModel);
                ManagerMode managerMode = viewModel.pomodoroManagerUpdate.d();
                // saveMapping starts at -1, so a null mode at 188 falls through to the
                // IllegalArgumentException branch.
                int saveMapping = -1;
                int buildMapping;
                if (managerMode == null) {
                    buildMapping = -1;
                } else {
                    buildMapping = ModifyPomodoroManagerViewModel.WhenMappings.$EnumSwitchMapping$0[managerMode.ordinal()];
                }
                PomodoroManager pManager;
                // Mapping 1 builds a fresh manager from the draft, mapping 2 edits the selected
                // one in place; any other mode, including null, throws.
                if (buildMapping != 1) {
                    if (buildMapping != 2) {
                        throw new IllegalArgumentException();
                    }
                    Object pairValue = viewModel.selectedPomodoroManager.d();
                    Objects.requireNonNull(pairValue);
                    pManager = (PomodoroManager) ((e5.c_2) pairValue).b;
                    String name = draftManager.name;
                    Objects.requireNonNull(name);
                    Objects.requireNonNull(pManager);
                    // Only name and color are copied onto the existing manager in the edit path;
                    // its items and timing fields are kept as they are.
                    pManager.name = name;
                    Integer color = draftManager.color;
                    Objects.requireNonNull(color);
                    pManager.color = color;
                } else {
                    Integer id = draftManager.id;
                    // Every draft field used here must be set, so an incomplete draft fails with a
                    // NullPointerException before anything is saved.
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
                    android.support.v4.media.a_2.t(alertType);
                    e5.c_2 current = viewModel.selectedPomodoroManager.d();
                    PomodoroManager currentManager;
                    ArrayList<PomodoroItem> items;
                    // When no manager is selected or it has no items yet, the new manager starts
                    // with an empty list instead of null.
                    if (current == null || (currentManager = (PomodoroManager) current.b) == null
                            || (items = currentManager.items) == null) {
                        items = new ArrayList<>();
                    }
                    pManager = new PomodoroManager(idValue, 0, name, sessionCountValue, colorValue,
                            longBreakIntervalValue, style, alertType, items, 0L, 0L, 0L);
                }
                // The mode is read a second time; the build and the save both depend on it, so it
                // has to match between the two reads.
                ManagerMode saveMode = viewModel.pomodoroManagerUpdate.d();
                if (saveMode != null) {
                    saveMapping = ModifyPomodoroManagerViewModel.WhenMappings.$EnumSwitchMapping$0[saveMode.ordinal()];
                }
                r4.d completable;
                if (saveMapping != 1) {
                    if (saveMapping != 2) {
                        throw new IllegalArgumentException();
                    }
                    UpdatePomodoroManager updatePomodoroManager = viewModel.updatePomodoroManager;
                    PomodoroUpdateRequest entity = viewModel.pomodoroModelMapper.toManagerEntity(pManager);
                    // The update stamps updatedAt, while the insert path at 223 stamps createdAt.
                    entity.updatedAt = updatePomodoroManager.clock.now();
                    l_2 updateSingle = updatePomodoroManager.repository.update(entity);
                    PomodoroStoreFunction storeFunction = new PomodoroStoreFunction(entity, 5);
                    Objects.requireNonNull(updateSingle);
                    i_2 stored = new i_2<>(updateSingle, storeFunction);
                    PomodoroMapper mapper = viewModel.pomodoroModelMapper;
                    PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 11);
                    i_2 mappedManager = new i_2<>(stored, dispatcher);
                    ManagerItemMapper firstItemMapper = new ManagerItemMapper(pManager, 1);
                    // The three item mapper steps run strictly one after another, each starting
                    // only when the previous step completes, so the item writes of pManager stay
                    // ordered.
                    l_2 firstStep = new t4.b_2<>(mappedManager, firstItemMapper)
                            .e(new ChangeTimeStartedTimerManager(viewModel, 4)).t();
                    ManagerItemMapper secondItemMapper = new ManagerItemMapper(pManager, 2);
                    l_2 secondStep = new t4.b_2<>(firstStep, secondItemMapper)
                            .e(new ChangeTimeStartedTimerManager(viewModel, 5)).t();
                    ManagerItemMapper thirdItemMapper = new ManagerItemMapper(pManager, 3);
                    l_2 thirdStep = new t4.b_2<>(secondStep, thirdItemMapper)
                            .e(new ChangeTimeStartedTimerManager(viewModel, 6)).t();
                    r4.c_2 fromSingle = new r4.c_2<>(thirdStep);
                    k_2 mainThread = j4.a_2.a();
                    // The resulting completable delivers its completion on the main thread.
                    completable = new r4.d(fromSingle, mainThread);
                } else {
                    SavePomodoroManager savePomodoroManager = viewModel.savePomodoroManager;
                    PomodoroUpdateRequest entity = viewModel.pomodoroModelMapper.toManagerEntity(pManager);
                    Objects.requireNonNull(savePomodoroManager);
                    entity.createdAt = savePomodoroManager.clock.now();
                    l_2 insertSingle = savePomodoroManager.repository.insert(entity);
                    PomodoroStoreLoader firstLoader = new PomodoroStoreLoader(savePomodoroManager, 0);
                    Objects.requireNonNull(insertSingle);
                    v4.g_2 firstLoaded = new v4.g_2<>(insertSingle, firstLoader);
                    PomodoroStoreLoader secondLoader = new PomodoroStoreLoader(savePomodoroManager, 1);
                    v4.g_2 secondLoaded = new v4.g_2<>(firstLoaded, secondLoader);
                    PomodoroStoreFunction firstStoreFunction = new PomodoroStoreFunction(entity, 3);
                    i_2 stored = new i_2<>(secondLoaded, firstStoreFunction);
                    // Touching ITEMS_MAPPER fails early with a NullPointerException if the shared
                    // mapper was never initialized.
                    SharedFunctions.ITEMS_MAPPER.getClass();
                    l_2 itemsStep = new t4.b_2<>(stored, SharedFunctions.ITEMS_MAPPER)
                            .e(new PomodoroStoreLoader(savePomodoroManager, 2)).t();
                    PomodoroStoreFunction secondStoreFunction = new PomodoroStoreFunction(entity, 4);
                    i_2 storedItems = new i_2<>(itemsStep, secondStoreFunction);
                    PomodoroMapper mapper = viewModel.pomodoroModelMapper;
                    PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 12);
                    i_2 mappedManager = new i_2<>(storedItems, dispatcher);
                    ChangeTimeStartedTimerManager onSaved = new ChangeTimeStartedTimerManager(viewModel, 7);
                    i_2 handled = new i_2<>(mappedManager, onSaved);
                    r4.c_2 fromSingle = new r4.c_2<>(handled);
                    k_2 mainThread = j4.a_2.a();
                    completable = new r4.d(fromSingle, mainThread);
                }
                return completable;
            }
        }
    }

    @Override
    public void onChanged(Object o1) {
        // Kept in a local so both branches compare against the same constant.
        ManagerMode update = ManagerMode.UPDATE;
        switch (kind) {
            case 1: {
                ManagerMode modP = (ManagerMode) o1;
                if (modP == ManagerMode.NEW) {
                    ModifyPomodoroManagerViewModel model = fragment.getManagerViewModel();
                    GetLatestPomodoro getLatestPomodoro = model.getLatestPomodoro;
                    Objects.requireNonNull(getLatestPomodoro);
                    l_2 latestSingle = getLatestPomodoro.repository.getLatest().i(SharedFunctions.LATEST_MAPPER);
                    PomodoroMapper mapper = model.pomodoroModelMapper;
                    PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 9);
                    i_2 mapped = new i_2<>(latestSingle, dispatcher);
                    // The latest manager is fetched off the main thread, flattened and then
                    // delivered on the main thread; the subscription goes into the view model's
                    // disposables so it ends with the view model.
                    l_2 flattened = new i_2<>(mapped, Functions.FLATTEN).n(b5.a_2.b);
                    k_2 mainThread = j4.a_2.a();
                    j_2 observed = new j_2<>(flattened, mainThread);
                    ChangeTimeStartedTimerManager onLatest = new ChangeTimeStartedTimerManager(model, 3);
                    k4.b_2 timer = new v4.e_2<>(observed, onLatest).k();
                    model.disposables.b(timer);
                } else if (modP == update) {
                    // Marks every item with state 3 and the last one with state 2
                    ModifyPomodoroManagerViewModel viewModel = fragment.getManagerViewModel();
                    e5.c_2 pair = viewModel.selectedPomodoroManager.d();
                    if (pair != null) {
                        PomodoroManager mgr = (PomodoroManager) pair.b;
                        if (mgr != null) {
                            Iterable allItems = mgr.allItems;
                            // The list built here is only sized from allItems and filled with
                            // placeholders; the real effect is setState on each item.
                            ArrayList destination = new ArrayList<>(f5.b_2.R(allItems, 10));
                            for (PomodoroItem item : (Iterable<PomodoroItem>) allItems) {
                                item.setState(3);
                                destination.add(e5.e_2.a);
                            }
                            ArrayList<PomodoroItem> list = mgr.allItems;
                            // Fails with IndexOutOfBoundsException when allItems is empty, so the
                            // update mode assumes at least one item.
                            list.get(list.size() - 1).setState(2);
                        }
                    }
                    // Posts the pair even when it is null, so observers receive an update in
                    // either case.
                    viewModel.selectedPomodoroManager.k(pair);
                }
                return;
            }
            case 2: {
                e5.c_2 ret = (e5.c_2) o1;
                if (ret != null) {
                    Object managerMode = fragment.getManagerViewModel().pomodoroManagerUpdate.d();
                    // The manager mode must already be set when a manager arrives; a null mode
                    // throws here.
                    Objects.requireNonNull(managerMode);
                    if (managerMode == update) {
                        TextInputLayout inputLayout = ((EditorBinding) fragment.getBinding()).inputLayout;
                        if (inputLayout != null) {
                            EditText editText = inputLayout.getEditText();
                            if (editText != null) {
                                editText.setText(((PomodoroManager) ret.b).name);
                            }
                        }
                        fragment.getManagerViewModel().selectColor(((PomodoroManager) ret.b).color);
                    }
                    // ret.c flags whether the item list changed; when it is false, only the name
                    // and color are refreshed.
                    if ((Boolean) ret.c) {
                        PomodoroItemAdapter pomodoroItemAdapter = fragment.pomodoroItemAdapter;
                        PomodoroManager manager = (PomodoroManager) ret.b;
                        Iterable allItems = manager.allItems;
                        ArrayList filtered = new ArrayList<>();
                        for (Object element : allItems) {
                            // Only state 1 items are shown in the adapter.
                            if (((PomodoroItem) element).state == 1) {
                                filtered.add(element);
                            }
                        }
                        ArrayList result = new ArrayList<>(f5.b_2.R(filtered, 10));
                        for (PomodoroItem item : (ArrayList<PomodoroItem>) filtered) {
                            if (item.state != 2 && item.status != 2) {
                                // Takes the linked id of the item that follows this one
                                ArrayList all = manager.allItems;
                                Object match = null;
                                for (Object candidate : all) {
                                    if (((PomodoroItem) candidate).itemId == item.itemId) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                // Takes the entry right after the match; if the match is the last
                                // entry of allItems, index size fails with
                                // IndexOutOfBoundsException.
                                item.nextLinkedItemId = ((PomodoroItem) all.get(f5.e_2.U(all, match) + 1)).linkedItemId;
                            }
                            result.add(item);
                        }
                        pomodoroItemAdapter.items.clear();
                        pomodoroItemAdapter.items.addAll(result);
                        // A full refresh follows because the adapter list is replaced wholesale.
                        pomodoroItemAdapter.a.b();
                    }
                }
                return;
            }
            case 3: {
                // Appends a newly created pair of items to the manager
                e5.c_2 newItems = (e5.c_2) o1;
                if (newItems != null) {
                    ModifyPomodoroManagerViewModel managerViewModel = fragment.getManagerViewModel();
                    Objects.requireNonNull(managerViewModel);
                    Object tuple = managerViewModel.selectedPomodoroManager.d();
                    Objects.requireNonNull(tuple);
                    PomodoroManager manager = (PomodoroManager) ((e5.c_2) tuple).b;
                    PomodoroItem focus = (PomodoroItem) newItems.b;
                    Object focusOffset = managerViewModel.itemOrderOffset.d();
                    Objects.requireNonNull(focusOffset);
                    int focusOffsetValue = ((Number) focusOffset).intValue();
                    // The new pair takes the two orders after the current item count plus the
                    // offset, e.g. 4 items and offset 0 give orders 5 and 6.
                    focus.order = manager.items.size() + 1 + focusOffsetValue;
                    focus.enabled = false;
                    PomodoroItem breakItem = (PomodoroItem) newItems.c;
                    Object breakOffset = managerViewModel.itemOrderOffset.d();
                    Objects.requireNonNull(breakOffset);
                    int breakOffsetValue = ((Number) breakOffset).intValue();
                    breakItem.order = manager.items.size() + 2 + breakOffsetValue;
                    breakItem.enabled = false;
                    ArrayList<PomodoroItem> items = manager.items;
                    Object first = newItems.b;
                    ((PomodoroItem) first).itemId = items.size();
                    items.add((PomodoroItem) first);
                    Object second = newItems.c;
                    ((PomodoroItem) second).itemId = manager.items.size();
                    items.add((PomodoroItem) second);
                    // Each insert is placed before the current last entry of allItems, keeping
                    // that last entry at the end.
                    manager.insertItem((PomodoroItem) newItems.b, manager.allItems.size() - 1);
                    manager.insertItem((PomodoroItem) newItems.c, manager.allItems.size() - 1);
                    e5.c_2 updateStatus = new e5.c_2<>(manager, Boolean.TRUE);
                    managerViewModel.selectedPomodoroManager.k(updateStatus);
                    // Clearing timeInputs stops the same pair from being appended again when the
                    // observer fires once more.
                    fragment.getItemViewModel().timeInputs.k(null);
                }
                return;
            }
            case 4: {
                e5.c_2 pair = (e5.c_2) o1;
                if (pair != null) {
                    fragment.getManagerViewModel().updatePomodoroItems(pair, true);
                    // Resetting the result prevents the update being applied a second time.
                    fragment.getItemViewModel().timeResults.k(null);
                }
                return;
            }
            case 5: {
                e5.c_2 pair = (e5.c_2) o1;
                if (pair != null) {
                    fragment.getManagerViewModel().updatePomodoroItems(pair, true);
                }
                // Cleared even for a null pair, so a stale result is never replayed.
                fragment.getItemViewModel().pomodoroItemResults.k(null);
                return;
            }
            default: {
                ArrayList result = (ArrayList) o1;
                fragment.colorAdapter.c.b(result);
                return;
            }
        }
    }

    @Override
    public void d(Object o1) {
        PomodoroManager mgr = null;
        switch (kind) {
            case 0: {
                Integer it = (Integer) o1;
                ModifyPomodoroManagerViewModel model = fragment.getManagerViewModel();
                model.selectColor(it);
                return;
            }
            case 7: {
                e5.c_2 managerTuple = fragment.getManagerViewModel().selectedPomodoroManager.d();
                if (managerTuple != null) {
                    mgr = (PomodoroManager) managerTuple.b;
                }
                Objects.requireNonNull(mgr);
                ModifyPomodoroItemViewModel viewModel = fragment.getItemViewModel();
                ItemMode itemMode = ItemMode.NEW;
                viewModel.itemMode.k(itemMode);
                Bundle args = new Bundle();
                // The sheet gets the manager id and holder position through its arguments; item
                // mode is set before it is shown so it opens as a new item.
                args.putInt("POMODORO_MANAGER_ID", mgr.id);
                args.putInt("POMODORO_MANAGER_MODEL.VIEW_HOLDER_POSITION", mgr.viewHolderPosition);
                ModifyPomodoroItemSheet modifyPomodoroItemSheet = new ModifyPomodoroItemSheet();
                modifyPomodoroItemSheet.c0(args);
                modifyPomodoroItemSheet.k0(fragment.X().p(), "ModifyPomodoroItemFragment");
                return;
            }
            case 9: {
                PomodoroItem state = (PomodoroItem) o1;
                PomodoroItemAdapter adapter = fragment.pomodoroItemAdapter;
                f5.d.T(adapter.items, new PomodoroItemRemover(state));
                // Positions are renumbered from the removed position, then rows from there to the
                // list size are redrawn.
                adapter.updatePositions(state.adapterPosition);
                int position = state.adapterPosition;
                int size = adapter.items.size();
                adapter.a.d(position, size, null);
                return;
            }
            case 10: {
                PomodoroItem state = (PomodoroItem) o1;
                e5.c_2 managerTuple = fragment.getManagerViewModel().selectedPomodoroManager.d();
                if (managerTuple != null) {
                    mgr = (PomodoroManager) managerTuple.b;
                }
                Objects.requireNonNull(mgr);
                ModifyPomodoroItemViewModel viewModel = fragment.getItemViewModel();
                ArrayList<e5.c_2<Integer, Boolean>> colorPairs = ColorPalette.colorPairs;
                Objects.requireNonNull(viewModel);
                viewModel.colorChoices.k(colorPairs);
                ModifyPomodoroItemViewModel itemViewModel = fragment.getItemViewModel();
                // The item is paired with its linked partner so the sheet edits both together.
                e5.c_2 itemToModify = new e5.c_2<>(new e5.c_2<>(state, mgr.findItem(state.itemId)), ItemStatus.TO_BE_MODIFIED);
                itemViewModel.itemToModify.k(itemToModify);
                ModifyPomodoroItemViewModel viewModel1 = fragment.getItemViewModel();
                ItemMode itemMode = ItemMode.STANDALONE_UPDATE;
                viewModel1.itemMode.k(itemMode);
                Bundle args = new Bundle();
                args.putInt("POMODORO_MANAGER_ID", mgr.id);
                args.putInt("POMODORO_MANAGER_MODEL.VIEW_HOLDER_POSITION", mgr.viewHolderPosition);
                ModifyPomodoroItemSheet modifyPomodoroItemSheet = new ModifyPomodoroItemSheet();
                modifyPomodoroItemSheet.c0(args);
                modifyPomodoroItemSheet.k0(fragment.X().p(), "ModifyPomodoroItemFragment");
                return;
            }
            case 11: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) o1;
                ItemTouchHelper touchHelper = fragment.pomodoroSwapItemTouchHelper;
                // Starts a manual drag on the touched row.
                touchHelper.t(viewHolder);
                return;
            }
            default: {
                // Shows a validation error for the manager name
                Throwable error = (Throwable) o1;
                TextInputLayout inputLayout;
                int messageId;
                if (error instanceof IllegalArgumentException) {
                    inputLayout = ((EditorBinding) fragment.getBinding()).inputLayout;
                    messageId = com.welrara.oras.R.string.add_timer_error_no_name;
                } else {
                    // Only the two validation errors map to messages; any other error is ignored
                    // and shows nothing.
                    if (!(error instanceof StringIndexOutOfBoundsException)) {
                        return;
                    }
                    inputLayout = ((EditorBinding) fragment.getBinding()).inputLayout;
                    messageId = com.welrara.oras.R.string.add_timer_error_max_name_length;
                }
                inputLayout.setError(fragment.t(messageId));
                return;
            }
        }
    }

    @Override
    public void run() {
        // Navigates back from this fragment when the action completes.
        k2.e_2.k(fragment).h();
    }
}
