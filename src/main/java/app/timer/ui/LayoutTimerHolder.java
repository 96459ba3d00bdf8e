/*
 * Holder that wraps either an ImageCardBinding or a CardBinding; the constructor used sets caseId
 * (0 or 1), and bind relies on it to cast the stored binding back. For either layout, a tap on the
 * root goes to an ActionClickListener on the shared publisher and a tap on the image goes to a
 * ClickDispatcher holding this holder. The case numbers are 2 and 4 for the image card and 3 and 5
 * for the plain card.
 */
package app.timer.ui;

import android.view.View;
import io.reactivex.subjects.PublishSubject;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.screens.ClickDispatcher;
import pomodoro.ui.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import timer.binding.CardBinding;
import timer.binding.ImageCardBinding;

public final class LayoutTimerHolder extends PublisherHolder {
        /**
         * Typed as Object because it holds either binding; it must stay the type that matches
         * caseId, or the cast in bind throws ClassCastException.
         */
        public Object binding;
        public static final int viewType = 0;
    public final int caseId;

    public LayoutTimerHolder(ImageCardBinding binding) {
        super((View) binding.container);
        caseId=0;
        this.binding = binding;
    }

    public LayoutTimerHolder(CardBinding binding) {
        super(binding.getRootLayout());
        caseId=1;
        this.binding = binding;
    }

    @Override
    public void bind(PublishSubject anyPublisher) {
        CardBinding cardBinding;
        switch (this.caseId) {
            case 0:
                ImageCardBinding imageCardBinding;
                Intrinsics.checkNotNullParameter(anyPublisher, "anyPublisher");
                imageCardBinding = (ImageCardBinding) this.binding;
                ((ConstraintLayout)imageCardBinding.container).setOnClickListener(
                        new ActionClickListener(anyPublisher, 2));
                imageCardBinding = (ImageCardBinding) this.binding;
                imageCardBinding.image.setOnClickListener(
                        new ClickDispatcher(this, 4));
                return;
            default:
                Intrinsics.checkNotNullParameter(anyPublisher, "anyPublisher");
                cardBinding = (CardBinding) this.binding;
                cardBinding.getRootLayout().setOnClickListener(new ActionClickListener(anyPublisher, 3));
                cardBinding = (CardBinding) this.binding;
                cardBinding.image.setOnClickListener(
                        new ClickDispatcher(this, 5));
        }
    }
}
