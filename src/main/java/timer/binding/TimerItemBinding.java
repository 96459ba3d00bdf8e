/*
 * bind takes an already inflated sheet, looks up its sixteen required children in one pass and
 * fails on the first missing id. The private constructor then casts each found view by its place
 * in the array. The ids array and the constructor's indexes must keep the same order: index 0 is
 * buttonCancel and 15 is textInputLayoutSeconds. A reordered id would be cast to the wrong field's
 * type.
 */
package timer.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welrara.oras.R;

/**
 * Binding of fragment_modify_timer_item, the bottom sheet that adds or edits one timer item.
 */
public final class TimerItemBinding implements ViewBinding {
    /**
     * A plain View, because bind accepts any inflated root.
     */
    public final View root;
    public final Button buttonCancel;
    public final Button buttonConfirm;
    public final ImageView imageViewDayInc;
    public final ImageView imageViewDayDec;
    public final ImageView imageViewHourInc;
    public final ImageView imageViewHourDec;
    public final ImageView imageViewMinuteInc;
    public final ImageView imageViewMinuteDec;
    public final ImageView imageViewSecondInc;
    public final ImageView imageViewSecondDec;
    public final RecyclerView recyclerViewColor;
    public final TextInputLayout textInputLayoutName;
    public final TextInputLayout textInputLayoutDay;
    public final TextInputLayout textInputLayoutHours;
    public final TextInputLayout textInputLayoutMinutes;
    public final TextInputLayout textInputLayoutSeconds;

    /**
     * Private, so the array comes only from bind. It must hold 16 non-null views in the ids order.
     */
    private TimerItemBinding(View root, View[] views) {
        this.root = root;
        // Indexes 0 and 1 are the two buttons. Indexes 2 to 9 are the inc/dec pairs for day, hour,
        // minute and second, in that order.
        buttonCancel = (Button) views[0];
        buttonConfirm = (Button) views[1];
        imageViewDayInc = (ImageView) views[2];
        imageViewDayDec = (ImageView) views[3];
        imageViewHourInc = (ImageView) views[4];
        imageViewHourDec = (ImageView) views[5];
        imageViewMinuteInc = (ImageView) views[6];
        imageViewMinuteDec = (ImageView) views[7];
        imageViewSecondInc = (ImageView) views[8];
        imageViewSecondDec = (ImageView) views[9];
        // Index 10 is the colour list; 11 to 15 are the name, day, hours, minutes and seconds
        // layouts.
        recyclerViewColor = (RecyclerView) views[10];
        textInputLayoutName = (TextInputLayout) views[11];
        textInputLayoutDay = (TextInputLayout) views[12];
        textInputLayoutHours = (TextInputLayout) views[13];
        textInputLayoutMinutes = (TextInputLayout) views[14];
        textInputLayoutSeconds = (TextInputLayout) views[15];
    }

    /**
     * Looks every required child up in the inflated sheet; a missing one is named in the exception.
     */
    public static TimerItemBinding bind(View root) {
        // This order must match the indexes cast in the constructor.
        int[] ids = {R.id.buttonCancel, R.id.buttonConfirm, R.id.imageViewDayInc, R.id.imageViewDayDec,
                R.id.imageViewHourInc, R.id.imageViewHourDec, R.id.imageViewMinuteInc, R.id.imageViewMinuteDec,
                R.id.imageViewSecondInc, R.id.imageViewSecondDec, R.id.recyclerViewColor, R.id.textInputLayoutName,
                R.id.textInputLayoutDay, R.id.textInputLayoutHours, R.id.textInputLayoutMinutes,
                R.id.textInputLayoutSeconds};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below the root, not the root itself, and gives null when
            // nothing matches.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Turns the id back into its full resource name, so the message names the view
                // rather than a bare number.
                String name = root.getResources().getResourceName(ids[i]);
                // The loop stops at the first gap: a sheet missing two views reports only the one
                // earlier in the ids order.
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        return new TimerItemBinding(root, views);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
