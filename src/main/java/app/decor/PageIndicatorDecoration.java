/*
 * Adds a band under each list item and, over the finished list, draws a row of equal gray
 * segments, one per adapter item, centred across the width. It then highlights the page from the
 * first visible item and how far that item's left edge has scrolled past zero, splitting the
 * highlight between that segment and the next one while a swipe is in progress. It needs an
 * adapter and a LinearLayoutManager, and both are cast and null-checked on every draw.
 */
package app.decor;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Draws one line per item and highlights the current page, sliding with the scroll
public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once from system resources when the class loads, not from the view's own context.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public final int bottomOffset;
    public final float dotSize;
    public final float dotSpacing;
    public final Interpolator interpolator;
    public final Paint paint;

    public PageIndicatorDecoration() {
        float scale = density;
        // Sizes are in dp. At a density of 2, the band and segment length are 32 px, the gap is 8
        // px and the stroke is 4 px.
        float itemLength = 16 * scale;
        this.bottomOffset = (int) itemLength;
        this.dotSize = itemLength;
        this.dotSpacing = scale * 4;
        this.interpolator = new AccelerateDecelerateInterpolator();
        Paint paint = new Paint();
        this.paint = paint;
        // Round caps reach half a stroke width past each end of a segment.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * scale);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Any offsets from super are cleared, so each item gets only the bottom band.
        rect.set(0, 0, 0, 0);
        rect.bottom = this.bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int itemCount = adapter.getItemCount();
        // The width is each segment plus the gaps between them. At a density of 2 with 5 items,
        // that is 5·32 + 4·8 = 192 px, so on a 1080 px list firstDotLeft is (1080 − 192) / 2 =
        // 444.
        float totalLength = (this.dotSize * itemCount) + (this.dotSpacing * Math.max(0, itemCount - 1));
        float firstDotLeft = (recyclerView.getWidth() - totalLength) / 2.0f;
        // The lines sit in the middle of the bottomOffset band at the bottom of the list.
        float dotsBottomY = (recyclerView.getHeight() - (((float) this.bottomOffset) / 2.0f));
        this.paint.setColor(-6776680);
        float dotStep = this.dotSize + this.dotSpacing;
        float drawingXPos = firstDotLeft;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(drawingXPos, dotsBottomY, drawingXPos + this.dotSize, dotsBottomY, this.paint);
            drawingXPos += dotStep;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(linearLayoutManager);
        int activePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // With no visible item, only the gray row is drawn.
        if (activePosition == -1) {
            return;
        }
        View activeChild = linearLayoutManager.findViewByPosition(activePosition);
        Integer childLeft = activeChild != null ? Integer.valueOf(activeChild.getLeft()) : null;
        // Throws if the first visible position has no laid-out view.
        Intrinsics.checkNotNull(childLeft);
        int left = childLeft.intValue();
        Integer childWidth = activeChild == null ? null : Integer.valueOf(activeChild.getWidth());
        Intrinsics.checkNotNull(childWidth);
        // Gives the fraction of the page scrolled off to the left. A left of −270 on a 1080 px
        // child gives 0.25, which the interpolator eases to about 0.146.
        float progress = this.interpolator.getInterpolation(((float) (left * -1)) / ((float) childWidth.intValue()));
        this.paint.setColor(-1533829);
        float activeDotStep = this.dotSize + this.dotSpacing;
        boolean settled = false;
        // An exact 0 means the page sits flush, so the whole active segment is lit and no split is
        // drawn.
        if (progress == 0.0f) {
            settled = true;
        }
        if (!settled) {
            float highlightStart = firstDotLeft + (((float) activePosition) * activeDotStep);
            // The active segment's highlight is cut from its left end. At a progress of 0.146 with
            // 32 px segments, it starts about 4.7 px in.
            canvas.drawLine(highlightStart + (progress * this.dotSize), dotsBottomY, highlightStart + this.dotSize, dotsBottomY, this.paint);
            if (activePosition < itemCount - 1) {
                float nextDotStart = highlightStart + activeDotStep;
                // The next segment lights from its left end by the same amount, so the two lit
                // lengths always add up to one segment. The last item has no next segment, so this
                // step is skipped.
                canvas.drawLine(nextDotStart, dotsBottomY, (progress * this.dotSize) + nextDotStart, dotsBottomY, this.paint);
                return;
            }
            return;
        }
        // When settled, the full segment at activePosition is drawn over the gray one.
        float activeDotStart = (activeDotStep * ((float) activePosition)) + firstDotLeft;
        canvas.drawLine(activeDotStart, dotsBottomY, activeDotStart + this.dotSize, dotsBottomY, this.paint);
    }
}
