/*
 * Measures and lays out bottom navigation items in a single row. onMeasure first fills childWidths
 * with a width for each child, choosing a shifting split (the selected item wider) or an even
 * split. It then measures every visible child exactly at that width and sums the widths into the
 * menu's own width. onLayout places the measured children edge to edge, from the right under
 * right-to-left layout.
 */
package bottomnavigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.welrara.oras.R;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

/**
 * <p>Menu view for the bottom navigation bar. When shifting, the selected item gets more width
 * than the others.</p>
 */
public class BottomNavigationMenuView extends NavigationBarMenuView {
    /**
     * The four width limits are read once from dimension resources in the constructor and stay
     * fixed.
     */
    public final int itemMaxWidth;
    public final int itemMinWidth;
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;

    /**
     * Holds per-child widths by child index between the two passes of onMeasure. It has five
     * slots, so the menu can hold at most five children; GONE children get 0.
     */
    public int[] childWidths;
    /**
     * The shifting split is used only when this is true and the base class also reports shifting
     * for the current label mode and visible count.
     */
    public boolean itemHorizontalTranslationEnabled;

    public BottomNavigationMenuView(Context context) {
        super(context);
        // Wrap-content, centered parameters for placement inside a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        final Resources res = getResources();
        itemMaxWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        itemMinWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeItemMaxWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        activeItemMinWidth =
                res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        childWidths = new int[5];
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new BottomNavigationItem(context);
    }

    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuBuilder menu = getMenu();
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int visibleCount = menu.getVisibleItems().size();
        int totalCount = getChildCount();
        final int heightSpec = MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        // Shifting split: the selected child is measured first, and the rest of the width is
        // shared among the other visible items.
        if (isShifting(getLabelVisibilityMode(), visibleCount)
                && itemHorizontalTranslationEnabled) {
            View activeChild = getChildAt(getSelectedItemPosition());
            // A GONE selected child is not measured and keeps activeItemMinWidth; otherwise its
            // measured width is raised to at least that minimum.
            int activeItemWidth = activeItemMinWidth;
            if (activeChild.getVisibility() != View.GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(activeItemMaxWidth, MeasureSpec.AT_MOST),
                        heightSpec);
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }
            // A visible selected child is not one of the inactive items. When it is GONE, every
            // visible item counts as inactive.
            final int inactiveCount = activeChild.getVisibility() != View.GONE
                    ? visibleCount - 1
                    : visibleCount;
            // The active width is capped so each inactive item can still get itemMinWidth. For
            // example, width 1000, 4 visible items, itemMinWidth 80 and a measured active width of
            // 300 give min(1000-240, 300) = 300, if activeItemMaxWidth is at least 300.
            final int totalActiveWidth =
                    Math.min(width - (inactiveCount * itemMinWidth), Math.min(activeItemWidth,
                            activeItemMaxWidth));
            // Continuing that example, (1000-300)/3 = 233 is capped by an itemMaxWidth of 200. The
            // divisor is forced to 1 when there are no inactive items, to avoid dividing by zero.
            final int totalInactiveWidth = Math.min(
                    (width - totalActiveWidth) / (inactiveCount == 0 ? 1 : inactiveCount),
                    itemMaxWidth);
            // The pixels left over from rounding and capping are handed out one per visible child,
            // in index order. With extra 100 and 4 children, only 4 pixels are added and the rest
            // is left unused.
            int extra = width - totalActiveWidth - totalInactiveWidth * inactiveCount;
            for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    childWidths[i] = i == getSelectedItemPosition()
                            ? totalActiveWidth
                            : totalInactiveWidth;
                    if (extra > 0) {
                        childWidths[i]++;
                        extra--;
                    }
                } else {
                    childWidths[i] = 0;
                }
            }
        } else {
            // Even split. Width 1000 and 3 visible items give 333 each (if activeItemMaxWidth
            // allows), and the leftover 1 pixel makes the first visible child 334.
            final int maxAvailable = width / (visibleCount == 0 ? 1 : visibleCount);
            final int childWidth = Math.min(maxAvailable, activeItemMaxWidth);
            int extra = width - childWidth * visibleCount;
            for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    childWidths[i] = childWidth;
                    if (extra > 0) {
                        childWidths[i]++;
                        extra--;
                    }
                } else {
                    childWidths[i] = 0;
                }
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < totalCount; i++) {
            final View child = getChildAt(i);

            // Second pass: each visible child is measured at exactly its childWidths entry, and
            // totalWidth becomes the sum of those measured widths.
            if (child.getVisibility() != View.GONE) {
                child.measure(
                        MeasureSpec.makeMeasureSpec(childWidths[i], MeasureSpec.EXACTLY), heightSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // The width is resolved against an EXACTLY spec of totalWidth, so the menu takes the
        // summed child width. The height comes from the incoming spec.
        setMeasuredDimension(
                View.resolveSizeAndState(totalWidth,
                        MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
                View.resolveSizeAndState(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec, 0));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Right-to-left layout stacks children from the right edge leftward. GONE children are
            // skipped above and take no space.
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                child.layout(
                        width - used - child.getMeasuredWidth(),
                        0,
                        width - used,
                        height);
            } else {
                child.layout(
                        used,
                        0,
                        child.getMeasuredWidth() + used,
                        height);
            }
            used += child.getMeasuredWidth();
        }
    }
}
