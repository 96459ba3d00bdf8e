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

import adapters.PomodoroAdapter;
import timer.binding.FabListBinding;
import data.DataFunctions;
import functions.ViewModelCallback;
import functions.ViewModelFunctions;
import mapping.PomodoroMapperFunction;
import model.PomodoroItemTouchCallback;
import app.screens.ClickDispatcher;
import app.screens.PomodoroListPresenter;
import app.ui.BindingFragment;
import usecase.PomodoroDataUseCases;
import usecase.UseCaseFunction;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the pomodoro managers on a floating action button screen; adapter events are subscribed on
 * every resume and released on pause and stop.
 */
public final class MainPomodoroFragment extends BindingFragment {

    /**
     * Both view models are scoped to the hosting activity's ViewModelStore, so other fragments of
     * the same activity receive the same instances.
     */
    public final Lazy mainPomodoroViewModel =
            v.d.n(
                    this,
                    Reflection.getOrCreateKotlinClass(MainPomodoroViewModel.class),
                    new ViewModelStoreProvider(this),
                    new ViewModelFactoryProvider(this));

    /**
     * Shares the activity-scoped ModifyPomodoroManagerViewModel instance with the screens that
     * edit a manager.
     */
    public final Lazy modifyPomodoroManagerViewModel =
            v.d.n(
                    this,
                    Reflection.getOrCreateKotlinClass(ModifyPomodoroManagerViewModel.class),
                    new ModifyViewModelStoreProvider(this),
                    new ModifyViewModelFactoryProvider(this));


    /**
     * Created once per fragment instance and kept across view recreation; onViewCreated attaches
     * it to each new RecyclerView.
     */
    public final PomodoroAdapter pomodoroAdapter = new PomodoroAdapter();
    public ItemTouchHelper itemTouchHelper;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Subscriptions are made here rather than in onViewCreated because onPause clears them, so
     * each return to the foreground must subscribe again.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((FabListBinding) getBinding()).floatingActionButtonAddPomoManager.setOnClickListener(new ClickDispatcher(this, 0));

        k4.b_2 goToAddFragmentDisposable =
                pomodoroAdapter.goToAddFragment.m(j4.a_2.a())
                        .f(
                                new PomodoroListPresenter(this, 0),
                                o4.a_2.c,
                                o4.a_2.b,
                                o4.a_2.b)
                        .n();

        k4.b_2 pomodoroManagerChangeDisposable =
                pomodoroAdapter.pomodoroManagerChange.e(
                        new PomodoroListPresenter(this, 1)
                ).f(
                        new PomodoroListPresenter(this, 2),
                        o4.a_2.c,
                        o4.a_2.b,
                        o4.a_2.b
                ).n();

        k4.b_2 goToDetailDisposable =
                pomodoroAdapter.goToDetail.m(j4.a_2.a())
                        .f(
                                new PomodoroListPresenter(this, 3),
                                o4.a_2.c,
                                o4.a_2.b,
                                o4.a_2.b
                        ).n();

        k4.b_2 goToEditDisposable =
                pomodoroAdapter.goToEdit.m(j4.a_2.a())
                        .f(
                                new PomodoroListPresenter(this, 4),
                                o4.a_2.c,
                                o4.a_2.b,
                                o4.a_2.b
                        ).n();

        // Deletions go through a separate operator with a capacity hint of 2, rather than the
        // shared four-callback subscribe used above.
        i4.h pomoToDeleteObservable = pomodoroAdapter.pomoToDelete.m(j4.a_2.a());
        PomodoroListPresenter pomoToDeleteMapper = new PomodoroListPresenter(this, 5);
        // Rejects a non-positive capacity hint before the operator is built.
        k2.e_2.F(2, "capacityHint");
        k4.b_2 pomoToDeleteDisposable =
                new t4.a_2<>(
                        pomoToDeleteObservable,
                        pomoToDeleteMapper,
                        1,
                        2)
                        .b();

        // The observer is created first and then passed to subscribe, so it is the disposable
        // added to the shared container.
        i4.h deletePomoManagerObservable = pomodoroAdapter.deletePomoManager.m(j4.a_2.a());
        q4.h deletePomoManagerDisposable =
                new q4.h<>(
                        new PomodoroListPresenter(this, 6),
                        o4.a_2.d,
                        o4.a_2.b,
                        o4.a_2.c
                );
        deletePomoManagerObservable.d(deletePomoManagerDisposable);

        // Every subscription goes into the view model's container, so a single clear in onPause,
        // onStop or onCleared releases all of them.
        getMainPomodoroViewModel().disposables.b(goToAddFragmentDisposable);
        getMainPomodoroViewModel().disposables.b(pomodoroManagerChangeDisposable);
        getMainPomodoroViewModel().disposables.b(goToDetailDisposable);
        getMainPomodoroViewModel().disposables.b(goToEditDisposable);
        getMainPomodoroViewModel().disposables.b(pomoToDeleteDisposable);
        getMainPomodoroViewModel().disposables.b(deletePomoManagerDisposable);

        // load the pomodoro managers through the view model's use case and mapper
        MainPomodoroViewModel viewModel = getMainPomodoroViewModel();
        // Fetches all managers, maps each result, runs the use case's three steps in order and
        // collects the output into one list.
        PomodoroDataUseCases getAllPomodoroManager = viewModel.getAllPomodoroManager;
        i4.l_2 pomodoroManagersResult =
                getAllPomodoroManager.repository.getAllPomodoroManagers().i(DataFunctions.mapResult);
        i4.l_2 pomodoroManagerList =
                new t4.b_2<>(pomodoroManagersResult, DataFunctions.flattenResult)
                        .e(new UseCaseFunction(getAllPomodoroManager, 0))
                        .e(new UseCaseFunction(getAllPomodoroManager, 1))
                        .e(new UseCaseFunction(getAllPomodoroManager, 2))
                        .t();
        PomodoroMapperFunction mapperFunction = new PomodoroMapperFunction(viewModel.pomodoroModelMapper, 6);
        v4.i_2 mappedPomodoroManagers = new v4.i_2<>(pomodoroManagerList, mapperFunction);
        v4.i_2 pomodoroModels = new v4.i_2<>(mappedPomodoroManagers, ViewModelFunctions.mapManagerList);
        // Mapping is done off the main thread, and results are observed on the main-thread
        // scheduler before they reach the view model callback.
        i4.p_2 pomodoroModelsSource =
                new t4.b_2<>(pomodoroModels, ViewModelFunctions.flattenManagerList)
                        .f(ViewModelFunctions.onEachManager, o4.a_2.c, o4.a_2.b, o4.a_2.b)
                        .t()
                        .n(b5.a_2.b);
        i4.k_2 observeScheduler = j4.a_2.a();
        ViewModelCallback pomodoroManagersCallback = new ViewModelCallback(viewModel, 2);
        q4.e_2 pomodoroManagersObserver = new q4.e_2<>(pomodoroManagersCallback, o4.a_2.d);
        // Checks the observer for null before subscribing.
        Objects.requireNonNull(pomodoroManagersObserver, "observer is null");
        try {
            // Subscribes directly, which keeps the observer as the handle to dispose instead of a
            // wrapper.
            pomodoroModelsSource.a(new v4.j_2.a_2<>(pomodoroManagersObserver, observeScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            v.d.O(e);
            NullPointerException subscribeFailure = new NullPointerException("subscribeActual failed");
            subscribeFailure.initCause(e);
            throw subscribeFailure;
        }

        viewModel.disposables.b(pomodoroManagersObserver);

    }

    /**
     * Clearing here stops adapter events and the pending load while the fragment is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        // clear disposables
        getMainPomodoroViewModel().disposables.c();
    }

    /**
     * Clears again, which has no effect when onPause has already done so.
     */
    @Override
    public void onStop() {
        super.onStop();

        getMainPomodoroViewModel().disposables.c();
    }

    public final MainPomodoroViewModel getMainPomodoroViewModel() {
        return (MainPomodoroViewModel) mainPomodoroViewModel.getValue();
    }

    public final ModifyPomodoroManagerViewModel getModifyPomodoroManagerViewModel() {
        return (ModifyPomodoroManagerViewModel) modifyPomodoroManagerViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Observed with the view lifecycle owner, so the observer is removed together with the
        // view and not with the fragment.
        getMainPomodoroViewModel().pomodoros.observe(
                getViewLifecycleOwner(),
                new PomodoroListPresenter(this, 7)
        );

        RecyclerView recyclerViewPomodoroManager = ((FabListBinding) getBinding()).recyclerViewPomodoroManager;
        recyclerViewPomodoroManager.setAdapter(pomodoroAdapter);

        // sets lm

        recyclerViewPomodoroManager.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        );

        // Swipe and drag gestures on list rows are routed back to the adapter.
        itemTouchHelper = new ItemTouchHelper(new PomodoroItemTouchCallback(pomodoroAdapter, 3));
        itemTouchHelper.attachToRecyclerView(recyclerViewPomodoroManager);

    }

    /**
     * Inflates the layout without attaching it and binds the three required views, reporting by
     * resource name the first one that is missing.
     */
    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_main_pomodoro, container, false);
        // bind each required child view, reporting the first one that is missing
        int id = R.id.floatingActionButtonAddPomoManager;
        FloatingActionButton button = (FloatingActionButton) k2.e_2.j(view,
                R.id.floatingActionButtonAddPomoManager);
        if (button != null) {
            id = R.id.recyclerViewPomodoroManager;
            RecyclerView recyclerView = (RecyclerView) k2.e_2.j(view, R.id.recyclerViewPomodoroManager);
            if (recyclerView != null) {
                id = R.id.textViewNoRecord;
                TextView textView = (TextView) k2.e_2.j(view, R.id.textViewNoRecord);
                if (textView != null) {
                    return new FabListBinding((ConstraintLayout) view, button, recyclerView, textView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
