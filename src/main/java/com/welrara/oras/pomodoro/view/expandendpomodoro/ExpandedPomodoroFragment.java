/*
 * Screen that shows one pomodoro manager's items in a horizontal list, with a status text whose
 * alpha pulses at a speed set by the item's state. The view model comes from a lazy tied to the
 * hosting activity's store, so it outlives this fragment. Every Rx subscription made here goes
 * into that view model's disposables container. onViewCreated builds the adapter, observers and
 * animator; onResume loads the manager named in the arguments; onDestroy resets the shared state.
 * A back press opens a cancel dialog, and buildStopPomodoro returns an unsubscribed chain that
 * saves an item as stopped.
 */
package com.welrara.oras.pomodoro.view.expandendpomodoro;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pomodoro.item.PomodoroItemAdapter;

import app.animation.AnimatorHolder;
import app.ui.BindingFragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrara.oras.R;

import entity.PomodoroRequest;
import timer.model.TimerState;

import app.dispatch.TimerCallback;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;


import model.PomodoroItem;
import model.PomodoroManager;

import pairing.PairTransform;
import pairing.PomodoroAlertClickListener;
import pairing.PomodoroClickListener;
import pairing.PomodoroManagerDispatcher;
import pairing.PomodoroObserver;

import pomodoro.mapper.PomodoroMapper;

import timer.binding.ChipListBinding;

import usecase.PomodoroEntityHandler;
import usecase.PomodoroNotificationUseCase;
import usecase.PomodoroRepositoryFunction;
import usecase.PomodoroUseCaseBundle;
import usecase.UpdatePomodoro;

import util.NavControllerHelper;

import java.util.Objects;

public final class ExpandedPomodoroFragment extends BindingFragment<ChipListBinding> {
    public static final int DEFAULT_INDEX;
    /**
     * Resolved on the first getValue() through the two provider lambdas. Both call
     * requireActivity(), so the first getViewModel() throws unless the fragment is attached.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Built in onViewCreated, which also subscribes to its itemClicks and stateUpdates streams.
     */
    public PomodoroItemAdapter pomodoroItemAdapter;
    /**
     * Holds the dialog last shown by showCancelDialog; each call replaces it.
     */
    public androidx.appcompat.app.AlertDialog cancelDialog;
    public androidx.appcompat.app.AlertDialog secondaryDialog;
    public androidx.appcompat.app.AlertDialog tertiaryDialog;
    /**
     * Wraps the pulsing alpha animation of the status text. It is created in onViewCreated but
     * first started only by updatePomodoroStatus.
     */
    public AnimatorHolder textViewStatusAlphaObjectAnimator;

    public ExpandedPomodoroFragment() {
        {
            // The store provider supplies the activity's ViewModelStore and the factory provider
            // the activity's default factory, so the instance is scoped to the activity rather
            // than to this fragment.
            final kotlin.Lazy invoke = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExpandedPomodoroViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
            this.viewModel = invoke;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model survives this fragment, so its state is reset here. The manager LiveData
        // is emptied, which makes buildStopPomodoro fail its non-null check until a new load
        // lands. The notification is hidden and every subscription in the shared container is
        // disposed. clear() leaves the container usable for a later fragment.
        final ExpandedPomodoroViewModel viewModel = this.getViewModel();
        viewModel.pomodoroItemsLiveData.setValue(null);
        viewModel.pomodoroServiceInteractor.hideNotification();
        viewModel.disposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        final AnimatorHolder textViewStatusAlphaObjectAnimator = this.textViewStatusAlphaObjectAnimator;
        if (textViewStatusAlphaObjectAnimator != null) {
            textViewStatusAlphaObjectAnimator.animator.pause();
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewStatusAlphaObjectAnimator");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen starts a new load. With no arguments
        // the id is null and nothing loads. With arguments lacking the key, Bundle.getInt yields 0
        // and manager 0 is requested.
        final ExpandedPomodoroViewModel viewModel = this.getViewModel();
        final Bundle arguments = this.getArguments();
        viewModel.loadPomodoroManager(arguments != null ? Integer.valueOf(arguments.getInt("POMODORO_MANAGER_ID")) : null);
        // pause() and resume() are ignored while the animator has never been started, so before
        // the first status update these calls only require that the holder exists.
        final AnimatorHolder textViewStatusAlphaObjectAnimator = this.textViewStatusAlphaObjectAnimator;
        if (textViewStatusAlphaObjectAnimator != null) {
            textViewStatusAlphaObjectAnimator.animator.resume();
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewStatusAlphaObjectAnimator");
            throw null;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Hidden and then shown, so the button ends visible whatever state the layout left it in.
        FloatingActionButton floatingActionButton = this.getBinding().fab;
        floatingActionButton.hide();
        FloatingActionButton floatingActionButton2 = this.getBinding().fab;
        floatingActionButton2.show();
        final PomodoroNotificationUseCase computeTimePomodoro = this.getViewModel().computeTimePomodoro;
        final PomodoroMapper pomodoroMapper = this.getViewModel().pomodoroMapper;
        final io.reactivex.disposables.CompositeDisposable disposables = this.getViewModel().disposables;
        // The adapter receives the view model's time use case, the mapper and the shared
        // disposables container.
        this.pomodoroItemAdapter = new PomodoroItemAdapter(computeTimePomodoro, pomodoroMapper, disposables);
        final RecyclerView recyclerView = this.getBinding().recyclerView;
        final PomodoroItemAdapter pomodoroItemAdapter = this.pomodoroItemAdapter;
        if (pomodoroItemAdapter != null) {
            recyclerView.setAdapter(pomodoroItemAdapter);
            // Fails early when the fragment is not attached to a context
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            // PomodoroClickListener and PomodoroObserver get this fragment plus a distinct
            // integer. The chip's close icon uses listener 0, the close button listener 1, and the
            // three LiveData observers 3, 4 and 5.
            this.getBinding().chip.setOnCloseIconClickListener(new PomodoroClickListener(this, 0));
            // Bound to the view lifecycle owner, so the observers stop when the view is destroyed
            // while the activity-scoped LiveData lives on. A new view registers them again.
            this.getViewModel().pomodoroItemsLiveData.observe(this.getViewLifecycleOwner(), new PomodoroObserver(this, 3));
            this.getViewModel().pomodoroStatusLiveData.observe(this.getViewLifecycleOwner(), new PomodoroObserver(this, 4));
            this.getViewModel().pomodoroCountLiveData.observe(this.getViewLifecycleOwner(), new PomodoroObserver(this, 5));
            this.getBinding().fab.setOnClickListener(new PomodoroClickListener(this, 1));
            final TextView hintText = this.getBinding().hintText;
            // With a single value, alpha animates from the view's current alpha to 0.3.
            final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(hintText, "alpha", new float[] { 0.3f });
            final Long duration = 100L;
            kotlin.jvm.internal.Intrinsics.checkNotNull(duration);
            final long longValue = (long)duration;
            ofFloat.setDuration(longValue);
            // -1 is ValueAnimator.INFINITE and 2 is ValueAnimator.REVERSE, so the text fades to
            // 0.3 and back without end, each direction taking the duration. The 100 ms set above
            // is overwritten by updatePomodoroStatus before the first start.
            final Integer repeatCount = -1;
            kotlin.jvm.internal.Intrinsics.checkNotNull(repeatCount);
            ofFloat.setRepeatCount((int)repeatCount);
            final Integer repeatMode = 2;
            kotlin.jvm.internal.Intrinsics.checkNotNull(repeatMode);
            ofFloat.setRepeatMode((int)repeatMode);
            // onPause, onResume and updatePomodoroStatus all read this field and throw while it is still unset.
            this.textViewStatusAlphaObjectAnimator = new AnimatorHolder(hintText, ofFloat, null);
            final PomodoroItemAdapter pomodoroItemAdapter2 = this.pomodoroItemAdapter;
            if (pomodoroItemAdapter2 != null) {
                // concatMap handles item clicks one at a time in arrival order, waiting for each
                // inner stream to finish before the next. Results then move to the main thread
                // before step 1 runs. An error ends the stream, with no click handled after it,
                // and goes to RxJava's global handler.
                final io.reactivex.disposables.Disposable itemClickSubscription = pomodoroItemAdapter2.itemClicks.concatMap(new PomodoroObserver(this, 0)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new PomodoroObserver(this, 1)).subscribe();
                final PomodoroItemAdapter pomodoroItemAdapter3 = this.pomodoroItemAdapter;
                if (pomodoroItemAdapter3 != null) {
                    // State updates are also serialised by concatMap, but this chain does not
                    // switch them to the main thread.
                    final io.reactivex.disposables.Disposable stateUpdateSubscription = pomodoroItemAdapter3.stateUpdates.concatMap(new PomodoroObserver(this, 2)).subscribe();
                    // Both subscriptions go into the view model's disposables, the same container
                    // that onDestroy and the view model's onCleared clear.
                    this.getViewModel().addDisposable(itemClickSubscription);
                    this.getViewModel().addDisposable(stateUpdateSubscription);
                    return;
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pomodoroItemAdapter");
                    throw null;
                }
            }
            else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pomodoroItemAdapter");
                throw null;
            }
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pomodoroItemAdapter");
            throw null;
        }
    }

    @Override
    public ChipListBinding onCreateViewBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflated without attaching; the parent only supplies layout params.
        final View inflate = layoutInflater.inflate(R.layout.fragment_expanded_pomodoro, viewGroup, false);
        // id always names the view being looked up, so when a lookup returns null control falls
        // out of the nested ifs with that id. Example: if the chip and button exist but the
        // RecyclerView does not, id is recyclerViewPomodoroItem and the exception names that
        // resource.
        int id = R.id.chipNextPomodoro;
        final Chip chip = (Chip) NavControllerHelper.findChildViewById(inflate, R.id.chipNextPomodoro);
        if (chip != null) {
            id = R.id.floatingActionButtonClose;
            final FloatingActionButton fab = (FloatingActionButton) NavControllerHelper.findChildViewById(inflate, R.id.floatingActionButtonClose);
            if (fab != null) {
                id = R.id.recyclerViewPomodoroItem;
                final RecyclerView recyclerView = (RecyclerView) NavControllerHelper.findChildViewById(inflate, R.id.recyclerViewPomodoroItem);
                if (recyclerView != null) {
                    id = R.id.textViewName;
                    final TextView titleText = (TextView) NavControllerHelper.findChildViewById(inflate, R.id.textViewName);
                    if (titleText != null) {
                        id = R.id.textViewPomoCount;
                        final TextView subtitleText = (TextView) NavControllerHelper.findChildViewById(inflate, R.id.textViewPomoCount);
                        if (subtitleText != null) {
                            id = R.id.textViewPomodoroStatus;
                            final TextView hintText = (TextView) NavControllerHelper.findChildViewById(inflate, R.id.textViewPomodoroStatus);
                            if (hintText != null) {
                                // The root is cast to ConstraintLayout, so the layout's top-level
                                // view must be one.
                                return new ChipListBinding((ConstraintLayout)inflate, chip, fab, recyclerView, titleText, subtitleText, hintText);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initBackCallback() {
        final OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        // Created enabled, so once added it takes every back press and opens the cancel dialog in
        // place of the default back action.
        final androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ExpandedPomodoroFragment fragment = ExpandedPomodoroFragment.this;
                int index = ExpandedPomodoroFragment.DEFAULT_INDEX;
                fragment.showCancelDialog();
            }
        };
        dispatcher.addCallback(callback);
    }

    public final void showCancelDialog() {
        // requireContext() throws unless the fragment is attached.
        final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.requireContext());
        builder.setTitle(R.string.cancel_pomo_title);
        builder.setMessage(R.string.cancel_pomo_message);
        // The negative and positive buttons use PomodoroAlertClickListener with arguments 2 and 3.
        // show() builds and displays the dialog and returns it for cancelDialog.
        final PomodoroAlertClickListener clickListener = new PomodoroAlertClickListener(this, 2);
        builder.setNegativeButton(R.string.no, clickListener);
        builder.setPositiveButton(R.string.yes, new PomodoroAlertClickListener(this, 3));
        this.cancelDialog = builder.show();
    }

    public final void updatePomodoroStatus(final PomodoroItem pomodoroItem) {
        final TextView hintText = this.getBinding().hintText;
        final Resources resources = this.getResources();
        // The ordinal of pomodoroItem.state picks the text: 0 is playing, 1 paused and 2 stopped.
        // Any other ordinal throws NoWhenBranchMatchedException before the animator is touched.
        final int ordinal = pomodoroItem.state.ordinal();
        int stringId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                stringId = R.string.pomodoro_status_stoped;
            }
            else {
                stringId = R.string.pomodoro_status_paused;
            }
        }
        else {
            stringId = R.string.pomodoro_status_playing;
        }
        hintText.setText((CharSequence)resources.getString(stringId));
        final int stateOrdinal = pomodoroItem.state.ordinal();
        long duration;
        // The same ordinals pick the duration of each fade direction: 500 ms playing, 2000 ms
        // paused and 4000 ms stopped. With reverse repeat a full fade out and back takes twice
        // that, for example 4000 ms while paused.
        if (stateOrdinal != 0) {
            if (stateOrdinal != 1) {
                if (stateOrdinal == 2) {
                    final AnimatorHolder textViewStatusAlphaObjectAnimator = this.textViewStatusAlphaObjectAnimator;
                    if (textViewStatusAlphaObjectAnimator != null) {
                        duration = 4000L;
                        textViewStatusAlphaObjectAnimator.animator.setDuration(duration);
                    }
                    else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewStatusAlphaObjectAnimator");
                        throw null;
                    }
                }
            }
            else {
                final AnimatorHolder textViewStatusAlphaObjectAnimator2 = this.textViewStatusAlphaObjectAnimator;
                if (textViewStatusAlphaObjectAnimator2 != null) {
                    duration = 2000L;
                    textViewStatusAlphaObjectAnimator2.animator.setDuration(duration);
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewStatusAlphaObjectAnimator");
                    throw null;
                }
            }
        }
        else {
            final AnimatorHolder textViewStatusAlphaObjectAnimator3 = this.textViewStatusAlphaObjectAnimator;
            if (textViewStatusAlphaObjectAnimator3 != null) {
                duration = 500L;
                textViewStatusAlphaObjectAnimator3.animator.setDuration(duration);
            }
            else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewStatusAlphaObjectAnimator");
                throw null;
            }
        }
        // This is the only place in the file that starts the pulse, using the duration just set.
        final AnimatorHolder textViewStatusAlphaObjectAnimator4 = this.textViewStatusAlphaObjectAnimator;
        if (textViewStatusAlphaObjectAnimator4 != null) {
            textViewStatusAlphaObjectAnimator4.animator.start();
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("textViewStatusAlphaObjectAnimator");
            throw null;
        }
    }

    public final Observable<PomodoroManager> buildStopPomodoro(final PomodoroItem pomodoroItem) {
        final ExpandedPomodoroViewModel viewModel = this.getViewModel();
        // Reads the manager currently held. checkNotNull throws if nothing has loaded or onDestroy
        // reset the value. The item and this manager are paired now for the last mapping step.
        final Object currentManager = this.getViewModel().pomodoroItemsLiveData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentManager);
        final kotlin.Pair pair = new kotlin.Pair<>(pomodoroItem, currentManager);
        Objects.requireNonNull(viewModel);
        final PomodoroUseCaseBundle stopPomodoro = viewModel.stopPomodoro;
        // The request is edited in place into its stopped form. timeRan takes timeToRan's value,
        // the end and start times become 0, and the state becomes STOP. Example: timeToRan 1500000
        // and timeRan 600000 give a saved timeRan of 1500000.
        final PomodoroRequest request = viewModel.pomodoroMapper.toEntity(pomodoroItem);
        Objects.requireNonNull(stopPomodoro);
        request.timeRan = request.timeToRan;
        request.timeToEnd = 0L;
        request.timeStarted = 0L;
        request.state = TimerState.STOP;
        final UpdatePomodoro updatePomodoro = stopPomodoro.updatePomodoro;
        // updatedAt is read from the clock when this method is called, not when the returned
        // stream is subscribed.
        request.updatedAt = updatePomodoro.timeRepository.now();
        final Single execute = updatePomodoro.pomodoroRepository.update(request);
        final PomodoroEntityHandler entityHandler = new PomodoroEntityHandler(request, 7);
        Objects.requireNonNull(execute);
        // These SingleMap and SingleFlatMap objects are RxJava's map and flatMap operators built
        // directly. After the update, the steps run in order: handler 7, repository function 0,
        // timer callback 21, repository function 1, handler 6, dispatcher 5 and pair transform 4.
        final io.reactivex.internal.operators.single.SingleMap singleOnSuccess = new io.reactivex.internal.operators.single.SingleMap<>(execute, entityHandler);
        final io.reactivex.internal.operators.single.SingleFlatMap singleFlatMap = new io.reactivex.internal.operators.single.SingleFlatMap<>(singleOnSuccess, new PomodoroRepositoryFunction(stopPomodoro, 0));
        final io.reactivex.internal.operators.single.SingleFlatMap singleFlatMap2 = new io.reactivex.internal.operators.single.SingleFlatMap<>(singleFlatMap, new TimerCallback(stopPomodoro, request, 21));
        final io.reactivex.internal.operators.single.SingleFlatMap singleFlatMap3 = new io.reactivex.internal.operators.single.SingleFlatMap<>(singleFlatMap2, new PomodoroRepositoryFunction(stopPomodoro, 1));
        final PomodoroEntityHandler entityHandler2 = new PomodoroEntityHandler(request, 6);
        final io.reactivex.internal.operators.single.SingleMap singleOnSuccess2 = new io.reactivex.internal.operators.single.SingleMap<>(singleFlatMap3, entityHandler2);
        final PomodoroMapper pomodoroMapper = viewModel.pomodoroMapper;
        // Constructed the same way loadPomodoroManager maps a loaded manager.
        final PomodoroManagerDispatcher pomodoroManagerDispatcher = new PomodoroManagerDispatcher(pomodoroMapper, 5);
        final io.reactivex.internal.operators.single.SingleMap singleOnSuccess3 = new io.reactivex.internal.operators.single.SingleMap<>(singleOnSuccess2, pomodoroManagerDispatcher);
        final PairTransform pairTransform = new PairTransform(pair, 4);
        // subscribeOn starts the update on the io scheduler. SingleObserveOn then hands the result
        // to the main thread.
        final Single mapped = new io.reactivex.internal.operators.single.SingleMap<>(singleOnSuccess3, pairTransform).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        final Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // Converting to an Observable lets concatMap with argument 6 follow, then a second switch
        // to the main thread precedes doOnNext with argument 7. Nothing runs until the caller
        // subscribes.
        return new io.reactivex.internal.operators.single.SingleObserveOn<>(mapped, mainScheduler).toObservable().concatMap(new PomodoroObserver(this, 6)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new PomodoroObserver(this, 7));
    }

    public final ExpandedPomodoroViewModel getViewModel() {
        // Forces the lazy. The cast holds because the lazy was created for
        // ExpandedPomodoroViewModel.
        return (ExpandedPomodoroViewModel) viewModel.getValue();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
