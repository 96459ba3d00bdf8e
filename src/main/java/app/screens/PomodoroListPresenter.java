/*
 * Gives the main pomodoro screen one object that can serve as a LiveData observer, an Rx consumer
 * or an Rx function, with kind choosing the action. onChanged replaces the adapter's list and
 * toggles the empty text. accept navigates to the expanded screen by id (0), removes a deleted
 * manager from the adapter (2), opens the editor in UPDATE mode (3) or starts a drag (4); any
 * other kind shows the empty text. apply builds a deletion stream for kind 1 and a position-swap
 * Completable for every other kind, both subscribed on the io scheduler. Callers must pass the
 * value type each kind casts to.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.Functions;
import app.dispatch.TimerCallback;

import app.ui.BindingFragment;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import com.welrara.oras.R;
import com.welrara.oras.pomodoro.view.mainpomodoro.MainPomodoroFragment;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import io.reactivex.internal.operators.completable.CompletableFromSingle;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import util.NavControllerHelper;


import pomodoro.adapter.PomodoroAdapter;
import entity.PomodoroUpdateRequest;
import pairing.PomodoroManagerDispatcher;
import pomodoro.manager.ui.PomodoroManagerFunction;
import pomodoro.manager.ui.PomodoroManagerResult;
import pomodoro.mapper.PomodoroMapper;
import model.ManagerMode;
import model.PomodoroManager;
import usecase.PomodoroManagerUseCase;
import usecase.UpdatePomodoroManagerPair;
import usecase.PomodoroStoreFunction;
import usecase.UpdatePomodoroManager;

import io.reactivex.Single;
import io.reactivex.Scheduler;


import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.internal.operators.single.SingleMap;

import timer.binding.FabListBinding;

import ui.colors.ColorPalette;

/**
 * Callback for the pomodoro list screen; kind selects which action accept and apply
 * perform.
 */
public final class PomodoroListPresenter implements Consumer, Function, Observer {

    public final int kind;
    public final MainPomodoroFragment fragment;

    public PomodoroListPresenter(MainPomodoroFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public void onChanged(Object value) {
        MainPomodoroFragment fragment = this.fragment;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null list is ignored, leaving the adapter and empty text as they were.
        if (list == null) return;
        if (list.size() < 1) fragment.getBinding().emptyText.setVisibility(View.VISIBLE);
        else fragment.getBinding().emptyText.setVisibility(View.GONE);
        PomodoroAdapter adapter = fragment.pomodoroAdapter;
        Objects.requireNonNull(adapter);
        // The adapter's items are replaced in place rather than swapped for a new list, followed
        // by a full redraw.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                MainPomodoroFragment fragment = this.fragment;
                final Integer id = (Integer) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                // A null id throws here before the bundle is built; otherwise it is unboxed into
                // the argument the expanded screen reads.
                Intrinsics.checkNotNullExpressionValue(id, "id");
                bundle.putInt("POMODORO_MANAGER_ID", id.intValue());
                NavControllerHelper.findNavController(fragment).navigate(R.id.action_mainPomodoroFragment_to_expandedPomodoroFragment, bundle, null);
                return;
            }
            case 2: {
                MainPomodoroFragment fragment = this.fragment;
                PomodoroManager manager = (PomodoroManager) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PomodoroAdapter adapter = fragment.pomodoroAdapter;
                Intrinsics.checkNotNullExpressionValue(manager, "it");
                Objects.requireNonNull(adapter);
                Iterable items = adapter.items;
                Object removed = null;
                for (Object item : items) {
                    // The match is by id, not by object identity, so a fresh copy of a manager
                    // still finds the adapter's entry. If nothing matches, removed stays null and
                    // nothing is removed from a list of managers.
                    if (((PomodoroManager) item).getId() == manager.getId()) {
                        removed = item;
                        break;
                    }
                }
                TypeIntrinsics.asMutableCollection(items).remove(removed);
                // The empty-state subject gets an event as soon as the last item is gone.
                if (adapter.items.size() < 1) adapter.emptyState.onNext(new Object());
                // Uses the position stored on the manager, not the index found above, so that
                // position must match the adapter row.
                adapter.notifyItemRemoved(manager.getPosition());
                // The count is the number of items left: removing position 1 and leaving 3 items
                // asks for 3 rows starting at 1 to be rebound.
                adapter.notifyItemRangeChanged(manager.getPosition(), adapter.items.size());
                return;
            }
            case 3: {
                MainPomodoroFragment fragment = this.fragment;
                PomodoroManager manager = (PomodoroManager) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ModifyPomodoroManagerViewModel viewModel = fragment.getModifyPomodoroManagerViewModel();
                ArrayList<Pair<Integer, Boolean>> colorPairs = ColorPalette.colorChoices;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(colorPairs, "colorPairs");
                viewModel.selectedColors.setValue(colorPairs);
                ModifyPomodoroManagerViewModel selectionViewModel = fragment.getModifyPomodoroManagerViewModel();
                // TRUE is paired with the manager and published as the selected manager for the
                // editor. The colours, selection and UPDATE mode are all set before navigating.
                Pair selection = new Pair<>(manager, Boolean.TRUE);
                selectionViewModel.selectedPomodoroManager.setValue(selection);
                ModifyPomodoroManagerViewModel updateViewModel = fragment.getModifyPomodoroManagerViewModel();
                ManagerMode mode = ManagerMode.UPDATE;
                Objects.requireNonNull(updateViewModel);
                updateViewModel.pomodoroManagerUpdate.setValue(mode);
                NavControllerHelper.findNavController(fragment).navigate(R.id.action_mainPomodoroFragment_to_modifyPomodoroManagerFragment, null, null);
                return;
            }
            case 4: {
                MainPomodoroFragment fragment = this.fragment;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ItemTouchHelper touchHelper = fragment.itemTouchHelper;
                // A null itemTouchHelper means the lateinit property was never set, which throws
                // UninitializedPropertyAccessException instead of a null dereference.
                if (touchHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                    throw null;
                }
                touchHelper.startDrag(holder);
                return;
            }
        }
        // Reached for kind 1 and any kind other than 0, 2, 3 and 4. The fragment's binding must be
        // a FabListBinding.
        final BindingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((FabListBinding) fragment.getBinding()).emptyText.setVisibility(View.VISIBLE);
    }

    @Override public Object apply(Object value) {
        switch (kind) {
            case 1: {
                final MainPomodoroFragment fragment = this.fragment;
                PomodoroManager manager = (PomodoroManager) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(manager, "it");
                ModifyPomodoroManagerViewModel viewModel = fragment.getModifyPomodoroManagerViewModel();
                Objects.requireNonNull(viewModel);
                PomodoroManagerUseCase deletePomodoroManager = viewModel.deletePomodoroManager;
                PomodoroManagerUseCase.PomodoroManagerParams params = new PomodoroManagerUseCase.PomodoroManagerParams(viewModel.pomodoroModelMapper.toManagerEntity(manager));
                Objects.requireNonNull(deletePomodoroManager);
                // The manager is converted to an entity, and the delete is requested from the use
                // case's repository.
                Single deleted = deletePomodoroManager.pomodoroRepository.delete(params.pomodoroManagerEntity);
                app.dispatch.PomodoroMapper paramsMapper = new app.dispatch.PomodoroMapper(params, 11);
                Objects.requireNonNull(deleted);
                SingleMap single = new SingleMap<>(deleted, paramsMapper);
                PomodoroMapper mapper = viewModel.pomodoroModelMapper;
                PomodoroManagerDispatcher dispatcher = new PomodoroManagerDispatcher(mapper, 8);
                SingleMap mapped = new SingleMap<>(single, dispatcher);
                // singletonList wraps the mapped value, so flattenAsObservable emits exactly one
                // item and toList yields a one-element list.
                io.reactivex.functions.Function flatten = java.util.Collections::singletonList;
                Single reordered = mapped.flattenAsObservable(flatten).map(new PomodoroManagerFunction(viewModel, 2)).toList();
                // The final map uses a result built from the manager passed to apply, so the
                // stream ends with that manager rather than with the repository's output.
                PomodoroManagerResult result = new PomodoroManagerResult(manager, 0);
                Single scheduled = new SingleMap<>(reordered, result).observeOn(AndroidSchedulers.mainThread());
                Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                // Returned as an observable of the deleted manager for concatMap; work runs on io
                // and results come back on the main thread.
                return new SingleSubscribeOn<>(scheduled, scheduler).toObservable();
            }
            default: {
                MainPomodoroFragment fragment = this.fragment;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(pair, "it");
                ModifyPomodoroManagerViewModel viewModel = fragment.getModifyPomodoroManagerViewModel();
                Objects.requireNonNull(viewModel);
                UpdatePomodoroManagerPair swapPomodoroManagerPosition = viewModel.swapPomodoroManagerPosition;
                // The first and second managers of the pair are each converted to update requests
                // through the view model's mapper.
                UpdatePomodoroManagerPair.ManagerPair params = new UpdatePomodoroManagerPair.ManagerPair(viewModel.pomodoroModelMapper.toManagerEntity((PomodoroManager) pair.getFirst()),
                        viewModel.pomodoroModelMapper.toManagerEntity((PomodoroManager) pair.getSecond()));
                Objects.requireNonNull(swapPomodoroManagerPosition);
                // Swap the positions of both entities, then store the first one
                PomodoroUpdateRequest first = params.first;
                // With first at position 2 and second at 5, the swap leaves first at 5 and second
                // at 2. The entities change as soon as apply runs, before anything subscribes.
                int firstPosition = first.position;
                PomodoroUpdateRequest second = params.second;
                first.position = second.position;
                second.position = firstPosition;
                UpdatePomodoroManager updatePomodoroManager = swapPomodoroManagerPosition.updatePomodoroManager;
                // Only the first request is stamped here, using the time repository's current
                // time.
                first.updatedAt = updatePomodoroManager.timeRepository.now();
                Single updated = updatePomodoroManager.pomodoroRepository.update(first);
                PomodoroStoreFunction storeFunction = new PomodoroStoreFunction(first, 5);
                Objects.requireNonNull(updated);
                SingleMap stored = new SingleMap<>(updated, storeFunction);
                TimerCallback callback = new TimerCallback(swapPomodoroManagerPosition, params, 22);
                // After the first request is stored, the kind-22 callback receives the whole pair
                // of requests and supplies the next Single in the chain.
                SingleFlatMap withSecond = new SingleFlatMap<>(stored, callback);
                // The Single's value is dropped, so the caller sees only completion or error, and
                // the chain is subscribed on io.
                return new CompletableFromSingle<>(withSecond).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }
        }
    }
}
