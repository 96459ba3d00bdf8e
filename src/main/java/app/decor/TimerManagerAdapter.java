/*
 * Backs a RecyclerView of timer groups held in timerManagers, where each model's
 * timerViewHolderType picks how its row looks: a group card (type 1) or a plain nested list (type
 * 3). onCreateViewHolder inflates the layout for that type and gives the holder the adapter's
 * shared CompositeDisposable, TimeUseCase and TimerModelMapper. onBindViewHolder then builds a new
 * nested TimerAdapter for the row, stores it on the model, relays that adapter's publishers into
 * this adapter's PublishSubjects and loads the model's timers into it. Each row's subscriptions
 * sit in a per-bind CompositeDisposable registered in the adapter's composite, so clearing that
 * composite ends them all. replaceTimerManagerModel swaps a model by id and refreshes its row.
 */
package app.decor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrara.oras.R;

import app.timer.rx.TimerManagerAction;
import app.dispatch.TimerCallback;
import timer.binding.ItemTimerManagerBinding;
import timer.binding.RecyclerBinding;
import mapper.TimerModelMapper;
import timer.TimerManagerModel;
import timer.TimerModel;
import pomodoro.ui.MovingTouchListener;
import app.timer.usecase.TimeUseCase;
import app.timer.ui.ManagerClickListener;
import app.timer.ui.SequenceToggleListener;
import app.timer.ui.TimerActionConsumer;
import app.timer.ui.TimerItemAnimator;
import app.timer.ui.TimerItemHolder;
import app.timer.ui.TimerManagerViewHolder;
import app.timer.ui.ToggleEventForwarder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimerManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-wide composite holding one CompositeDisposable per bound row; clearing or disposing
     * it stops every row's relays and timer loading at once.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * These two are passed to every holder in onCreateViewHolder and from there into each row's
     * new TimerAdapter.
     */
    public TimeUseCase computeTimeTimer;
    public TimerModelMapper timerModelMapper;
    /**
     * Receives events from the SequenceToggleListener on each group card's play-in-sequence
     * switch. Like every subject here, it delivers only events emitted after a subscriber has
     * subscribed.
     */
    public final PublishSubject<TimerManagerModel> playInSequencePublisher;
    /**
     * Unlike the other subjects this field is not final; it receives the nested adapters' toggle
     * events from type-1 rows.
     */
    public PublishSubject<Pair<TimerModel, TimerManagerModel>> togglePlayPausePublisher;
    public final PublishSubject<Pair<TimerModel, TimerManagerModel>> editItemPublisher;
    /**
     * Row order is list order: getItemCount, getItemId, getItemViewType and both bind branches
     * index straight into this list. Code that changes it must notify the adapter itself, except
     * through replaceTimerManagerModel.
     */
    @NonNull public final ArrayList<TimerManagerModel> timerManagers;

    /**
     * Fed by the nested adapter's pausePublisher in type-1 rows.
     */
    public final PublishSubject<Pair<TimerModel, TimerManagerModel>> resetPublisher;

    /**
     * Fed by the nested adapter's resetPublisher in type-1 rows.
     */
    public final PublishSubject<Pair<TimerModel, TimerManagerModel>> stopPublisher;

    /**
     * Fed by the nested adapter's deletePublisher in both row types.
     */
    public final PublishSubject<Pair<TimerModel, TimerManagerModel>> deleteItemPublisher;

    /**
     * Fed by the nested adapter's addPublisher in both row types.
     */
    public final PublishSubject<TimerManagerModel> addItemPublisher;
    /**
     * Fed through doOnNext from the nested adapter's indicatorPublisher in type-1 rows.
     */
    public final PublishSubject<TimerModel> resumedPublisher;
    /**
     * This and the next two receive clicks from the delete, full-screen and edit buttons of the
     * group card.
     */
    public final PublishSubject<TimerManagerModel> deletePublisher;
    public final PublishSubject<TimerManagerModel> expandPublisher;
    public final PublishSubject<TimerManagerModel> editPublisher;
    public final PublishSubject<Object> signalPublisher;
    public final PublishSubject<Pair<TimerManagerModel, TimerManagerModel>> timerManagerMovedPublisher;
    /**
     * Fed by the nested adapter's rangePublisher in type-3 rows.
     */
    public final PublishSubject<Pair<TimerModel, TimerModel>> timerItemMovedPublisher;
    /**
     * Receives the holder from the MovingTouchListener on a group card's move button.
     */
    public final PublishSubject<RecyclerView.ViewHolder> timerManagerMoving;

    /**
     * Each check throws NullPointerException naming the parameter. The subjects are created here,
     * once per adapter, so a subscription made to them stays valid while rows are bound, recycled
     * and rebound.
     */
    public TimerManagerAdapter(@NonNull CompositeDisposable compositeDisposable, @NonNull TimeUseCase computeTimeTimer, @NonNull TimerModelMapper timerModelMapper) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(computeTimeTimer, "computeTimeTimer");
        Intrinsics.checkNotNullParameter(timerModelMapper, "timerModelMapper");
        this.compositeDisposable = compositeDisposable;
        this.computeTimeTimer = computeTimeTimer;
        this.timerModelMapper = timerModelMapper;
        this.playInSequencePublisher = PublishSubject.create();
        this.togglePlayPausePublisher = PublishSubject.create();
        this.resetPublisher = PublishSubject.create();
        this.stopPublisher = PublishSubject.create();
        this.deleteItemPublisher = PublishSubject.create();
        this.addItemPublisher = PublishSubject.create();
        this.editItemPublisher = PublishSubject.create();
        this.resumedPublisher = PublishSubject.create();
        this.deletePublisher = PublishSubject.create();
        this.expandPublisher = PublishSubject.create();
        this.editPublisher = PublishSubject.create();
        this.signalPublisher = PublishSubject.create();
        this.timerManagerMovedPublisher = PublishSubject.create();
        this.timerItemMovedPublisher = PublishSubject.create();
        this.timerManagerMoving = PublishSubject.create();
        this.timerManagers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.timerManagers.size();
    }

    /**
     * The row id is the model's id; a position outside timerManagers makes get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public long getItemId(int position) {
        return this.timerManagers.get(position).id;
    }

    /**
     * The model's type must be 1 or 3, because onCreateViewHolder throws IllegalArgumentException
     * for any other value.
     */
    @Override
    public int getItemViewType(int position) {
        return this.timerManagers.get(position).timerViewHolderType;
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from the type: type 1
     * yields TimerManagerViewHolder and type 3 yields TimerItemHolder. Any other holder throws
     * IllegalArgumentException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TimerManagerViewHolder) {
            TimerManagerViewHolder timerManagerHolder = (TimerManagerViewHolder) holder;
            TimerManagerModel timerManager = this.timerManagers.get(position);

            PublishSubject<TimerManagerModel> playInSequencePublisher = this.playInSequencePublisher;
            PublishSubject<Pair<TimerModel, TimerManagerModel>> togglePlayPausePublisher = this.togglePlayPausePublisher;
            PublishSubject<Pair<TimerModel, TimerManagerModel>> resetPublisher = this.resetPublisher;
            PublishSubject<Pair<TimerModel, TimerManagerModel>> stopPublisher = this.stopPublisher;
            PublishSubject<Pair<TimerModel, TimerManagerModel>> deleteItemPublisher = this.deleteItemPublisher;
            PublishSubject<TimerManagerModel> addItemPublisher = this.addItemPublisher;
            PublishSubject<TimerManagerModel> deletePublisher = this.deletePublisher;
            PublishSubject<TimerManagerModel> expandPublisher = this.expandPublisher;
            PublishSubject<Pair<TimerModel, TimerManagerModel>> editItemPublisher = this.editItemPublisher;
            PublishSubject<TimerModel> resumedPublisher = this.resumedPublisher;
            PublishSubject<TimerManagerModel> editPublisher = this.editPublisher;
            PublishSubject<RecyclerView.ViewHolder> timerManagerMovingPublisher = this.timerManagerMoving;

            // Each check throws NullPointerException carrying the quoted name if a subject is
            // null; the constructor sets all of them.
            Intrinsics.checkNotNullParameter(playInSequencePublisher, "playInSequencePublisher");
            Intrinsics.checkNotNullParameter(togglePlayPausePublisher, "togglePlayPausePublisher");
            Intrinsics.checkNotNullParameter(resetPublisher, "resetPublisher");
            Intrinsics.checkNotNullParameter(stopPublisher, "stopPublisher");
            Intrinsics.checkNotNullParameter(deleteItemPublisher, "deleteItemPublisher");
            Intrinsics.checkNotNullParameter(addItemPublisher, "addItemPublisher");
            Intrinsics.checkNotNullParameter(deletePublisher, "deletePublisher");
            Intrinsics.checkNotNullParameter(expandPublisher, "expandPublisher");
            Intrinsics.checkNotNullParameter(editItemPublisher, "editItemPublisher");
            Intrinsics.checkNotNullParameter(resumedPublisher, "resumedPublisher");
            Intrinsics.checkNotNullParameter(editPublisher, "editPublisher");
            Intrinsics.checkNotNullParameter(timerManagerMovingPublisher, "timerManagerMoving");

            // Stores the holder's adapter position, not the position argument; RecyclerView
            // reports NO_POSITION (-1) here while adapter changes are waiting for layout.
            timerManager.viewHolderPosition = timerManagerHolder.getAdapterPosition();
            // The row's subscriptions from its last bind are disposed, and this bind's go into a
            // new group held in the adapter's composite.
            this.compositeDisposable.remove(timerManagerHolder.compositeDisposable);
            timerManagerHolder.compositeDisposable = new CompositeDisposable();
            this.compositeDisposable.add(timerManagerHolder.compositeDisposable);
            // The holder got these from the adapter in onCreateViewHolder; the composite is the
            // row group just created, so the nested adapter's own work is disposed with the row.
            TimeUseCase computeTimeTimer = timerManagerHolder.computeTimeTimer;
            TimerModelMapper timerModelMapper = timerManagerHolder.timerModelMapper;
            CompositeDisposable compositeDisposable = timerManagerHolder.compositeDisposable;
            // Every bind builds a new TimerAdapter and stores it on the model. It must
            // be assigned before getAdapter() below, because the subscriptions and the nested list
            // must all use this same instance.
            TimerAdapter timerItemAdapter = new TimerAdapter(computeTimeTimer, timerModelMapper, compositeDisposable);
            timerManager.timerItemAdapter = timerItemAdapter;

            // The total comes from the model's formatDuration applied to totalTimeToRan, after the
            // fixed "Total Time :" prefix.
            timerManagerHolder.binding.textViewTimerGroupName.setText(timerManager.name);
            timerManagerHolder.binding.textViewTotalTimeToTan.setText("Total Time :" + timerManager.formatDuration(timerManager.totalTimeToRan));

            // The old listener is removed before setChecked, or the programmatic change would fire
            // it and a recycled card would emit to playInSequencePublisher for the model it showed
            // before.
            timerManagerHolder.binding.switchPlayAutomaticallyInSequence.setOnCheckedChangeListener(null);
            timerManagerHolder.binding.switchPlayAutomaticallyInSequence.setChecked(timerManager.playInSequence);
            timerManagerHolder.binding.switchPlayAutomaticallyInSequence.setOnCheckedChangeListener(new SequenceToggleListener(timerManagerHolder, playInSequencePublisher, timerManager));
            // Listeners are replaced on every bind, so each one captures the model this card now
            // shows.
            timerManagerHolder.binding.buttonDelete.setOnClickListener(new ManagerClickListener(deletePublisher, timerManager, 0));
            timerManagerHolder.binding.buttonFullScreen.setOnClickListener(new ManagerClickListener(expandPublisher, timerManager, 1));
            timerManagerHolder.binding.buttonEdit.setOnClickListener(new ManagerClickListener(editPublisher, timerManager, 2));
            timerManagerHolder.binding.buttonMove.setOnTouchListener(new MovingTouchListener(timerManagerMovingPublisher, timerManagerHolder, 3));

            Disposable toggleDisposable;
            TimerAdapter timerAdapter = timerManager.getTimerItemAdapter();
            CompositeDisposable disposables = timerManagerHolder.compositeDisposable;
            Observable toggleObservable = timerAdapter.togglePublisher;
            // Each subscription goes into the holder's CompositeDisposable, the row's group in the
            // adapter's own composite. The subscriptions stay live until the row is bound again or
            // that composite is cleared or disposed.
            toggleDisposable = toggleObservable.subscribe(new TimerActionConsumer(togglePlayPausePublisher, timerManager, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Errors on these relays go to ON_ERROR_MISSING, which passes them to RxJavaPlugins'
            // error handler; completion does nothing.
            Disposable deleteDisposable = timerAdapter.deletePublisher.subscribe(new TimerActionConsumer(deleteItemPublisher, timerManager, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Nested pause events go to this adapter's resetPublisher, and nested reset events go
            // to stopPublisher on the next line.
            Disposable pauseDisposable = timerAdapter.pausePublisher.subscribe(new TimerActionConsumer(resetPublisher, timerManager, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Disposable resetDisposable = timerAdapter.resetPublisher.subscribe(new TimerActionConsumer(stopPublisher, timerManager, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Disposable addDisposable = timerAdapter.addPublisher.subscribe(new TimerActionConsumer(addItemPublisher, timerManager, 7), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Disposable editDisposable = timerAdapter.editPublisher.subscribe(new TimerActionConsumer(editItemPublisher, timerManager, 8), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // doOnNext forwards each indicator event to resumedPublisher; the bare subscribe()
            // only keeps the chain running, and any error goes to RxJavaPlugins.
            Disposable indicatorDisposable = timerAdapter.indicatorPublisher.doOnNext(new ToggleEventForwarder(resumedPublisher, 1)).subscribe();

            disposables.add(toggleDisposable);
            disposables.add(deleteDisposable);
            disposables.add(pauseDisposable);
            disposables.add(resetDisposable);
            disposables.add(addDisposable);
            disposables.add(editDisposable);
            disposables.add(indicatorDisposable);

            RecyclerView recyclerViewTimerItem = timerManagerHolder.binding.recyclerViewTimerItem;
            // The nested list scrolls horizontally and shows this bind's TimerAdapter.
            recyclerViewTimerItem.setAdapter(timerManager.getTimerItemAdapter());
            Context context = timerManagerHolder.binding.root.getContext();
            recyclerViewTimerItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The model owns one ItemTouchHelper; attaching it to a different RecyclerView
            // detaches it from the previous one, and attaching it to the same list again does
            // nothing.
            ItemTouchHelper itemTouchHelper = timerManager.itemTouchHelper;
            itemTouchHelper.attachToRecyclerView(recyclerViewTimerItem);

            // Loads the model's timers into the nested adapter. CallbackCompletableObserver runs
            // the TimerCallback action when the Completable finishes and sends any error to
            // RxJavaPlugins.
            TimerCallback callback = new TimerCallback(timerManager, timerManagerHolder, 11);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(callback);
            timerManager.getTimerItemAdapter().createTimersObservable(timerManager.timers).subscribe(observer);
            // The observer is itself a Disposable, so putting it in the row's group lets a rebind
            // cancel a load that has not finished.
            disposables.add(observer);
        } else if (holder instanceof TimerItemHolder) {
            TimerItemHolder timerItemHolder = (TimerItemHolder) holder;
            TimerManagerModel timerManager = this.timerManagers.get(position);

            PublishSubject<Pair<TimerModel, TimerManagerModel>> deleteItemPublisher = this.deleteItemPublisher;
            PublishSubject<TimerManagerModel> addItemPublisher = this.addItemPublisher;
            PublishSubject<Pair<TimerModel, TimerManagerModel>> editItemPublisher = this.editItemPublisher;
            PublishSubject<Pair<TimerModel, TimerModel>> timerItemMovedPublisher = this.timerItemMovedPublisher;

            // Each check throws NullPointerException carrying the quoted name if the subject is
            // null.
            Intrinsics.checkNotNullParameter(deleteItemPublisher, "deleteItemPublisher");
            Intrinsics.checkNotNullParameter(addItemPublisher, "addItemPublisher");
            Intrinsics.checkNotNullParameter(editItemPublisher, "editPublisher");
            Intrinsics.checkNotNullParameter(timerItemMovedPublisher, "timerItemMoved");

            // The position is recorded on the model at bind time, so later lookups can find this
            // row.
            timerManager.viewHolderPosition = timerItemHolder.getAdapterPosition();
            // Same pattern as the group card: the row's previous group is removed from the
            // adapter's composite, which disposes it, and a new group replaces it.
            this.compositeDisposable.remove(timerItemHolder.compositeDisposable);
            timerItemHolder.compositeDisposable = new CompositeDisposable();
            this.compositeDisposable.add(timerItemHolder.compositeDisposable);
            TimeUseCase computeTimeTimer = timerItemHolder.computeTimeTimer;
            TimerModelMapper timerModelMapper = timerItemHolder.timerModelMapper;
            CompositeDisposable compositeDisposable = timerItemHolder.compositeDisposable;
            // A new nested adapter is built for every bind and stored on the model before the
            // relays below read it back.
            TimerAdapter timerItemAdapter = new TimerAdapter(computeTimeTimer, timerModelMapper, compositeDisposable);
            timerManager.timerItemAdapter = timerItemAdapter;

            Disposable deleteDisposable;
            TimerAdapter timerAdapter = timerManager.getTimerItemAdapter();
            CompositeDisposable disposables = timerItemHolder.compositeDisposable;
            Observable deleteObservable = timerAdapter.deletePublisher;
            deleteDisposable = deleteObservable.subscribe(new TimerActionConsumer(deleteItemPublisher, timerManager, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Disposable addDisposable = timerAdapter.addPublisher.subscribe(new TimerActionConsumer(addItemPublisher, timerManager, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Disposable editDisposable = timerAdapter.editPublisher.subscribe(new TimerActionConsumer(editItemPublisher, timerManager, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Nested move events go to a TimerManagerAction bound to this model, and range events
            // are forwarded to timerItemMovedPublisher.
            Disposable movingDisposable = timerAdapter.movingPublisher.subscribe(new TimerManagerAction(timerManager, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Disposable rangeDisposable = timerAdapter.rangePublisher.subscribe(new ToggleEventForwarder(timerItemMovedPublisher, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

            disposables.add(deleteDisposable);
            disposables.add(addDisposable);
            disposables.add(editDisposable);
            disposables.add(movingDisposable);
            disposables.add(rangeDisposable);

            // LinearLayoutManager with only a context lays the timers out vertically, and
            // TimerItemAnimator animates their changes.
            RecyclerView recyclerViewTimerItem = timerItemHolder.binding.list;
            recyclerViewTimerItem.setAdapter(timerAdapter);
            Context context = timerItemHolder.binding.root.getContext();
            recyclerViewTimerItem.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewTimerItem.setItemAnimator(new TimerItemAnimator());
            // Reattaching moves the model's single ItemTouchHelper onto this row's list.
            timerManager.itemTouchHelper.attachToRecyclerView(recyclerViewTimerItem);

            // The bare subscribe() starts the load with no completion action; any error goes to
            // RxJavaPlugins, and disposing the row's group cancels the load.
            Disposable done = timerAdapter.createTimersObservable(timerManager.timers).subscribe();
            disposables.add(done);

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Type 1 builds an ItemTimerManagerBinding by hand from item_timer_manager, and type 3 builds
     * a RecyclerBinding from item_adding_timer_item; any other type throws
     * IllegalArgumentException. Inflating with the parent but without attaching gives the row the
     * parent's layout params and leaves adding it to RecyclerView.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View rootView = layoutInflater.inflate(R.layout.item_timer_manager, parent, false);
            // Tracks the id of the first child view that could not be found
            int id = R.id.buttonDelete;
            // Each lookup runs only when the one before it succeeded, so at the first null the id
            // variable still names that view.
            Button buttonDelete = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete != null) {
                id = R.id.buttonEdit;
                Button buttonEdit = (Button) ViewBindings.findChildViewById(rootView, id);
                if (buttonEdit != null) {
                    id = R.id.buttonFullScreen;
                    Button buttonFullScreen = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (buttonFullScreen != null) {
                        id = R.id.buttonMove;
                        Button buttonMove = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (buttonMove != null) {
                            id = R.id.recyclerViewTimerItem;
                            RecyclerView recyclerViewTimerItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerViewTimerItem != null) {
                                id = R.id.switchPlayAutomaticallyInSequence;
                                SwitchMaterial switchPlayAutomaticallyInSequence = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                if (switchPlayAutomaticallyInSequence != null) {
                                    id = R.id.textViewTimerGroupName;
                                    TextView textViewTimerGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textViewTimerGroupName != null) {
                                        id = R.id.textViewTotalTimeToTan;
                                        TextView textViewTotalTimeToTan = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textViewTotalTimeToTan != null) {
                                            // The layout's root must be a CardView, or this cast
                                            // throws ClassCastException.
                                            CardView cardView = (CardView) rootView;
                                            ItemTimerManagerBinding binding = new ItemTimerManagerBinding(cardView, buttonDelete, buttonEdit, buttonFullScreen, buttonMove, recyclerViewTimerItem, switchPlayAutomaticallyInSequence, textViewTimerGroupName, textViewTotalTimeToTan);
                                            CompositeDisposable compositeDisposable = this.compositeDisposable;
                                            TimeUseCase computeTimeTimer = this.computeTimeTimer;
                                            TimerModelMapper timerModelMapper = this.timerModelMapper;
                                            // The holder gets the adapter's shared
                                            // CompositeDisposable, use case and mapper. Each bind
                                            // puts a group of its own in that composite and uses
                                            // them to build that row's TimerAdapter.
                                            return new TimerManagerViewHolder(binding, compositeDisposable, computeTimeTimer, timerModelMapper);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // For example, if buttonFullScreen is absent, id still holds R.id.buttonFullScreen and
            // the exception message ends with that resource's full name as getResourceName returns
            // it.
            String missingId = rootView.getResources().getResourceName(id);
            String format = "Missing required view with ID: ".concat(missingId);
            throw new NullPointerException(format);
        } else if (viewType == 3) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View rootView = layoutInflater.inflate(R.layout.item_adding_timer_item, parent, false);
            // The type-3 layout needs only one child, the nested list.
            int id = R.id.recyclerViewTimerItem;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                String missingId = rootView.getResources().getResourceName(id);
                String format = "Missing required view with ID: ".concat(missingId);
                throw new NullPointerException(format);
            } else {
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                RecyclerBinding binding = new RecyclerBinding(layout, list);
                CompositeDisposable compositeDisposable = this.compositeDisposable;
                TimeUseCase computeTimeTimer = this.computeTimeTimer;
                TimerModelMapper timerModelMapper = this.timerModelMapper;
                return new TimerItemHolder(binding, compositeDisposable, computeTimeTimer, timerModelMapper);
            }
        } else {
            // Any view type other than 1 or 3 ends here.
            throw new IllegalArgumentException();
        }
    }

    // Swaps in the model with the same id and refreshes the row of the one it replaces
    public final void replaceTimerManagerModel(@NonNull TimerManagerModel timerManagerModel) {
        // The first model whose id matches wins. Example: ids [4, 7, 9] and an incoming model with
        // id 7 give index 1, so index 1 is replaced and notifyItemChanged(1) runs. If no id
        // matches, found is null, indexOf gives -1 and get(-1) throws IndexOutOfBoundsException
        // before the list changes.
        Intrinsics.checkNotNullParameter(timerManagerModel, "timerManagerModel");
        Iterator iterator = this.timerManagers.iterator();

        // Linear scan: continue skips non-matching ids, and running out of elements leaves found
        // null.
        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                TimerManagerModel candidate = (TimerManagerModel) element;
                if (candidate.id != timerManagerModel.id) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        // The old model is read before the set below replaces it.
        TimerManagerModel timerManagerModelOld = this.timerManagers.get(CollectionsKt.indexOf(this.timerManagers, found));
        // This second scan runs over the same unchanged list, so it lands on the same element and
        // index as the first.
        ArrayList managers = this.timerManagers;
        iterator = managers.iterator();

        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                TimerManagerModel candidate = (TimerManagerModel) element;
                if (candidate.id != timerManagerModel.id) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        int index = CollectionsKt.indexOf(managers, found);
        // Only that one slot changes; the other rows keep their positions and ids.
        managers.set(index, timerManagerModel);
        // The row at the model's list index is refreshed.
        this.notifyItemChanged(index);
    }
}
