/*
 * Turns form input into timer models and saves them for the item-editing fragment. Through apply,
 * selector 15 makes a TimerModelBuilder from a (duration, colour index) pair and the name field,
 * while any other selector merges a builder with the id, manager, position and creation time held
 * by the item view model and returns a Completable that saves the result. Through onChanged it
 * loads or stores the timer manager, refreshes the colour list and prefills the form from a loaded
 * timer. Through accept it selects colours, writes time fields and reports name errors, and run
 * posts a scroll result and dismisses the fragment.
 */
package app.timer.modifyitem;

import kotlin.jvm.internal.Ref;

import kotlin.Pair;

import io.reactivex.functions.Function;

import io.reactivex.functions.Consumer;

import io.reactivex.functions.Action;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Scheduler;

import io.reactivex.Completable;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welrara.oras.timer.view.modifytimeritem.ModifyTimerItemViewModel;
import com.welrara.oras.timer.view.modifytimermanager.ModifyTimerManagerViewModel;

import app.dispatch.PomodoroMapper;
import timer.model.Modifiability;
import timer.model.TimerEntity;
import timer.model.TimerState;
import app.timer.rx.TimerManagerMapper;
import app.timer.rx.TimerRxFunctions;
import mapper.TimerModelMapper;
import observer.TimerManagerConsumer;
import app.pomodoro.time.HourReach;
import timer.ModifyState;
import timer.ModifyType;
import timer.TimerManagerModel;
import timer.TimerModel;
import app.timer.usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.SaveTimer;
import app.timer.usecase.TimerSaveFunction;
import timer.TimerSyncType;
import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Objects;


/**
 * One handler class serves many fragment callbacks; the selector passed at construction picks
 * which branch of apply, onChanged or accept runs, so each instance must be created with the
 * selector its caller expects.
 */
public final class TimerFragmentHandler implements Observer, Consumer, Action, Function {
    /**
     * Read by apply, onChanged and accept; run ignores it. Values with no case of their own fall
     * to each method's default branch, e.g. 14, created in onChanged, ends in onChanged's default.
     */
    public final int selector;
    public final ModifyTimerItemFragment fragment;

    public TimerFragmentHandler(ModifyTimerItemFragment modifyTimerItemFragment, int selector) {
        this.selector = selector;
        this.fragment = modifyTimerItemFragment;
    }

    /**
     * Selector 15 produces a TimerModelBuilder; every other selector expects one as input and
     * returns a Completable.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            case 15: {
                ModifyTimerItemFragment fragment = this.fragment;
                // The pair must hold a Long duration first and an Integer colour index second, or
                // the casts throw ClassCastException.
                Pair pair = (Pair) obj;
                Integer colorIndex = (Integer) pair.getSecond();
                Long timeToRan = (Long) pair.getFirst();
                EditText editText = fragment.binding.textInputLayoutName.getEditText();
                // Without an EditText the label becomes the text "null", since String.valueOf
                // receives a null object.
                String label = String.valueOf(editText != null ? editText.getText() : null);
                // The same duration fills timeToRan and timeRan so a fresh draft starts with its
                // full time left; the trailing constant is passed through to the builder unchanged.
                return new TimerModel.TimerModelBuilder(null, null, colorIndex, null, null, timeToRan, null, null,
                        timeToRan, label, null, null, null, 0, null, null, 64731);
            }
            default: {
                ModifyTimerItemFragment fragment = this.fragment;
                TimerModel.TimerModelBuilder builder = (TimerModel.TimerModelBuilder) obj;
                ModifyTimerItemViewModel itemViewModel = fragment.getItemViewModel();
                Objects.requireNonNull(itemViewModel);
                TimerSyncType standaloneNew = TimerSyncType.STANDALONE_NEW;
                // Wrapped in a Ref so the TimerSaveAction objects created below can read the
                // model, which is assigned before any of them is made.
                Ref.ObjectRef<TimerModel> timerRef = new Ref.ObjectRef<>();

                // An existing timer keeps its id; new timers get -1
                LiveData<TimerSyncType> statusData = itemViewModel.timerItemStatus;
                TimerSyncType status;
                if (statusData != null) {
                    status = statusData.getValue();
                } else {
                    status = null;
                }
                // The status LiveData must hold a value; a null status throws here.
                Objects.requireNonNull(status);
                TimerSyncType newState = TimerSyncType.NEW;
                int id;
                // Trace: a NEW or STANDALONE_NEW status gives id -1; any other status takes the id
                // of the timer held first in timerItemResult.
                if (status != newState) {
                    LiveData<TimerSyncType> repeatedStatusData = itemViewModel.timerItemStatus;
                    TimerSyncType repeatedStatus;
                    if (repeatedStatusData != null) {
                        repeatedStatus = repeatedStatusData.getValue();
                    } else {
                        repeatedStatus = null;
                    }
                    Objects.requireNonNull(repeatedStatus);
                    if (repeatedStatus != standaloneNew) {
                        Pair result = itemViewModel.timerItemResult.getValue();
                        TimerModel current;
                        Integer currentId;
                        if (result != null && (current = (TimerModel) result.getFirst()) != null) {
                            currentId = current.id;
                        } else {
                            currentId = null;
                        }
                        // For that other status the loaded timer and its id must exist, or this
                        // throws NullPointerException.
                        Objects.requireNonNull(currentId);
                        id = currentId;
                    } else {
                        id = -1;
                    }
                } else {
                    id = -1;
                }

                // The manager model must already be loaded into timerManagerModelData, or the
                // check below throws.
                TimerManagerModel manager = itemViewModel.timerManagerModelData.getValue();
                Integer managerIdValue;
                if (manager != null) {
                    managerIdValue = manager.id;
                } else {
                    managerIdValue = null;
                }
                Objects.requireNonNull(managerIdValue);
                int managerId = managerIdValue;
                // the builder keeps the colour in its timerManagerId slot (argument 2)
                Integer colorIndexValue = builder.timerManagerId;
                Objects.requireNonNull(colorIndexValue);
                int colorIndex = colorIndexValue;
                // The builder's position becomes the sort order and must be set.
                Integer sortOrderValue = builder.position;
                Objects.requireNonNull(sortOrderValue);
                int sortOrder = sortOrderValue;

                // An existing timer keeps its list position; new timers get -1
                LiveData<TimerSyncType> positionStatusData = itemViewModel.timerItemStatus;
                TimerSyncType positionStatus;
                if (positionStatusData != null) {
                    positionStatus = positionStatusData.getValue();
                } else {
                    positionStatus = null;
                }
                Objects.requireNonNull(positionStatus);
                int viewHolderPosition;
                // The status is read again here and must still be non-null; in the non-new case
                // the loaded timer must carry a viewHolderPosition.
                if (positionStatus != newState) {
                    LiveData<TimerSyncType> repeatedPositionStatusData = itemViewModel.timerItemStatus;
                    TimerSyncType repeatedPositionStatus;
                    if (repeatedPositionStatusData != null) {
                        repeatedPositionStatus = repeatedPositionStatusData.getValue();
                    } else {
                        repeatedPositionStatus = null;
                    }
                    Objects.requireNonNull(repeatedPositionStatus);
                    if (repeatedPositionStatus != standaloneNew) {
                        Pair result = itemViewModel.timerItemResult.getValue();
                        Integer position = null;
                        if (result != null) {
                            TimerModel current = (TimerModel) result.getFirst();
                            if (current != null) {
                                position = current.viewHolderPosition;
                            }
                        }
                        Objects.requireNonNull(position);
                        viewHolderPosition = position;
                    } else {
                        viewHolderPosition = -1;
                    }
                } else {
                    viewHolderPosition = -1;
                }

                // Each of these builder fields must be set; the first null one throws
                // NullPointerException before any save is prepared, while viewHolderType is a
                // primitive and needs no check.
                Long timeToRanValue = builder.timeToRan;
                Objects.requireNonNull(timeToRanValue);
                long timeToRan = timeToRanValue;
                Long timeToEndValue = builder.timeToEnd;
                Objects.requireNonNull(timeToEndValue);
                long timeToEnd = timeToEndValue;
                Long timeStartedValue = builder.timeStarted;
                Objects.requireNonNull(timeStartedValue);
                long timeStarted = timeStartedValue;
                Long timeRanValue = builder.timeRan;
                Objects.requireNonNull(timeRanValue);
                long timeRan = timeRanValue;
                String label = builder.name;
                Objects.requireNonNull(label);
                Modifiability modifiability = builder.timerModifiability;
                Objects.requireNonNull(modifiability);
                TimerState timerState = builder.state;
                Objects.requireNonNull(timerState);
                HourReach hourReach = builder.hourReach;
                Objects.requireNonNull(hourReach);
                int viewHolderType = builder.viewHolderType;

                // An existing timer keeps its creation time
                Pair result = itemViewModel.timerItemResult.getValue();
                Long createdAt;
                // The choice rests on whether timerItemResult holds a timer, not on the status, so
                // a draft with a loaded timer takes that timer's creation time.
                if ((result != null ? (TimerModel) result.getFirst() : null) != null) {
                    Pair loadedResult = itemViewModel.timerItemResult.getValue();
                    if (loadedResult != null) {
                        TimerModel current = (TimerModel) loadedResult.getFirst();
                        if (current != null) {
                            createdAt = current.createdAt;
                        } else {
                            createdAt = null;
                        }
                    } else {
                        createdAt = null;
                    }
                } else {
                    createdAt = builder.createdAt;
                }
                // Whichever source was chosen must yield a value, or this throws.
                Objects.requireNonNull(createdAt);
                long createdAtValue = createdAt;
                // Milliseconds since boot from the monotonic clock, passed as the model's last
                // argument.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                timerRef.element = new TimerModel(id, managerId, colorIndex, sortOrder, viewHolderPosition, timeToRan,
                        timeToEnd, timeStarted, timeRan, label, modifiability, timerState, hourReach, viewHolderType,
                        createdAtValue, elapsedRealtime);

                TimerSyncType currentStatus = itemViewModel.timerItemStatus.getValue();
                int mappedStatus;
                // A missing status maps to -1 and so reaches the IllegalArgumentException below.
                if (currentStatus == null) {
                    mappedStatus = -1;
                } else {
                    // NEW, STANDALONE_NEW and UPDATE map to 1, 2 and 3
                    mappedStatus = currentStatus.ordinal() + 1;
                }
                Completable completable;
                // Value 1 saves through TimerSaveAction 0, value 2 runs the inline insert
                // pipeline, and value 3 picks TimerSaveAction 1 or 2 by whether the loaded timer
                // has started; anything else throws.
                if (mappedStatus != 1) {
                    if (mappedStatus != 2) {
                        if (mappedStatus != 3) {
                            throw new IllegalArgumentException();
                        }
                        Pair updatedResult = itemViewModel.timerItemResult.getValue();
                        TimerModel current;
                        if (updatedResult != null) {
                            current = (TimerModel) updatedResult.getFirst();
                        } else {
                            current = null;
                        }
                        // An update needs the loaded timer so isStarted can be tested.
                        Objects.requireNonNull(current);
                        if (!current.isStarted()) {
                            TimerSaveAction action = new TimerSaveAction(itemViewModel, timerRef, 1);
                            // Completable.fromAction runs the action only when the returned
                            // Completable is subscribed, so this branch saves nothing while apply
                            // runs.
                            completable = Completable.fromAction(action);
                        } else {
                            TimerSaveAction action = new TimerSaveAction(itemViewModel, timerRef, 2);
                            completable = Completable.fromAction(action);
                        }
                    } else {
                        TimerModel timer = (TimerModel) timerRef.element;
                        SaveTimer saveTimer = itemViewModel.saveTimer;
                        TimerEntity entity = itemViewModel.timerModelMapper.toTimerEntity(timer);
                        // The entity is stamped with the repository's current time and given
                        // position -1 before insertion.
                        entity.updatedAt = saveTimer.timeRepository.currentTime();
                        entity.position = -1;
                        // 86,400,000 ms is 24 hours: a 90,000,000 ms (25 h) timer is flagged
                        // ABOVE_OR_EQUAL_24_HOURS, while a 3,600,000 ms one keeps the hourReach it
                        // got from the mapper.
                        if (entity.timeToRan >= 86400000L) {
                            entity.hourReach = HourReach.ABOVE_OR_EQUAL_24_HOURS;
                        }
                        Single inserted = saveTimer.timerRepository.insertTimer(entity);
                        TimerSaveFunction firstStep = new TimerSaveFunction(saveTimer, 0);
                        Objects.requireNonNull(inserted);
                        // After the insert, two TimerSaveFunction steps run in order, then the
                        // result is mapped back to a timer model.
                        Single firstMapped = inserted.flatMap(firstStep);
                        TimerSaveFunction secondStep = new TimerSaveFunction(saveTimer, 1);
                        Single secondMapped = firstMapped.flatMap(secondStep);
                        TimerModelMapper timerMapper = itemViewModel.timerModelMapper;
                        TimerManagerMapper mapperFunction = new TimerManagerMapper(timerMapper, 16);
                        Single savedTimer = secondMapped.map(mapperFunction);
                        GetTimerManagerWithTimerItems getTimerManager = itemViewModel.getTimerManagerWithTimerItems;
                        int timerManagerId = timer.timerManagerId;
                        // The manager is looked up by the timer's own manager id, separately from
                        // the saved timer.
                        Single managerSingle = getTimerManager.timerRepository.getTimerManagerById(timerManagerId);
                        PomodoroMapper pomodoroMapper = new PomodoroMapper(getTimerManager, 23);
                        Objects.requireNonNull(managerSingle);
                        Single managerMapped = managerSingle.flatMap(pomodoroMapper);
                        ViewModelFunction managerFunction = new ViewModelFunction(itemViewModel, 2);
                        // zipWith emits a Pair once both the saved timer and the mapped manager
                        // have a value; an error from either side fails the whole chain.
                        Single zipped = savedTimer.zipWith(managerMapped.map(managerFunction), Pair::new);
                        ViewModelFunction zippedFunction = new ViewModelFunction(itemViewModel, 3);
                        Single afterZip = zipped.map(zippedFunction);
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        // Only the map after this point is moved to the main thread; the earlier
                        // steps are not shifted by this call.
                        Single observed = afterZip.observeOn(mainThread);
                        ViewModelFunction observedFunction = new ViewModelFunction(itemViewModel, 4);
                        Single afterObserve = observed.map(observedFunction);
                        // ignoreElement drops the value, so the caller sees only completion or the
                        // error.
                        completable = afterObserve.ignoreElement();
                    }
                } else {
                    TimerSaveAction action = new TimerSaveAction(itemViewModel, timerRef, 0);
                    completable = Completable.fromAction(action);
                }
                return completable;
            }
        }
    }

    /**
     * Selector 0 reacts to the modify type, 2 to the colour list, 3 to a loaded timer, and every
     * other value to a manager pair.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.selector) {
            case 0: {
                ModifyTimerItemFragment fragment = this.fragment;
                ModifyType type = (ModifyType) obj;
                // A null type or an ordinal other than 0 and 1 does nothing.
                if (type != null) {
                    int ordinal = type.ordinal();
                    // Ordinal 0 follows the manager view model's timerManagerData for the view's
                    // lifetime with a selector-14 handler, which lands in this method's default
                    // branch and stores the manager.
                    if (ordinal == 0) {
                        ((ModifyTimerManagerViewModel) fragment.getManagerViewModel()).timerManagerData.observe(fragment.getViewLifecycleOwner(), new TimerFragmentHandler(fragment, 14));
                    } else if (ordinal == 1) {
                        ModifyTimerItemViewModel itemViewModel = fragment.getItemViewModel();
                        Bundle bundle = fragment.getArguments();
                        Integer managerIdArgument;
                        if (bundle != null) {
                            // A missing key yields -1, which is then used as the manager id; only
                            // a null arguments Bundle throws below.
                            managerIdArgument = bundle.getInt("TIMER_MANAGER_ID", -1);
                        } else {
                            managerIdArgument = null;
                        }
                        Objects.requireNonNull(managerIdArgument);
                        int managerId = managerIdArgument;
                        Bundle positionBundle = fragment.getArguments();
                        Integer positionArgument = null;
                        if (positionBundle != null) {
                            positionArgument = positionBundle.getInt("TIMER_MANAGER_MODEL.VIEW_HOLDER_POSITION", -1);
                        }
                        Objects.requireNonNull(positionArgument);
                        int position = positionArgument;
                        GetTimerManagerWithTimerItems getTimerManager = itemViewModel.getTimerManagerWithTimerItems;
                        Single managerSingle = getTimerManager.timerRepository.getTimerManagerById(managerId);
                        PomodoroMapper pomodoroMapper = new PomodoroMapper(getTimerManager, 23);
                        Objects.requireNonNull(managerSingle);
                        // The manager is loaded by id and mapped through PomodoroMapper, then
                        // through TimerManagerMapper, before delivery.
                        Single source = managerSingle.flatMap(pomodoroMapper);
                        TimerModelMapper timerMapper = itemViewModel.timerModelMapper;
                        TimerManagerMapper mapperFunction = new TimerManagerMapper(timerMapper, 15);
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        // The consumer is built with the list position read from the arguments.
                        TimerManagerConsumer onSuccess = new TimerManagerConsumer(itemViewModel, position);
                        TimerRxFunctions onError = TimerRxFunctions.LOG_ERROR;
                        // The manager is loaded and mapped on the io scheduler, then handed over on
                        // the main thread.
                        Disposable observer = source.map(mapperFunction).subscribeOn(Schedulers.io()).observeOn(mainThread).subscribe(onSuccess, onError);
                        // Passed to the view model's addDisposable, as the text watchers do with
                        // their subscriptions.
                        itemViewModel.addDisposable(observer);
                    }
                }
                return;
            }
            case 2: {
                ModifyTimerItemFragment fragment = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                // Replaces the colour adapter's list through its differ; the value must be an
                // ArrayList.
                fragment.getColorAdapter().differ.submitList(arrayList);
                return;
            }
            case 3: {
                ModifyTimerItemFragment fragment = this.fragment;
                Pair pair = (Pair) obj;
                if (pair != null) {
                    ModifyState resultType = (ModifyState) pair.getSecond();
                    // Only TO_BE_MODIFIED prefills the form; other states and a null timer leave
                    // it untouched.
                    switch (resultType) {
                        case TO_BE_MODIFIED: {
                            TimerModel itemModel = (TimerModel) pair.getFirst();
                            if (itemModel != null) {
                                EditText editText = fragment.binding.textInputLayoutName.getEditText();
                                if (editText != null) {
                                    editText.setText(itemModel.name);
                                }
                                // Marks the loaded timer's colour as the selected one.
                                fragment.getItemViewModel().selectColor(itemModel.color);
                                // The duration in ms is split into fields: 93,784,000 ms gives day
                                // 1, hour 26 % 24 = 2, minute 1,563 % 60 = 3, second 93,784 % 60 =
                                // 4; leftover milliseconds are dropped.
                                long length = itemModel.timeToRan;
                                String dayText = String.valueOf(length / 86400000L);
                                String hourText = String.valueOf(length / 3600000L % 24);
                                String minuteText = String.valueOf(length / 60000L % 60);
                                String secondText = String.valueOf(length / 1000L % 60);
                                EditText dayEditText = fragment.binding.textInputLayoutDay.getEditText();
                                if (dayEditText != null) {
                                    dayEditText.setText(dayText);
                                }
                                EditText hourEditText = fragment.binding.textInputLayoutHours.getEditText();
                                if (hourEditText != null) {
                                    hourEditText.setText(hourText);
                                }
                                EditText minuteEditText = fragment.binding.textInputLayoutMinutes.getEditText();
                                if (minuteEditText != null) {
                                    minuteEditText.setText(minuteText);
                                }
                                EditText secondEditText = fragment.binding.textInputLayoutSeconds.getEditText();
                                if (secondEditText != null) {
                                    secondEditText.setText(secondText);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            // Covers selector 14 from the ordinal-0 branch; a null pair is ignored, otherwise its
            // first element must be a TimerManagerModel.
            default: {
                ModifyTimerItemFragment fragment = this.fragment;
                Pair pair = (Pair) obj;
                if (pair != null) {
                    fragment.getItemViewModel().setTimerManagerModel((TimerManagerModel) pair.getFirst());
                }
                return;
            }
        }
    }

    /**
     * Selector 1 selects a colour, 11 shows an error, and the rest write an Integer into one time
     * field: 4 and 9 the seconds, 5 and 6 the minutes, 7 and 8 the hours, 12 and every other value
     * the day.
     */
    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 1: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer position = (Integer) obj;
                ModifyTimerItemViewModel itemViewModel = fragment.getItemViewModel();
                // The received Integer is passed to selectColor unchanged.
                itemViewModel.selectColor(position);
                return;
            }
            case 4: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setSecondsText(String.valueOf(value));
                return;
            }
            case 5: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setMinutesText(String.valueOf(value));
                return;
            }
            case 6: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setMinutesText(String.valueOf(value));
                return;
            }
            case 7: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setHoursText(String.valueOf(value));
                return;
            }
            case 8: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setHoursText(String.valueOf(value));
                return;
            }
            case 9: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setSecondsText(String.valueOf(value));
                return;
            }
            case 11: {
                ModifyTimerItemFragment fragment = this.fragment;
                Throwable error = (Throwable) obj;
                // An IllegalArgumentException is shown as the missing-name error and a
                // StringIndexOutOfBoundsException as the name-too-long error, both on the name
                // field.
                if (error instanceof IllegalArgumentException) {
                    fragment.binding.textInputLayoutName.setError(fragment.getString(com.welrara.oras.R.string.add_timer_error_no_name));
                } else if (error instanceof StringIndexOutOfBoundsException) {
                    fragment.binding.textInputLayoutName.setError(fragment.getString(com.welrara.oras.R.string.add_timer_error_max_name_length));
                } else {
                    // Any other error gets a generic long toast instead of a field error.
                    Toast.makeText(fragment.requireContext(), "Something went wrong...", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 12: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setDayText(String.valueOf(value));
                return;
            }
            default: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setDayText(String.valueOf(value));
                return;
            }
        }
    }

    /**
     * Ignores the selector: every instance run as an Action posts the scroll flag and closes the
     * fragment.
     */
    @Override
    public void run() {
        ModifyTimerItemFragment fragment = this.fragment;
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putBoolean("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", true);
        // Delivered now to a started listener, or kept until it starts.
        fragmentManager.setFragmentResult("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", bundle);
        // Closes the fragment only after the result has been handed to the FragmentManager.
        fragment.dismiss();
    }
}
