// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no registry here serves.
package androidx.viewbinding;

import android.view.View;

/** A class generated for a layout that holds its root view. */
public interface ViewBinding {
    View getRoot();
}
