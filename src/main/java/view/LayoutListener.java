/*
 * Receives a view together with its left, top, right and bottom edge coordinates.
 */
package view;

import android.view.View;

public interface LayoutListener {
    void onLayout(View v, int left, int top, int right, int bottom);
}
