package app.timer.modifyitem;

import kotlin.jvm.internal.Ref;

import kotlin.Pair;

import io.reactivex.functions.Function;

import io.reactivex.functions.Consumer;

import io.reactivex.functions.Action;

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
import androidx.lifecycle.n_2;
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
import usecase.GetTimerManagerWithTimerItems;
import app.timer.usecase.SaveTimer;
import usecase.SaveTimerFunction;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import i4.p_2;

import java.util.ArrayList;
import java.util.Objects;

import v4.j_2;

/**
 * One handler class serves many fragment callbacks; the selector passed at construction picks
 * which branch of a, c or d runs, so each instance must be created with the selector its caller
 * expects.
 */
public final class TimerFragmentHandler implements t_2, Consumer, Action, Function {
    public final int selector;
    public final ModifyTimerItemFragment fragment;

    public TimerFragmentHandler(ModifyTimerItemFragment modifyTimerItemFragment, int selector) {
        this.selector = selector;
        this.fragment = modifyTimerItemFragment;
    }

    @Override
    public Object apply(Object obj) {
        // Selector 15 builds a draft builder from the picked color and a timestamp; every other
        // selector turns a finished builder into the save completable.
        switch (this.selector) {
            case 15: {
                ModifyTimerItemFragment fragment = this.fragment;
                Pair pair = (Pair) obj;
                Integer colorIndex = (Integer) pair.c;
                Long timeNow = (Long) pair.b;
                EditText editText = fragment.binding.nameInput.getEditText();
                String label = String.valueOf(editText != null ? editText.getText() : null);
                // The same timestamp fills both time slots so a fresh draft starts with them
                // equal; the trailing constant is passed through to the builder unchanged.
                return new TimerModel.TimerModelBuilder(null, null, colorIndex, null, null, timeNow, null, null,
                        timeNow, label, null, null, null, 0, null, null, 64731);
            }
            default: {
                ModifyTimerItemFragment fragment = this.fragment;
                TimerModel.TimerModelBuilder builder = (TimerModel.TimerModelBuilder) obj;
                ModifyTimerItemViewModel itemViewModel = fragment.getItemViewModel();
                Objects.requireNonNull(itemViewModel);
                ModifyState standaloneNew = ModifyState.STANDALONE_NEW;
                // The model is placed in a holder rather than a local so the deferred save actions
                // can read it after this method returns.
                Ref.ObjectRef timerRef = new Ref.ObjectRef<>();

                // An existing timer keeps its id; new timers get -1
                LiveData<ModifyState> statusData = itemViewModel.timerItemStatus;
                ModifyState status;
                if (statusData != null) {
                    status = statusData.d();
                } else {
                    status = null;
                }
                // A missing status is treated as a hard failure here instead of defaulting to a
                // new timer.
                Objects.requireNonNull(status);
                ModifyState newState = ModifyState.NEW;
                int id;
                if (status != newState) {
                    LiveData<ModifyState> statusData2 = itemViewModel.timerItemStatus;
                    ModifyState status2;
                    if (statusData2 != null) {
                        status2 = statusData2.d();
                    } else {
                        status2 = null;
                    }
                    Objects.requireNonNull(status2);
                    // Only an edit of an existing item reaches this branch; it requires a loaded
                    // result with a non-null id, otherwise requireNonNull throws.
                    if (status2 != standaloneNew) {
                        Pair result = itemViewModel.timerItemResult.d();
                        TimerModel current;
                        Integer currentId;
                        if (result != null && (current = (TimerModel) result.b) != null) {
                            currentId = current.id;
                        } else {
                            currentId = null;
                        }
                        Objects.requireNonNull(currentId);
                        id = currentId;
                    } else {
                        id = -1;
                    }
                } else {
                    id = -1;
                }

                TimerManagerModel manager = itemViewModel.timerManagerModelData.d();
                Integer managerIdValue;
                if (manager != null) {
                    managerIdValue = manager.id;
                } else {
                    managerIdValue = null;
                }
                // Saving needs a loaded timer manager; without one this throws before anything is
                // written.
                Objects.requireNonNull(managerIdValue);
                int managerId = managerIdValue;
                Integer colorIndexValue = builder.colorIndex;
                Objects.requireNonNull(colorIndexValue);
                int colorIndex = colorIndexValue;
                Integer sortOrderValue = builder.sortOrder;
                Objects.requireNonNull(sortOrderValue);
                int sortOrder = sortOrderValue;

                // An existing timer keeps its list position; new timers get -1
                LiveData<ModifyState> statusData3 = itemViewModel.timerItemStatus;
                ModifyState status3;
                if (statusData3 != null) {
                    status3 = statusData3.d();
                } else {
                    status3 = null;
                }
                Objects.requireNonNull(status3);
                int viewHolderPosition;
                if (status3 != newState) {
                    LiveData<ModifyState> statusData4 = itemViewModel.timerItemStatus;
                    ModifyState status4;
                    if (statusData4 != null) {
                        status4 = statusData4.d();
                    } else {
                        status4 = null;
                    }
                    Objects.requireNonNull(status4);
                    if (status4 != standaloneNew) {
                        Pair result = itemViewModel.timerItemResult.d();
                        Integer position = null;
                        if (result != null) {
                            TimerModel current = (TimerModel) result.b;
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

                Long startTimeValue = builder.startTime;
                Objects.requireNonNull(startTimeValue);
                long startTime = startTimeValue;
                Long timeToEndValue = builder.timeToEnd;
                Objects.requireNonNull(timeToEndValue);
                long timeToEnd = timeToEndValue;
                Long durationValue = builder.duration;
                Objects.requireNonNull(durationValue);
                long duration = durationValue;
                Long lastUpdatedValue = builder.lastUpdated;
                Objects.requireNonNull(lastUpdatedValue);
                long lastUpdated = lastUpdatedValue;
                String label = builder.label;
                Objects.requireNonNull(label);
                Modifiability modifiability = builder.modifiability;
                Objects.requireNonNull(modifiability);
                TimerState timerState = builder.timerState;
                Objects.requireNonNull(timerState);
                HourReach hourReach = builder.hourReach;
                Objects.requireNonNull(hourReach);
                int preAlarmTime = builder.preAlarmTime;
                // The pre-alarm time is checked by this call before it is stored in the model.
                android.support.v4.media.a_2.t(preAlarmTime);

                // An existing timer keeps its creation time
                Pair result = itemViewModel.timerItemResult.d();
                Long createdAt;
                // Whenever a loaded result exists its creation time wins over the builder's,
                // regardless of status, so editing never resets it.
                if ((result != null ? (TimerModel) result.b : null) != null) {
                    Pair result2 = itemViewModel.timerItemResult.d();
                    if (result2 != null) {
                        TimerModel current = (TimerModel) result2.b;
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
                Objects.requireNonNull(createdAt);
                long createdAtValue = createdAt;
                // Elapsed realtime is used because it keeps counting while the device sleeps and
                // does not jump when the wall clock changes.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                timerRef.b = new TimerModel(id, managerId, colorIndex, sortOrder, viewHolderPosition, startTime,
                        timeToEnd, duration, lastUpdated, label, modifiability, timerState, hourReach, preAlarmTime,
                        createdAtValue, elapsedRealtime);

                ModifyState currentStatus = itemViewModel.timerItemStatus.d();
                int mappedStatus;
                // A null status maps to -1, which matches no case below and ends in
                // IllegalArgumentException.
                if (currentStatus == null) {
                    mappedStatus = -1;
                } else {
                    mappedStatus = ModifyTimerItemViewModel.WhenMappings.$SwitchMap$timer$ModifyState[currentStatus.ordinal()];
                }
                Completable completable;
                // Case 1 saves with action 0; case 3 picks action 1 or 2 depending on whether the
                // existing timer has started; any mapped value outside 1 to 3 throws.
                if (mappedStatus != 1) {
                    if (mappedStatus != 2) {
                        if (mappedStatus != 3) {
                            throw new IllegalArgumentException();
                        }
                        Pair result3 = itemViewModel.timerItemResult.d();
                        TimerModel current;
                        if (result3 != null) {
                            current = (TimerModel) result3.b;
                        } else {
                            current = null;
                        }
                        Objects.requireNonNull(current);
                        // A timer already running is saved with a different action than one not
                        // yet started, so its running state is handled separately.
                        if (!current.started) {
                            TimerSaveAction action = new TimerSaveAction(itemViewModel, timerRef, 1);
                            completable = new r4.a_2(action);
                        } else {
                            TimerSaveAction action = new TimerSaveAction(itemViewModel, timerRef, 2);
                            completable = new r4.a_2(action);
                        }
                    } else {
                        TimerModel timer = (TimerModel) timerRef.b;
                        SaveTimer saveTimer = itemViewModel.saveTimer;
                        TimerEntity entity = itemViewModel.timerMapper.toEntity(timer);
                        entity.updatedAt = saveTimer.timeProvider.currentTime();
                        // The entity is inserted with position -1; the two SaveTimerFunction steps
                        // run afterwards on the insert result.
                        entity.position = -1;
                        // Timers lasting 24 hours or more are flagged so later display uses the
                        // over-24-hour form.
                        if (entity.isAtLeast24Hours()) {
                            entity.hourReach = HourReach.ABOVE_OR_EQUAL_24_HOURS;
                        }
                        l_2 inserted = saveTimer.timerRepository.insertTimer(entity);
                        SaveTimerFunction firstStep = new SaveTimerFunction(saveTimer, 0);
                        Objects.requireNonNull(inserted);
                        v4.g_2 firstMapped = new v4.g_2<>(inserted, firstStep);
                        SaveTimerFunction secondStep = new SaveTimerFunction(saveTimer, 1);
                        v4.g_2 secondMapped = new v4.g_2<>(firstMapped, secondStep);
                        TimerMapper timerMapper = itemViewModel.timerMapper;
                        MapperFunction mapperFunction = new MapperFunction(timerMapper, 16);
                        l_2 savedTimer = new v4.i_2<>(secondMapped, mapperFunction);
                        GetTimerManagerWithTimerItems getTimerManager = itemViewModel.getTimerManagerWithTimerItems;
                        int timerManagerId = timer.timerManagerId;
                        l_2 managerSingle = getTimerManager.timerRepository.findTimerManager(timerManagerId);
                        PomodoroMapper pomodoroMapper = new PomodoroMapper(getTimerManager, 23);
                        Objects.requireNonNull(managerSingle);
                        v4.g_2 managerMapped = new v4.g_2<>(managerSingle, pomodoroMapper);
                        ViewModelFunction managerFunction = new ViewModelFunction(itemViewModel, 2);
                        // The saved timer and its reloaded manager are zipped so the follow-up
                        // step sees both together.
                        l_2 zipped = savedTimer.p(new v4.g_2<>(managerMapped, managerFunction), SharedFunctions.ZIPPER);
                        ViewModelFunction zippedFunction = new ViewModelFunction(itemViewModel, 3);
                        v4.i_2 afterZip = new v4.i_2<>(zipped, zippedFunction);
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        // Results are moved to the main thread before the last view model step,
                        // which touches UI-bound state.
                        j_2 observed = new j_2<>(afterZip, mainThread);
                        ViewModelFunction observedFunction = new ViewModelFunction(itemViewModel, 4);
                        v4.i_2 afterObserve = new v4.i_2<>(observed, observedFunction);
                        // The chain is wrapped as a completable so every branch returns the same
                        // type.
                        completable = new r4.c_2<>(afterObserve);
                    }
                } else {
                    TimerSaveAction action = new TimerSaveAction(itemViewModel, timerRef, 0);
                    completable = new r4.a_2(action);
                }
                return completable;
            }
        }
    }

    @Override
    public void c(Object obj) {
        switch (this.selector) {
            case 0: {
                ModifyTimerItemFragment fragment = this.fragment;
                ModifyType type = (ModifyType) obj;
                if (type != null) {
                    int ordinal = type.ordinal();
                    // Ordinal 0 waits for the manager view model's data; ordinal 1 loads the
                    // manager by the id from the fragment arguments.
                    if (ordinal == 0) {
                        ((ModifyTimerManagerViewModel) fragment.managerViewModel.getValue()).timerManagerData.e(fragment.u(), new TimerFragmentHandler(fragment, 14));
                    } else if (ordinal == 1) {
                        ModifyTimerItemViewModel itemViewModel = fragment.getItemViewModel();
                        Bundle bundle = fragment.g;
                        Integer managerIdArgument;
                        if (bundle != null) {
                            // Both arguments default to -1 when absent; only a missing bundle
                            // makes them null and throws.
                            managerIdArgument = bundle.getInt("TIMER_MANAGER_ID", -1);
                        } else {
                            managerIdArgument = null;
                        }
                        Objects.requireNonNull(managerIdArgument);
                        int managerId = managerIdArgument;
                        Bundle bundle2 = fragment.g;
                        Integer positionArgument = null;
                        if (bundle2 != null) {
                            positionArgument = bundle2.getInt("TIMER_MANAGER_MODEL.VIEW_HOLDER_POSITION", -1);
                        }
                        Objects.requireNonNull(positionArgument);
                        int position = positionArgument;
                        GetTimerManagerWithTimerItems getTimerManager = itemViewModel.getTimerManagerWithTimerItems;
                        l_2 managerSingle = getTimerManager.timerRepository.findTimerManager(managerId);
                        PomodoroMapper pomodoroMapper = new PomodoroMapper(getTimerManager, 23);
                        Objects.requireNonNull(managerSingle);
                        p_2 source = new v4.g_2<>(managerSingle, pomodoroMapper);
                        TimerMapper timerMapper = itemViewModel.timerMapper;
                        MapperFunction mapperFunction = new MapperFunction(timerMapper, 15);
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        TimerManagerConsumer onSuccess = new TimerManagerConsumer(itemViewModel, position);
                        SharedFunctions onError = SharedFunctions.ERROR_CONSUMER;
                        q4.e_2 observer = new q4.e_2<>(onSuccess, onError);
                        Objects.requireNonNull(observer, "observer is null");
                        // Any failure other than a NullPointerException while subscribing is
                        // reported and rethrown wrapped in a NullPointerException carrying the
                        // cause.
                        try {
                            j_2.a_2 observeOnObserver = new j_2.a_2<>(observer, mainThread);
                            Objects.requireNonNull(observeOnObserver, "observer is null");
                            try {
                                source.a(new v4.i_2.a_2<>(observeOnObserver, mapperFunction));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                v.d.O(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            v.d.O(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // The observer is registered so it is disposed with the view model and
                        // cannot call back into a destroyed fragment.
                        itemViewModel.addDisposable(observer);
                    }
                }
                return;
            }
            case 2: {
                ModifyTimerItemFragment fragment = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                fragment.colorAdapter.c.b(arrayList);
                return;
            }
            case 3: {
                ModifyTimerItemFragment fragment = this.fragment;
                Pair pair = (Pair) obj;
                if (pair != null) {
                    ResultType resultType = (ResultType) pair.c;
                    // Only the first mapped result type fills the form; other types leave the
                    // inputs untouched.
                    switch (ModifyTimerItemFragment.WhenMappings.$SwitchMap$timer$ModifyType[resultType.ordinal()]) {
                        case 1: {
                            TimerModel itemModel = (TimerModel) pair.b;
                            if (itemModel != null) {
                                EditText editText = fragment.binding.nameInput.getEditText();
                                if (editText != null) {
                                    editText.setText(itemModel.label);
                                }
                                fragment.getItemViewModel().selectColor(itemModel.color);
                                // The length is split into day, hour, minute and second parts
                                // before their texts are read.
                                itemModel.updateTimeParts(itemModel.length);
                                String dayText = itemModel.getDayText();
                                String hourText = itemModel.getHourText();
                                String minuteText = itemModel.getMinuteText();
                                String secondText = itemModel.getSecondText();
                                EditText editText2 = fragment.binding.dayInput.getEditText();
                                if (editText2 != null) {
                                    editText2.setText(dayText);
                                }
                                EditText editText3 = fragment.binding.hourInput.getEditText();
                                if (editText3 != null) {
                                    editText3.setText(hourText);
                                }
                                EditText editText4 = fragment.binding.minuteInput.getEditText();
                                if (editText4 != null) {
                                    editText4.setText(minuteText);
                                }
                                EditText editText5 = fragment.binding.secondInput.getEditText();
                                if (editText5 != null) {
                                    editText5.setText(secondText);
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
            default: {
                ModifyTimerItemFragment fragment = this.fragment;
                Pair pair = (Pair) obj;
                if (pair != null) {
                    fragment.getItemViewModel().setTimerManager((TimerManagerModel) pair.b);
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 1: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer position = (Integer) obj;
                ModifyTimerItemViewModel itemViewModel = fragment.getItemViewModel();
                itemViewModel.selectColor(position);
                return;
            }
            case 4: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setHoursText(String.valueOf(value));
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
                fragment.setSecondsText(String.valueOf(value));
                return;
            }
            case 8: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setSecondsText(String.valueOf(value));
                return;
            }
            case 9: {
                ModifyTimerItemFragment fragment = this.fragment;
                Integer value = (Integer) obj;
                fragment.setHoursText(String.valueOf(value));
                return;
            }
            case 11: {
                ModifyTimerItemFragment fragment = this.fragment;
                Throwable error = (Throwable) obj;
                // An IllegalArgumentException means an empty name and a
                // StringIndexOutOfBoundsException a name too long; both show on the name field,
                // anything else shows a toast.
                if (error instanceof IllegalArgumentException) {
                    fragment.binding.nameInput.setError(fragment.t(com.welrara.oras.R.string.add_timer_error_no_name));
                } else if (error instanceof StringIndexOutOfBoundsException) {
                    fragment.binding.nameInput.setError(fragment.t(com.welrara.oras.R.string.add_timer_error_max_name_length));
                } else {
                    Toast.makeText(fragment.Y(), "Something went wrong...", 1).show();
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

    @Override
    public void run() {
        ModifyTimerItemFragment fragment = this.fragment;
        FragmentManager fragmentManager = fragment.X().p();
        Bundle bundle = new Bundle();
        bundle.putBoolean("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", true);
        FragmentManager.k_2 listener = fragmentManager.l.get("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING");
        if (listener != null) {
            n_2 lifecycle = (n_2) listener.b;
            androidx.lifecycle.h.c_2 started = androidx.lifecycle.h.c_2.STARTED;
            // A listener below STARTED cannot take the result now, so it is stored and delivered
            // once the listener starts.
            if (lifecycle.b.compareTo(started) < 0) {
                fragmentManager.k.put("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", bundle);
            } else {
                listener.c.b("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", bundle);
            }
        } else {
            fragmentManager.k.put("TimerFragment.SMOOTH_SCROLL_AFTER_ADDING", bundle);
        }
        if (FragmentManager.K(2)) {
            Log.v("FragmentManager", "Setting fragment result with key TimerFragment.SMOOTH_SCROLL_AFTER_ADDING and result " + bundle);
        }
        fragment.f0();
    }
}
