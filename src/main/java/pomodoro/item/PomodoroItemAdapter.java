/*
 * Shows one pomodoro manager's items as rows and turns user actions into events. The layout for
 * each row comes from the item's viewHolderType, and taps and drags are pushed onto the public
 * subjects as the items or holders involved. A card bound to a running item starts a one-second
 * interval that recomputes the remaining time from the item's end time and the shared clock. At
 * zero that interval stops itself and the item is emitted on stateUpdates. Every such interval is
 * added to the disposables passed to the constructor, so clearing that composite stops the ticking
 * of all cards.
 */
package pomodoro.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welrara.oras.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

import model.PomodoroItem;

import app.screens.ClickDispatcher;

import pomodoro.mapper.PomodoroMapper;
import pomodoro.ui.ActionClickListener;
import pomodoro.ui.ManagerViewHolder;
import pomodoro.ui.MovingTouchListener;
import pomodoro.ui.PomodoroCardViewHolder;
import pomodoro.ui.PomodoroItemClickListener;
import pomodoro.ui.PomodoroUpdateObserver;
import pomodoro.ui.TimerViewHolder;
import pomodoro.ui.TogglePlayPauseClickListener;

import timer.binding.CardBinding;
import timer.binding.LoadingBinding;
import timer.binding.PomodoroManagerBinding;

import usecase.PomodoroNotificationUseCase;

/**
 * The items of one pomodoro manager. Row kind by viewHolderType: 1 = card of the expanded screen
 * (a running card ticks every second), 2 = trailing "add" card, otherwise an editor row.
 * Editor events: addClicks (add tapped), deleteClicks (delete), editClicks (edit), dragStarts (drag handle
 * pressed), swaps (drag swap, the Pair of items). Expanded events: itemClicks (play/pause
 * toggled), stateUpdates (a running item reached 0).
 */
public final class PomodoroItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only its timeRepository clock is read here, once per tick of a running card, to measure the
     * time left.
     */
    public final PomodoroNotificationUseCase computeTimePomodoro;
    public final PomodoroMapper pomodoroMapper;
    /**
     * Owned by the caller; each running card's interval subscription is added here when the card
     * is bound.
     */
    public final CompositeDisposable disposables;
    /**
     * Read by adapter position, so a caller that changes it must also notify the adapter before
     * rows are rebound.
     */
    public final ArrayList<PomodoroItem> items = new ArrayList<>();
    public final PublishSubject<Object> addClicks = PublishSubject.create();
    public final PublishSubject<PomodoroItem> deleteClicks = PublishSubject.create();
    public final PublishSubject<PomodoroItem> editClicks = PublishSubject.create();
    public final PublishSubject<RecyclerView.ViewHolder> dragStarts = PublishSubject.create();
    public final PublishSubject<Pair<PomodoroItem, PomodoroItem>> swaps = PublishSubject.create();
    public final PublishSubject<PomodoroItem> itemClicks = PublishSubject.create();
    public final PublishSubject<PomodoroItem> stateUpdates = PublishSubject.create();

    public PomodoroItemAdapter(PomodoroNotificationUseCase computeTimePomodoro, PomodoroMapper pomodoroMapper,
                               CompositeDisposable disposables) {
        this.computeTimePomodoro = computeTimePomodoro;
        this.pomodoroMapper = pomodoroMapper;
        this.disposables = disposables;
    }

    /** Renumbers the items from the given index on after a move or removal. */
    public void updatePositions(int from) {
        // Nothing happens when from is at or past the end. Example: removing index 2 from five
        // items leaves four, and updatePositions(2) sets positions 2 and 3 on the last two.
        for (int i = from; i < items.size(); i++) {
            items.get(i).position = i;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any value other than 1 or 2 falls through to the editor row in onCreateViewHolder.
        return items.get(position).viewHolderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The casts assume the card layout's view types; a mismatch throws ClassCastException
        // here.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_pomodoro_card, parent, false);
            return new PomodoroCardViewHolder(new LoadingBinding((ConstraintLayout) view,
                    (ConstraintLayout) view.findViewById(R.id.footerLayout), (ImageView) view.findViewById(R.id.icon),
                    view.findViewById(R.id.badge), (CircularProgressIndicator) view.findViewById(R.id.progressBar),
                    (TextView) view.findViewById(R.id.titleText), (TextView) view.findViewById(R.id.subtitleText),
                    (TextView) view.findViewById(R.id.infoText)));
        }
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_pomodoro_add, parent, false);
            // The add card reuses the timer card binding.
            return new TimerViewHolder(new CardBinding((ConstraintLayout) view, (CardView) view.findViewById(R.id.card),
                    (ImageView) view.findViewById(R.id.icon), (ImageView) view.findViewById(R.id.label),
                    (TextView) view.findViewById(R.id.text), 0));
        }
        // Every other view type gets the editor row.
        return new ManagerViewHolder(PomodoroManagerBinding.inflate(inflater, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PomodoroItem item = items.get(position);
        // The bound position is stored on the item, next to its list position.
        item.viewHolderPosition = position;
        // The labels are formatted again on every bind, so an item changed since the last bind
        // shows current values.
        item.setFormattedTimes(item.timeToRan);
        item.setTimeRanFormatted();
        if (viewHolder instanceof ManagerViewHolder) {
            ManagerViewHolder holder = (ManagerViewHolder) viewHolder;
            holder.binding.nameText.setText(item.name);
            holder.binding.timeText.setText(item.getTimeFormattedLabeled());
            // The same listener type serves edit and delete; the last argument tells them apart,
            // and each button sends to its own subject.
            holder.binding.editButton.setOnClickListener(new PomodoroItemClickListener(item, holder, editClicks, 0));
            holder.binding.deleteButton.setOnClickListener(new PomodoroItemClickListener(item, holder, deleteClicks, 1));
            // Pressing the handle pushes this holder onto dragStarts so a drag can start from it.
            holder.binding.moveButton.setOnTouchListener(new MovingTouchListener(dragStarts, holder, 0));
        } else if (viewHolder instanceof TimerViewHolder) {
            TimerViewHolder holder = (TimerViewHolder) viewHolder;
            holder.binding.getRoot().setOnClickListener(new ActionClickListener(addClicks, 0));
            // The help icon shows the tooltip.
            holder.binding.image.setOnClickListener(new ClickDispatcher(holder, 1));
        } else {
            PomodoroCardViewHolder holder = (PomodoroCardViewHolder) viewHolder;
            // A recycled holder may still carry the interval of the item it showed before;
            // disposing it stops that item's ticks from redrawing this card.
            if (holder.scheduler != null) {
                holder.scheduler.dispose();
            }
            holder.pomodoroModel = item;
            holder.binding.messageText.setText(item.name);
            PomodoroUpdateObserver updater = new PomodoroUpdateObserver(holder);
            // Draws the item once right away, because the interval's first tick comes only after
            // one second.
            updater.accept(item);
            holder.binding.titleText.setEnabled(true);
            ((View) holder.binding.secondaryButton).setEnabled(true);
            ((View) holder.binding.secondaryButton).setOnClickListener(new TogglePlayPauseClickListener(holder, itemClicks, 0));
            // Only running items tick; any other card stays as drawn above.
            if (item.isRunning()) {
                // The remaining time follows the clock: what is left until the wall-clock end.
                holder.scheduler = Observable.interval(1L, TimeUnit.SECONDS)
                        .map(tick -> {
                            // Runs on the interval's background scheduler and writes into the item
                            // itself. Example: timeToEnd 10000 and now 7500 give 2500; once the
                            // clock passes the end, the value stays at 0.
                            item.timeRan = Math.max(0L, item.timeToEnd - computeTimePomodoro.timeRepository.now());
                            item.setTimeRanFormatted();
                            return item;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            updater.accept(it);
                            // Disposing before emitting makes zero the last tick, so stateUpdates
                            // gets the finished item once from this interval.
                            if (it.timeRan == 0L) {
                                holder.scheduler.dispose();
                                stateUpdates.onNext(it);
                            }
                        });
                // Only added here; the composite keeps it until the caller clears or disposes it.
                disposables.add(holder.scheduler);
            }
        }
    }
}
