/*
 * View holder for one pomodoro card, built on a LoadingBinding whose root layout becomes the item
 * view. pomodoroModel must be assigned before cancelTimer or startPomodoro runs, because each read
 * of it throws an uninitialized-property exception while it is null. startPomodoro first disposes
 * any running subscription and stamps the row's adapter position on the model. It then plays a
 * short pulse on the title, shows the model's formatted run time, and disables the title and
 * secondary button. Finally it emits the model to the toggle publisher.
 */
package pomodoro.ui;

import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatorHolder;
import app.animation.TimerScaleAnimator;
import app.pomodoro.time.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import model.PomodoroItem;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import timer.binding.LoadingBinding;

public final class PomodoroCardViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_ID;

    /**
     * Subscription that cancelTimer disposes while the model is running.
     */
    public Disposable scheduler;
    public PomodoroItem pomodoroModel;

    public AnimatorHolder animator;

    public LoadingBinding binding;

    static {
        TYPE_ID = 0;
    }

    public PomodoroCardViewHolder(LoadingBinding loadingBinding) {
        super(loadingBinding.getRootLayout());
        binding = loadingBinding;
    }

    public final void cancelTimer() {
        PomodoroItem pomodoroModel = this.pomodoroModel;
        if (pomodoroModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pomodoroModel");
            throw null;
        }
        // Disposal is skipped when the model is not running, even if scheduler is set; a null
        // scheduler is also tolerated.
        if (pomodoroModel.isRunning()) {
            Disposable disposable = this.scheduler;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    public final void startPomodoro(PublishSubject<PomodoroItem> togglePlayPausePublisher) {
        cancelTimer();
        PomodoroItem pomodoroModel = this.pomodoroModel;
        if (pomodoroModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pomodoroModel");
            throw null;
        }
        // getAdapterPosition reads the row's current position. It is RecyclerView.NO_POSITION (-1)
        // when the holder no longer maps to a valid adapter slot.
        pomodoroModel.position = getAdapterPosition();
        PomodoroItem pomodoroModel2 = this.pomodoroModel;
        if (pomodoroModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pomodoroModel");
            throw null;
        }
        TextView textViewPomodoroTimeRan = this.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textViewPomodoroTimeRan, "binding.titleText");
        // Pulse: the title scales to 0.95 over 100 ms, then one reversed repeat brings it back,
        // 200 ms in all.
        TimerScaleAnimator.Builder scaleAnimatorBuilder = new TimerScaleAnimator.Builder(textViewPomodoroTimeRan);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.95f);
        Intrinsics.checkNotNullExpressionValue(scaleX, "ofFloat(\n               …  0.95F\n                )");
        scaleAnimatorBuilder.scaleXValues = scaleX;
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.95f);
        Intrinsics.checkNotNullExpressionValue(scaleY, "ofFloat(\n               …  0.95F\n                )");
        scaleAnimatorBuilder.scaleYValues = scaleY;
        scaleAnimatorBuilder.setDuration(100L);
        scaleAnimatorBuilder.setRepeatCount(1);
        scaleAnimatorBuilder.setRepeatMode(android.animation.ValueAnimator.REVERSE);
        scaleAnimatorBuilder.build().animator.start();
        BaseModel baseModel = this.pomodoroModel;
        if (baseModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pomodoroModel");
            throw null;
        }
        baseModel.setTimeRanFormatted();
        TextView textView = this.binding.titleText;
        BaseModel baseModel2 = this.pomodoroModel;
        if (baseModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pomodoroModel");
            throw null;
        }
        textView.setText(baseModel2.getTimeRanFormatted());
        this.binding.titleText.setEnabled(false);
        ((View) this.binding.secondaryButton).setEnabled(false);
        PomodoroItem pomodoroModel3 = this.pomodoroModel;
        if (pomodoroModel3 != null) {
            // Emitted last, so subscribers receive a model whose position is already set.
            togglePlayPausePublisher.onNext(pomodoroModel3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pomodoroModel");
            throw null;
        }
    }
}
