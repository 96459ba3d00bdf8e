/*
 * Pairs a view, cast from an expandable widget, with a mutable selected flag and a position.
 */
package app.ui.state;

import android.view.View;

import com.google.android.material.expandable.ExpandableWidget;

public final class ViewState {
    public final View view;

    public boolean selected = false;
    public int position = 0;


    public ViewState(ExpandableWidget view) {
        this.view = (View) view;
    }
}
