/*
 * Shows the pomodoro managers in a RecyclerView with an add button, and connects the list
 * adapter's event streams to handlers. onCreateViewBinding inflates the layout into a
 * FabListBinding. onViewCreated observes the pomodoros LiveData and attaches the adapter, a
 * vertical layout manager and an ItemTouchHelper. onResume subscribes to the adapter streams and
 * starts loading the managers on the io scheduler, with results delivered on the main thread.
 * Every subscription goes into the main view model's CompositeDisposable, which onPause and onStop
 * clear, so the subscriptions are rebuilt on each resume.
 */
package com.welrara.oras.pomodoro.view.mainpomodoro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrara.oras.R;
import com.welrara.oras.pomodoro.view.modifypomodoromanager.ModifyPomodoroManagerViewModel;

import pomodoro.adapter.PomodoroAdapter;
import timer.binding.FabListBinding;
import data.DataFunctions;
import app.dispatch.PomodoroMapper;
import functions.ViewModelFunctions;
import pairing.PomodoroManagerDispatcher;
import model.PomodoroItemTouchCallback;
import app.screens.ClickDispatcher;
import app.screens.PomodoroListPresenter;
import app.ui.BindingFragment;
import util.NavControllerHelper;
import usecase.PomodoroDataUseCases;
import usecase.PomodoroItemFunction;

import java.util.Objects;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class MainPomodoroFragment extends BindingFragment<FabListBinding> {

    /**
     * Resolved on first getValue through the store and factory providers; both read from the
     * hosting activity, so the instance is scoped to the activity and shared with any other
     * fragment there that asks for the same class.
     */
    public final Lazy mainPomodoroViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(MainPomodoroViewModel.class),
                    new ViewModelStoreProvider(this),
                    new ViewModelFactoryProvider(this));

    /**
     * Built the same way as the main view model, so it is also activity-scoped and outlives this
     * fragment's view.
     */
    public final Lazy modifyPomodoroManagerViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(ModifyPomodoroManagerViewModel.class),
                    new ModifyViewModelStoreProvider(this),
                    new ModifyViewModelFactoryProvider(this));


    /**
     * One adapter per fragment instance, kept across view recreations; its event streams are
     * subscribed in onResume and its list is bound in onViewCreated.
     */
    public final PomodoroAdapter pomodoroAdapter = new PomodoroAdapter();
    /**
     * Null until onViewCreated, which replaces it with a new helper each time the view is created.
     */
    public ItemTouchHelper itemTouchHelper;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, so the new ClickDispatcher replaces any listener left from an
        // earlier resume.
        getBinding().fab.setOnClickListener(new ClickDispatcher(this, 0));

        // observeOn moves each expand click to the Android main thread before the presenter's
        // doOnNext runs.
        io.reactivex.disposables.Disposable expandClickDisposable =
                pomodoroAdapter.expandClicks.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(
                                new PomodoroListPresenter(this, 0))
                        .subscribe();

        // No observeOn here: concatMap turns each delete click into an inner stream and runs them
        // one at a time in arrival order, and doOnNext then sees each inner result on whatever
        // thread that stream emits.
        io.reactivex.disposables.Disposable deleteClickDisposable =
                pomodoroAdapter.deleteClicks.concatMap(
                        new PomodoroListPresenter(this, 1)
                ).doOnNext(
                        new PomodoroListPresenter(this, 2)
                ).subscribe();

        io.reactivex.disposables.Disposable editClickDisposable =
                pomodoroAdapter.editClicks.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(
                                new PomodoroListPresenter(this, 3)
                        ).subscribe();

        io.reactivex.disposables.Disposable dragStartDisposable =
                pomodoroAdapter.dragStarts.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(
                                new PomodoroListPresenter(this, 4)
                        ).subscribe();

        // Swaps go through a separate operator with a capacity hint of 2, rather than the
        // shared four-callback subscribe used above.
        io.reactivex.Observable swapObservable = pomodoroAdapter.swaps.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        PomodoroListPresenter swapMapper = new PomodoroListPresenter(this, 5);
        // Each swap becomes a Completable that must finish before the next swap's starts, so swaps
        // are applied in the order they were emitted.
        io.reactivex.disposables.Disposable swapDisposable =
                swapObservable.concatMapCompletable(
                        swapMapper,
                        2)
                        .subscribe();

        io.reactivex.Observable listEmptiedObservable = pomodoroAdapter.listEmptied.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The observer is built by hand so it can be added to the disposables set itself; with
        // ON_ERROR_MISSING an error in the stream goes to RxJava's global error handler instead of
        // a callback.
        io.reactivex.internal.observers.LambdaObserver listEmptiedObserver =
                new io.reactivex.internal.observers.LambdaObserver<>(
                        new PomodoroListPresenter(this, 6),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()
                );
        listEmptiedObservable.subscribe(listEmptiedObserver);

        // Registering every subscription lets the clear in onPause and onStop dispose all of them
        // together.
        getMainPomodoroViewModel().disposables.add(expandClickDisposable);
        getMainPomodoroViewModel().disposables.add(deleteClickDisposable);
        getMainPomodoroViewModel().disposables.add(editClickDisposable);
        getMainPomodoroViewModel().disposables.add(dragStartDisposable);
        getMainPomodoroViewModel().disposables.add(swapDisposable);
        getMainPomodoroViewModel().disposables.add(listEmptiedObserver);

        // load the pomodoro managers through the view model's use case and mapper
        MainPomodoroViewModel viewModel = getMainPomodoroViewModel();
        // The repository is reached through the use case's public field rather than through a
        // method on the use case.
        PomodoroDataUseCases getAllPomodoroManager = viewModel.getAllPomodoroManager;
        // onErrorReturn turns a failed load into a value from DataFunctions.mapResult, so the
        // chain continues with that value instead of ending in an error.
        io.reactivex.Single pomodoroManagersResult =
                getAllPomodoroManager.pomodoroRepository.getAllPomodoroManagers().onErrorReturn(DataFunctions.mapResult);
        // Each element of the flattened result passes through the three PomodoroItemFunction
        // stages in order, each stage waiting for the previous inner stream, and toList collects
        // the outcome into one list.
        io.reactivex.Single pomodoroManagerList =
                new io.reactivex.internal.operators.single.SingleFlatMapIterableObservable<>(pomodoroManagersResult, DataFunctions.flattenResult)
                        .concatMap(new PomodoroItemFunction(getAllPomodoroManager, 0))
                        .concatMap(new PomodoroItemFunction(getAllPomodoroManager, 1))
                        .concatMap(new PomodoroItemFunction(getAllPomodoroManager, 2))
                        .toList();
        // The mapped list is transformed twice and flattened again below, with onEachManager run
        // on every element before the elements are collected back into a list.
        PomodoroManagerDispatcher mapperFunction = new PomodoroManagerDispatcher(viewModel.pomodoroModelMapper, 6);
        io.reactivex.internal.operators.single.SingleMap mappedPomodoroManagers = new io.reactivex.internal.operators.single.SingleMap<>(pomodoroManagerList, mapperFunction);
        io.reactivex.internal.operators.single.SingleMap pomodoroModels = new io.reactivex.internal.operators.single.SingleMap<>(mappedPomodoroManagers, ViewModelFunctions.mapManagerList);
        // subscribeOn applies to the whole chain above, so the repository call and all the mapping
        // run on the io scheduler.
        io.reactivex.Single pomodoroModelsSource =
                new io.reactivex.internal.operators.single.SingleFlatMapIterableObservable<>(pomodoroModels, ViewModelFunctions.flattenManagerList)
                        .doOnNext(ViewModelFunctions.onEachManager)
                        .toList()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler observeScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        PomodoroMapper pomodoroManagersCallback = new PomodoroMapper(viewModel, 2);
        // Results are delivered on the main thread to the PomodoroMapper callback; a failure with
        // no handler goes to RxJava's global error handler.
        io.reactivex.disposables.Disposable pomodoroManagersObserver = pomodoroModelsSource.observeOn(observeScheduler).subscribe(pomodoroManagersCallback, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);

        viewModel.disposables.add(pomodoroManagersObserver);

    }

    @Override
    public void onPause() {
        super.onPause();

        // clear disposables
        getMainPomodoroViewModel().disposables.clear();
    }

    @Override
    public void onStop() {
        super.onStop();

        // After onPause the set is normally already empty, and clearing an empty
        // CompositeDisposable does nothing, so this repeat is harmless.
        getMainPomodoroViewModel().disposables.clear();
    }

    /**
     * The first call creates or fetches the view model; requireActivity in the providers throws
     * IllegalStateException if the fragment is not attached.
     */
    public final MainPomodoroViewModel getMainPomodoroViewModel() {
        return (MainPomodoroViewModel) mainPomodoroViewModel.getValue();
    }

    public final ModifyPomodoroManagerViewModel getModifyPomodoroManagerViewModel() {
        return (ModifyPomodoroManagerViewModel) modifyPomodoroManagerViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Bound to the view lifecycle, so updates arrive only while the view is started and the
        // observer is removed when the view is destroyed.
        getMainPomodoroViewModel().pomodoros.observe(
                getViewLifecycleOwner(),
                new PomodoroListPresenter(this, 7)
        );

        RecyclerView recyclerViewPomodoroManager = getBinding().recyclerView;
        recyclerViewPomodoroManager.setAdapter(pomodoroAdapter);

        // sets lm

        recyclerViewPomodoroManager.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        );

        // PomodoroItemTouchCallback receives the same adapter that backs the list, so drag
        // gestures act on that adapter.
        itemTouchHelper = new ItemTouchHelper(new PomodoroItemTouchCallback(pomodoroAdapter, 3));
        itemTouchHelper.attachToRecyclerView(recyclerViewPomodoroManager);

    }

    @Override
    public FabListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main_pomodoro, container, false);
        // bind each required child view, reporting the first one that is missing
        int id = R.id.floatingActionButtonAddPomoManager;
        // id always names the view being looked up, so the exception reports the first missing
        // one; for example, if the button is found but the list is not, id is
        // recyclerViewPomodoroManager.
        FloatingActionButton button = (FloatingActionButton) NavControllerHelper.findChildViewById(view,
                R.id.floatingActionButtonAddPomoManager);
        if (button != null) {
            id = R.id.recyclerViewPomodoroManager;
            RecyclerView recyclerView = (RecyclerView) NavControllerHelper.findChildViewById(view, R.id.recyclerViewPomodoroManager);
            if (recyclerView != null) {
                id = R.id.textViewNoRecord;
                TextView textView = (TextView) NavControllerHelper.findChildViewById(view, R.id.textViewNoRecord);
                if (textView != null) {
                    // The cast assumes the layout root is a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    return new FabListBinding((ConstraintLayout) view, button, recyclerView, textView);
                }
            }
        }
        // Reached only when a lookup returns null; the resource name makes the error message
        // readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
