/*
 * Holder for the image-card row: bind wires a tap on the card container to an ActionClickListener
 * on the shared publisher, and a tap on the image to a ClickDispatcher given this holder and case
 * 3.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import android.view.View;

import app.screens.ClickDispatcher;
import pomodoro.ui.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import timer.binding.ImageCardBinding;

public final class CardTimerHolder extends PublisherHolder {
    public ImageCardBinding binding;

    public static final int viewType = 0;
    public CardTimerHolder(ImageCardBinding binding) {
        super((View) binding.container);
        this.binding = binding;
    }

    @Override
    public void bind(PublishSubject<Object> anyPublisher) {
        // A null publisher throws here, before either listener is attached.
        Intrinsics.checkNotNullParameter(anyPublisher, "anyPublisher");
        // Tapping the card publishes through the shared publisher; the 1 selects a case inside
        // ActionClickListener.
        ((View) binding.container).setOnClickListener(new ActionClickListener(anyPublisher, 1));
        binding.image.setOnClickListener(new ClickDispatcher(this, 3));
    }
}
