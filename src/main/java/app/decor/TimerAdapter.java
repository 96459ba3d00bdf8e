/*
 * Builds the rows of a timer list from an in-memory list of TimerModel objects, where each model's
 * viewHolderType picks both the layout to inflate and the binding logic used. onCreateViewHolder
 * inflates one of six layouts, checks each required child view, wraps the views in a binding and a
 * holder, and fails with the missing view's resource name if any child is absent. onBindViewHolder
 * hands timer rows and add-timer rows the adapter's shared PublishSubjects, mapper, time use case
 * and CompositeDisposable, and fills the modify row (type 6) inline. Clicks therefore become
 * events on these subjects instead of calls back into the adapter. updateTimer swaps one model by
 * id, and onViewRecycled lets timer holders release what they hold when their view is recycled.
 */
package app.decor;

import kotlin.Pair;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Completable;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welrara.oras.R;

import app.timer.usecase.TimeUseCase;
import app.timer.ui.CardTimerHolder;
import app.timer.ui.EditClickListener;
import app.timer.ui.LayoutTimerHolder;
import app.timer.ui.PublisherHolder;
import app.timer.ui.TimerItemBaseHolder;
import app.timer.ui.TimerRowHolder;
import app.timer.ui.TimerViewHolder;
import timer.TimerModel;
import timer.binding.ImageCardBinding;
import timer.binding.CardBinding;
import timer.binding.LoadingBinding;
import timer.binding.ProgressBinding;
import ui.colors.ColorPalette;
import mapper.TimerModelMapper;
import pomodoro.ui.MovingTouchListener;
import app.dispatch.TimerCallback;
import app.pomodoro.time.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The adapter owns the timers list and the subjects, and holders only receive references to them
 * during binding, so every row of a kind emits into the same stream.
 */
public final class TimerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Passed to each timer holder's bind call together with the mapper and the disposable
    * container.
    */
   public TimeUseCase computeTimeTimer;
   public TimerModelMapper timerModelMapper;
   /**
    * Shared with every timer holder on bind, so any subscriptions a holder adds to it live in one
    * container owned by the caller.
    */
   public CompositeDisposable compositeDisposable;
   /**
    * Adapter positions index straight into this list, so its order is the on-screen order and its
    * size is the item count.
    */
   public final ArrayList<TimerModel> timers;
   /**
    * Event streams that the holders feed from user actions; a PublishSubject delivers only events
    * emitted after a subscriber attaches, so subscribers should attach before rows are bound.
    */
   public PublishSubject<TimerModel> togglePublisher;
   public final PublishSubject<TimerModel> pausePublisher;
   public final PublishSubject<TimerModel> resetPublisher;
   public final PublishSubject<TimerModel> deletePublisher;
   public final PublishSubject<TimerModel> editPublisher;
   /**
    * Typed as Object because the add-timer rows emit no model, only the fact that the add card was
    * used.
    */
   public final PublishSubject<Object> addPublisher;
   public final PublishSubject<TimerModel> indicatorPublisher;
   public final PublishSubject<Pair<TimerModel, TimerModel>> rangePublisher;
   /**
    * Carries the holder itself, not a model, so a subscriber can start a drag on that row.
    */
   public final PublishSubject<RecyclerView.ViewHolder> movingPublisher;

   /**
    * All subjects are created here once, so the same instances stay valid for the adapter's whole
    * life and across every rebind.
    */
   public TimerAdapter(TimeUseCase computeTimeTimer, TimerModelMapper timerModelMapper, CompositeDisposable compositeDisposable) {
      super();
      this.computeTimeTimer = computeTimeTimer;
      this.timerModelMapper = timerModelMapper;
      this.compositeDisposable = compositeDisposable;
      this.timers = new ArrayList<>();
      this.togglePublisher = PublishSubject.create();
      this.pausePublisher = PublishSubject.create();
      this.resetPublisher = PublishSubject.create();
      this.deletePublisher = PublishSubject.create();
      this.editPublisher = PublishSubject.create();
      this.addPublisher = PublishSubject.create();
      this.indicatorPublisher = PublishSubject.create();
      this.rangePublisher = PublishSubject.create();
      this.movingPublisher = PublishSubject.create();
   }

   @Override
   public long getItemId(int position) {
      // Returns the model's own id, so the id stays with the timer even when it moves to another
      // position.
      return this.timers.get(position).id;
   }

   @Override
   public int getItemViewType(int position) {
      // The type stored on the model is the only input; onCreateViewHolder and onBindViewHolder
      // both branch on this same value, so a model whose type changes also changes the row kind
      // used for it.
      TimerModel timer = this.timers.get(position);
      return timer.viewHolderType;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Ids reported when a required child view is missing from the inflated layout
      int missingTimerViewId = R.id.textViewTimerTimeRan;
      // Each default names the one child whose absence no else branch records: the time-ran text
      // for types 1 and 4, the time-to-ran text for type 6, and the name text for types 2, 5 and
      // 7. For example, if textViewTimerTimeRan is null in type 1, its if simply fails and the
      // default is reported.
      int missingModifyViewId = R.id.textViewTimerTimeToRan;
      int missingAddViewId = R.id.textViewTimerName;
      // Type 1 is the compact timer card; attachToRoot is false because RecyclerView adds the view
      // itself.
      if (viewType == 1) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer_item, parent, false);
         // The root is cast before any lookup, so a layout whose root is not a CardView fails here
         // with ClassCastException rather than with the missing-view message.
         CardView card = (CardView) view;
         // Children are looked up in a fixed order and the first null stops the chain, so the
         // error names only the first missing view even when several are absent.
         ImageView imageViewDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewDelete);
         if (imageViewDelete != null) {
            ImageView imageViewIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewIndicator);
            if (imageViewIndicator != null) {
               ImageView imageViewReset = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewReset);
               if (imageViewReset != null) {
                  ImageView imageViewTogglePlayAndPause = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewTogglePlayAndPause);
                  if (imageViewTogglePlayAndPause != null) {
                     CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                           R.id.progressBar);
                     if (progressBar != null) {
                        TextView textViewTimerName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerName);
                        if (textViewTimerName != null) {
                           TextView textViewTimerTimeRan = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerTimeRan);
                           if (textViewTimerTimeRan != null) {
                              TextView textViewTimerTimeToRan = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerTimeToRan);
                              if (textViewTimerTimeToRan != null) {
                                 // The root is passed twice, once as the binding root and once as
                                 // the container view.
                                 ProgressBinding binding = new ProgressBinding(card, card, imageViewDelete,
                                       imageViewIndicator, imageViewReset, imageViewTogglePlayAndPause, progressBar,
                                       textViewTimerName, textViewTimerTimeRan, textViewTimerTimeToRan);
                                 // This passes a second null argument, unlike the type 4 branch.
                                 // Both branches still produce a TimerViewHolder over the same
                                 // ProgressBinding shape.
                                 return new TimerViewHolder(binding, null);
                              }
                              missingTimerViewId = R.id.textViewTimerTimeToRan;
                           }
                        } else {
                           missingTimerViewId = R.id.textViewTimerName;
                        }
                     } else {
                        missingTimerViewId = R.id.progressBar;
                     }
                  } else {
                     missingTimerViewId = R.id.imageViewTogglePlayAndPause;
                  }
               } else {
                  missingTimerViewId = R.id.imageViewReset;
               }
            } else {
               missingTimerViewId = R.id.imageViewIndicator;
            }
         } else {
            missingTimerViewId = R.id.imageViewDelete;
         }
         // Reaching this point means a lookup failed; the id is turned into its resource name so
         // the message reads as a name instead of a bare integer.
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingTimerViewId));
         // Thrown as a NullPointerException, so creation never hands back a holder with unbound
         // views.
         throw new NullPointerException(message);
      }
      // Type 2 is the compact add-timer card: the root is the card itself and only the icon,
      // tooltip and name views are required.
      if (viewType == 2) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_timer_item, parent, false);
         CardView card = (CardView) view;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
         if (imageView != null) {
            ImageView imageViewTooltip = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewTooltip);
            if (imageViewTooltip != null) {
               TextView textViewTimerName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerName);
               if (textViewTimerName != null) {
                  // The trailing 0 here, and the 1 used for the expanded layout, tell the two
                  // ImageCardBinding variants apart. The card-rooted one pairs with
                  // CardTimerHolder and the constraint-rooted one with LayoutTimerHolder.
                  ImageCardBinding binding = new ImageCardBinding(card, card, imageView, imageViewTooltip,
                        textViewTimerName, 0);
                  return new CardTimerHolder(binding);
               }
            } else {
               missingAddViewId = R.id.imageViewTooltip;
            }
         } else {
            missingAddViewId = R.id.imageView;
         }
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingAddViewId));
         throw new NullPointerException(message);
      }
      // Type 4 reuses ProgressBinding with a ConstraintLayout root. Here delete, reset and toggle
      // are looked up as plain Views, not ImageViews.
      if (viewType == 4) {
         View view = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_expanded_timer_item, parent, false);
         // Same nine views as type 1, but the root must be a ConstraintLayout.
         ConstraintLayout layout = (ConstraintLayout) view;
         View imageViewDelete = ViewBindings.findChildViewById(view, R.id.imageViewDelete);
         if (imageViewDelete != null) {
            ImageView imageViewIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewIndicator);
            if (imageViewIndicator != null) {
               View imageViewReset = ViewBindings.findChildViewById(view, R.id.imageViewReset);
               if (imageViewReset != null) {
                  View imageViewTogglePlayAndPause = ViewBindings.findChildViewById(view, R.id.imageViewTogglePlayAndPause);
                  if (imageViewTogglePlayAndPause != null) {
                     CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view,
                           R.id.progressBar);
                     if (progressBar != null) {
                        TextView textViewTimerName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerName);
                        if (textViewTimerName != null) {
                           TextView textViewTimerTimeRan = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerTimeRan);
                           if (textViewTimerTimeRan != null) {
                              TextView textViewTimerTimeToRan = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerTimeToRan);
                              if (textViewTimerTimeToRan != null) {
                                 ProgressBinding binding = new ProgressBinding(layout, layout, imageViewDelete,
                                       imageViewIndicator, imageViewReset, imageViewTogglePlayAndPause, progressBar,
                                       textViewTimerName, textViewTimerTimeRan, textViewTimerTimeToRan);
                                 return new TimerViewHolder(binding);
                              }
                              missingTimerViewId = R.id.textViewTimerTimeToRan;
                           }
                        } else {
                           missingTimerViewId = R.id.textViewTimerName;
                        }
                     } else {
                        missingTimerViewId = R.id.progressBar;
                     }
                  } else {
                     missingTimerViewId = R.id.imageViewTogglePlayAndPause;
                  }
               } else {
                  missingTimerViewId = R.id.imageViewReset;
               }
            } else {
               missingTimerViewId = R.id.imageViewIndicator;
            }
         } else {
            missingTimerViewId = R.id.imageViewDelete;
         }
         // Same message and exception as the other branches, but reached through the type 4 lookup
         // chain.
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingTimerViewId));
         throw new NullPointerException(message);
      }
      // Type 7 differs from type 2 in that the card is a child found by id inside the layout, not
      // the root itself.
      if (viewType == 7) {
         View view = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_modify_add_timer_item, parent, false);
         CardView cardViewContainer = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewContainer);
         if (cardViewContainer != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
               ImageView imageViewTooltip = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewTooltip);
               if (imageViewTooltip != null) {
                  TextView textViewTimerName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerName);
                  if (textViewTimerName != null) {
                     // The root is cast only after every child is found, so a missing child is
                     // reported before any ClassCastException.
                     ConstraintLayout layout = (ConstraintLayout) view;
                     // Unlike types 2 and 5, this one builds a CardBinding, though it returns the
                     // same LayoutTimerHolder kind as type 5.
                     CardBinding binding = new CardBinding(layout, cardViewContainer,
                           imageView, imageViewTooltip, textViewTimerName, 1);
                     return new LayoutTimerHolder(binding);
                  }
               } else {
                  missingAddViewId = R.id.imageViewTooltip;
               }
            } else {
               missingAddViewId = R.id.imageView;
            }
         } else {
            missingAddViewId = R.id.cardViewContainer;
         }
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingAddViewId));
         throw new NullPointerException(message);
      }
      // Type 5 is the add-timer card inside a ConstraintLayout root, bound through
      // ImageCardBinding and LayoutTimerHolder.
      if (viewType == 5) {
         View view = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.item_expanded_add_timer_item, parent, false);
         ConstraintLayout layout = (ConstraintLayout) view;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
         if (imageView != null) {
            ImageView imageViewTooltip = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewTooltip);
            if (imageViewTooltip != null) {
               TextView textViewTimerName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerName);
               if (textViewTimerName != null) {
                  ImageCardBinding binding = new ImageCardBinding(layout, layout, imageView, imageViewTooltip,
                        textViewTimerName, 1);
                  return new LayoutTimerHolder(binding);
               }
            } else {
               missingAddViewId = R.id.imageViewTooltip;
            }
         } else {
            missingAddViewId = R.id.imageView;
         }
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingAddViewId));
         throw new NullPointerException(message);
      }
      // Any type outside 1, 2, 4, 5, 6 and 7 (3 or 0, for example) is rejected here before
      // anything is inflated.
      if (viewType != 6) {
         throw new IllegalArgumentException();
      }
      // Type 6 is the modify row, with delete, edit and move buttons around a card holding the
      // indicator, name and time-to-ran text.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_timer, parent, false);
      Button buttonDelete = (Button) ViewBindings.findChildViewById(view, R.id.buttonDelete);
      if (buttonDelete != null) {
         Button buttonEdit = (Button) ViewBindings.findChildViewById(view, R.id.buttonEdit);
         if (buttonEdit != null) {
            Button buttonMove = (Button) ViewBindings.findChildViewById(view, R.id.buttonMove);
            if (buttonMove != null) {
               CardView cardViewContainer = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewContainer);
               if (cardViewContainer != null) {
                  ImageView imageViewIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewIndicator);
                  if (imageViewIndicator != null) {
                     TextView textViewTimerName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerName);
                     if (textViewTimerName != null) {
                        TextView textViewTimerTimeToRan = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTimerTimeToRan);
                        if (textViewTimerTimeToRan != null) {
                           ConstraintLayout layout = (ConstraintLayout) view;
                           // Binds the buttons, card, indicator and two texts in lookup order
                           // under the ConstraintLayout root.
                           LoadingBinding binding = new LoadingBinding(layout, buttonDelete, buttonEdit,
                                 buttonMove, cardViewContainer, imageViewIndicator, textViewTimerName,
                                 textViewTimerTimeToRan);
                           return new TimerRowHolder(binding);
                        }
                     } else {
                        missingModifyViewId = R.id.textViewTimerName;
                     }
                  } else {
                     missingModifyViewId = R.id.imageViewIndicator;
                  }
               } else {
                  missingModifyViewId = R.id.cardViewContainer;
               }
            } else {
               missingModifyViewId = R.id.buttonMove;
            }
         } else {
            missingModifyViewId = R.id.buttonEdit;
         }
      } else {
         missingModifyViewId = R.id.buttonDelete;
      }
      // As in the other branches, the message names the first required child that was not found.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingModifyViewId));
      throw new NullPointerException(message);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The switch uses the model's type, not the holder's class, so the holder passed in must be
      // the kind created for that same type, or the casts below throw ClassCastException.
      TimerModel timer = this.timers.get(position);
      switch (timer.viewHolderType) {
         case 1: {
            TimerItemBaseHolder itemHolder = (TimerItemBaseHolder)holder;
            TimerModel model = this.timers.get(position);
            // The holder gets every timer stream and the shared services in one call; what it
            // subscribes to and how it formats times is decided inside bind.
            itemHolder.bind(model, this.togglePublisher, this.pausePublisher, this.resetPublisher, this.deletePublisher, this.editPublisher, this.indicatorPublisher, this.movingPublisher, this.timerModelMapper, this.computeTimeTimer, this.compositeDisposable);
            break;
         }
         // The expanded timer row binds exactly like type 1; only the layout made in
         // onCreateViewHolder differs.
         case 4: {
            TimerItemBaseHolder itemHolder = (TimerItemBaseHolder)holder;
            TimerModel model = this.timers.get(position);
            itemHolder.bind(model, this.togglePublisher, this.pausePublisher, this.resetPublisher, this.deletePublisher, this.editPublisher, this.indicatorPublisher, this.movingPublisher, this.timerModelMapper, this.computeTimeTimer, this.compositeDisposable);
            break;
         }
         // All three add-timer layouts share one binding path, and each only needs the add stream.
         case 2:
         case 5:
         case 7:
            ((PublisherHolder)holder).bind(this.addPublisher);
            break;
         case 6: {
            TimerRowHolder rowHolder = (TimerRowHolder)holder;
            TimerModel model = this.timers.get(position);
            PublishSubject<TimerModel> deletePublisher = this.deletePublisher;
            PublishSubject<TimerModel> editPublisher = this.editPublisher;
            PublishSubject<RecyclerView.ViewHolder> moving = this.movingPublisher;
            // The model is stored on the holder before anything else, since the listeners below
            // get the holder and read the model from it when the row is used.
            rowHolder.timerModel = model;
            model.setTimeRanFormatted();
            TextView textViewTimerName = rowHolder.binding.titleText;
            textViewTimerName.setText(rowHolder.timerModel.name);
            Button buttonDelete = (Button) rowHolder.binding.primaryButton;
            // Delete is enabled only while the model reports itself modifiable, so the same row
            // can show a disabled delete button.
            buttonDelete.setEnabled(rowHolder.timerModel.isModifiable());
            TimerModel current = rowHolder.timerModel;
            // Formats the time-to-ran value before getTimeFormatted is read on the next lines, so
            // the text shown is the one set by this call.
            current.setFormattedTimes(current.timeToRan);
            TextView textViewTimerTimeToRan = rowHolder.binding.messageText;
            BaseModel displayed = rowHolder.timerModel;
            // Sets the time-to-ran text from the formatted value prepared just above.
            textViewTimerTimeToRan.setText(displayed.getTimeFormatted());
            ((Button) rowHolder.binding.secondaryButton).setOnClickListener(new EditClickListener(rowHolder, editPublisher, 0));
            ((Button) rowHolder.binding.tertiaryButton).setOnTouchListener(new MovingTouchListener(moving, rowHolder, 2));
            ((Button) rowHolder.binding.primaryButton).setOnClickListener(new EditClickListener(rowHolder, deletePublisher, 1));
            // The edit listener, the move touch listener and the delete listener are set again on
            // every bind, replacing those left by the model the view showed before.
            LoadingBinding binding = rowHolder.binding;
            ImageView imageViewIndicator = binding.image;
            // The color id is resolved through the row's own context, so the indicator tint
            // follows that context's resources.
            Context context = binding.getRoot().getContext();
            ColorPalette.Companion palette = ColorPalette.companion;
            // The model's color key is mapped to a color resource by the palette, then resolved
            // and applied as a color filter on the indicator image.
            imageViewIndicator.setColorFilter(ContextCompat.getColor(context, palette.colorResource(rowHolder.timerModel.color)));
            break;
         }
         // Reached only by a type that is not listed above; the same set of types is accepted by
         // onCreateViewHolder.
         default:
            throw new IllegalArgumentException();
      }

   }

   @Override
   public int getItemCount() {
      // Zero for an empty list, so nothing is created or bound until timers holds models.
      return this.timers.size();
   }

   /**
    * Nothing runs when this method is called; Completable.fromAction runs the callback only when
    * the result is subscribed, and again on each new subscription.
    */
   public final Completable createTimersObservable(ArrayList<TimerModel> timerModels) {
      // The callback gets this adapter and the given models, so any update it makes happens on the
      // thread where the Completable is subscribed.
      TimerCallback callback = new TimerCallback(this, timerModels, 8);
      return Completable.fromAction(callback);
   }

   /**
    * Finds the stored model whose id equals the incoming one and puts the new object in its slot,
    * leaving the list order unchanged.
    */
   public final void updateTimer(TimerModel timer) {
      ArrayList<TimerModel> timers = this.timers;
      Iterator<TimerModel> iterator = timers.iterator();
      TimerModel found = null;
      while (iterator.hasNext()) {
         TimerModel element = iterator.next();
         // Ids are compared with ==, and the first match wins when more than one model has the
         // same id.
         if (element.id == timer.id) {
            found = element;
            break;
         }
      }

      // If no model has the id, found stays null, indexOf returns -1 and set throws
      // IndexOutOfBoundsException.
      timers.set(timers.indexOf(found), timer);
      // The refresh goes to the position stored on the incoming model, not to the index found
      // above, so that field must hold the row's current position.
      this.notifyItemChanged(timer.viewHolderPosition);
   }

   /**
    * Runs when RecyclerView recycles a row's view, before the holder is reused for another model.
    */
   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      // Add-timer and modify-row holders are skipped; only holders that extend TimerItemBaseHolder
      // have a release step.
      TimerItemBaseHolder it = holder instanceof TimerItemBaseHolder ? (TimerItemBaseHolder)holder : null;
      if (it != null) {
         // Lets the timer holder drop what its bind call set up, so a recycled holder stops acting
         // for the model it showed before.
         it.release();
      }

   }
}
