/*
 * Draws a progress indicator by handing the painting to a renderer (the track, then the
 * background, then one segment per colour) with colours and spans taken from a shared drawing
 * state. The constructor points both helpers back at this drawable. setVisible also stops or
 * starts that state's animation.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

import drawing.DrawingState;

public final class ProgressDrawable<S extends BaseProgressIndicatorSpec> extends BaseProgressDrawable {

    public ProgressSpec<S> renderer;

    public DrawingState drawingState;

    public ProgressDrawable(Context context, BaseProgressIndicatorSpec spec, ProgressSpec<S> renderer, DrawingState drawingState) {
        super(context, spec);
        this.renderer = renderer;
        // Back-references let the renderer and the state reach this drawable, so each instance
        // should belong to only one drawable.
        this.renderer.drawable = this;
        this.drawingState = drawingState;
        this.drawingState.owner = this;
    }

    // region Drawable

    @Override public void draw(Canvas canvas) {
        Rect clipBounds = new Rect();
        // getClipBounds returns false when the clip is empty, so nothing is painted while bounds
        // are empty, the drawable is hidden or the clip is empty.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(clipBounds)) {
            // Draw background
            canvas.save();
            renderer.drawTrack(canvas, getGrowFraction());
            renderer.drawBackground(canvas, paint);
            // Draw segments
            for (int i = 0; i < drawingState.colors.length; i++) {
                // positions holds a start/end pair for each colour: colour i reads entries 2i and
                // 2i+1, so i = 1 reads positions[2] and positions[3]. The array must hold at least
                // twice as many entries as there are colours.
                renderer.drawSegment(canvas, paint, drawingState.positions[i * 2],
                        drawingState.positions[(i * 2) + 1], drawingState.colors[i]);
            }
            // Undoes any canvas changes the renderer made since the save above.
            canvas.restore();
        }
    }

    @Override public int getIntrinsicWidth() {
        return renderer.getPreferredWidth();
    }

    @Override public int getIntrinsicHeight() {
        return renderer.getPreferredHeight();
    }

    // endregion

    // region Animations

    @Override
    public boolean setVisible(boolean visible, boolean restart, boolean loadingAnimation) {
        boolean changed = super.setVisible(visible, restart, loadingAnimation);
        // Once the base class reports no running animation, the state's animation is stopped as
        // well.
        if (!isRunning()) {
            drawingState.stop();
        }
        float animatorScale = AnimationScale.getScale(context.getContentResolver());
        // On API 21 and lower, with a non-zero animator scale, the state is started whenever the
        // drawable becomes visible, even without a loading animation.
        boolean animatorRequired = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP && animatorScale > 0;
        if (visible && (loadingAnimation || animatorRequired)) {
            drawingState.start();
        }
        return changed;
    }

    // endregion
}
