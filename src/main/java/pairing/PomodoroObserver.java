/*
 * Runs the expanded pomodoro screen from one class, with kind choosing the behaviour. As an Rx
 * Function it turns a toggled item, a finished item, or an (item, manager) pair into an Observable
 * of the reloaded manager. As a Consumer it posts that manager to pomodoroItemsLiveData. As a
 * LiveData Observer it renders the manager, the current item and the pair count. Every write goes
 * through save, which updates the row, recounts the running items, lets the count handler react,
 * and then reloads through load.
 */
package pairing;

import android.view.View;

import androidx.lifecycle.Observer;

import com.welrara.oras.pomodoro.view.expandendpomodoro.ExpandedPomodoroFragment;
import com.welrara.oras.pomodoro.view.expandendpomodoro.ExpandedPomodoroViewModel;

import entity.PomodoroRequest;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;

import model.PomodoroItem;
import model.PomodoroManager;

import timer.binding.ChipListBinding;
import timer.model.TimerState;

import usecase.GetPomodoroManagerWithPomoItems;
import usecase.HandleRunningPomodoroItemCountChanges;
import usecase.PomodoroRepositoryFunction;
import usecase.UpdatePomodoro;

/**
 * Lambdas of the expanded pomodoro screen, merged into one class. Kinds: 0 play/pause/resume a
 * toggled item; 1 and 7 post the reloaded manager; 2 an item ran out: stop it and start the next;
 * 3 show the manager; 4 show an item's status; 5 show the count; 6 after a stop, reload.
 */
public final class PomodoroObserver implements Function, Consumer, Observer {
    public final ExpandedPomodoroFragment fragment;
    /**
     * Chooses the branch: apply treats any kind other than 0 and 2 as the post-stop reload, and
     * onChanged treats any kind other than 3 and 4 as the count.
     */
    public final int kind;

    public PomodoroObserver(ExpandedPomodoroFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        ExpandedPomodoroViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0: {
                PomodoroItem item = (PomodoroItem) it;
                // One clock reading serves both the pause and the start arithmetic, so timeStarted
                // and timeToEnd agree.
                long now = viewModel.playPomodoro.timeRepository.now();
                if (item.state == TimerState.START) {
                    // Pausing stores the time left, clamped at zero. For example, timeToEnd 10 000
                    // with now 7 000 leaves timeRan 3 000, and a deadline already passed leaves 0
                    // rather than a negative value.
                    item.timeRan = Math.max(0L, item.timeToEnd - now);
                    item.state = TimerState.PAUSE;
                } else {
                    // Starting or resuming sets the deadline from the time left: now 20 000 with
                    // timeRan 3 000 gives timeToEnd 23 000.
                    item.timeStarted = now;
                    item.timeToEnd = now + item.timeRan;
                    item.state = TimerState.START;
                }
                // subscribeOn moves the writes to the io scheduler; unlike kind 2, no observeOn is
                // applied here.
                return save(viewModel, item).subscribeOn(Schedulers.io()).toObservable();
            }
            case 2: {
                PomodoroItem item = (PomodoroItem) it;
                // The item ran out: the alarm rings at the settings' volume, vibrating when on.
                ((Single<?>) new PomodoroRepositoryFunction(viewModel.stopPomodoro, 1).apply(item)).subscribe();
                // The stop call above is fired and not awaited; the item is then marked stopped
                // with no time left before it is saved.
                item.state = TimerState.STOP;
                item.timeRan = 0L;
                PomodoroManager manager = viewModel.pomodoroItemsLiveData.getValue();
                Single<PomodoroManager> saved = save(viewModel, item);
                if (manager != null) {
                    // A not-found item gives -1 + 1 = 0, which next > 0 rejects, and the last item
                    // gives next == size, so in both cases no item is started.
                    int next = manager.pomodoros.indexOf(item) + 1;
                    if (next > 0 && next < manager.pomodoros.size()) {
                        PomodoroItem nextItem = manager.pomodoros.get(next);
                        // The next item runs for its own stored timeRan; for example, now 50 000
                        // with timeRan 1 500 000 gives timeToEnd 1 550 000.
                        long now = viewModel.playPomodoro.timeRepository.now();
                        nextItem.timeStarted = now;
                        nextItem.timeToEnd = now + nextItem.timeRan;
                        nextItem.state = TimerState.START;
                        // flatMap orders the writes: the next item is saved only after the stopped
                        // one, and the manager emitted is the one reloaded after the second save.
                        saved = saved.flatMap(ignored -> save(viewModel, nextItem));
                    }
                }
                // Results come back on the main thread because the kind 7 doOnNext calls
                // LiveData.setValue, which must run there.
                return saved.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable()
                        .doOnNext(new PomodoroObserver(fragment, 7));
            }
            default: {
                // 6: after a stop, the (item, manager) pair; reload the manager
                PomodoroItem item = (PomodoroItem) ((Pair) it).getFirst();
                // Only the item's pomodoroManagerId is read; the second element of the pair is
                // ignored.
                return load(viewModel, item.pomodoroManagerId).subscribeOn(Schedulers.io()).toObservable();
            }
        }
    }

    /** Writes the item, lets the running-count handler update the service, reloads the manager. */
    private static Single<PomodoroManager> save(ExpandedPomodoroViewModel viewModel, PomodoroItem item) {
        UpdatePomodoro updatePomodoro = viewModel.playPomodoro.updatePomodoro;
        PomodoroRequest entity = viewModel.pomodoroMapper.toEntity(item);
        // Each write stamps updatedAt from the update use case's clock.
        entity.updatedAt = updatePomodoro.timeRepository.now();
        HandleRunningPomodoroItemCountChanges handler = viewModel.playPomodoro.handleRunningPomodoroItemCountChanges;
        // Each step waits for the previous one. The update count and the handler's result are
        // dropped, and only the running count is passed on, paired with the written entity. The
        // count is read after the update completes.
        return updatePomodoro.pomodoroRepository.update(entity)
                .flatMap(count -> viewModel.pausePomodoro.getTotalRunningPomoItem.pomodoroRepository.getRunningPomodoroItems(entity.pomodoroManagerId))
                .flatMap(running -> handler.handleItemCountChanges(new HandleRunningPomodoroItemCountChanges.ItemCountChange(entity, running)))
                .flatMap(done -> load(viewModel, entity.pomodoroManagerId));
    }

    /**
     * Fetches the manager with its items through the use case and maps it to the UI model; this
     * method applies no scheduler.
     */
    private static Single<PomodoroManager> load(ExpandedPomodoroViewModel viewModel, int managerId) {
        return viewModel.getPomodoroManagerWithPomoItems
                .getPomodoroManager(new GetPomodoroManagerWithPomoItems.PomodoroIdRequest(managerId))
                .map(manager -> viewModel.pomodoroMapper.toManagerModel(manager));
    }

    /**
     * Ignores kind and casts any value to PomodoroManager, so it must be given managers on the
     * main thread.
     */
    @Override
    public void accept(Object it) {
        // 1 and 7: post the reloaded manager
        fragment.getViewModel().pomodoroItemsLiveData.setValue((PomodoroManager) it);
    }

    @Override
    public void onChanged(Object it) {
        // LiveData may deliver null, for example before any value is set; it is skipped for every
        // kind.
        if (it == null) {
            return;
        }
        ChipListBinding binding = fragment.getBinding();
        ExpandedPomodoroViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 3: {
                PomodoroManager manager = (PomodoroManager) it;
                binding.titleText.setText(manager.name);
                // Any state other than STOP counts, so paused items count as running too; current
                // ends as the last such item in list order.
                int running = 0;
                PomodoroItem current = null;
                for (PomodoroItem item : manager.pomodoros) {
                    item.setViewHolderType(1);
                    if (item.state != TimerState.STOP) {
                        running++;
                        current = item;
                    }
                }
                // The adapter's list is replaced wholesale and every row is redrawn, rather than
                // changed rows being diffed.
                fragment.pomodoroItemAdapter.items.clear();
                fragment.pomodoroItemAdapter.items.addAll(manager.pomodoros);
                fragment.pomodoroItemAdapter.notifyDataSetChanged();
                // Integer division turns items into pairs, so 7 items show 3.
                viewModel.pomodoroCountLiveData.setValue(manager.pomodoros.size() / 2);
                // With nothing running, the first item becomes the status. An empty manager leaves
                // the previous status in place.
                if (current == null && !manager.pomodoros.isEmpty()) {
                    current = manager.pomodoros.get(0);
                }
                if (current != null) {
                    viewModel.pomodoroStatusLiveData.setValue(current);
                }
                // The chip is shown only while at least one item is started or paused.
                binding.chip.setVisibility(running > 0 ? View.VISIBLE : View.GONE);
                return;
            }
            case 4:
                fragment.updatePomodoroStatus((PomodoroItem) it);
                return;
            default:
                // 5: the number of pomos (work + rest pairs)
                binding.subtitleText.setText(String.valueOf(it));
        }
    }
}
