package view;

import android.view.View;

/**
 * Callbacks fired when a view is attached to or detached from a window.
 */
public interface ViewAttachStateListener {
    /** @param view the View that is attached to the window */
    void onViewAttachedToWindow(View view);
    /** @param view the View that is detached from the window */
    void onViewDetachedFromWindow(View view);
}
