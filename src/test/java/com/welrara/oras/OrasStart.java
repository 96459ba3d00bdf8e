package com.welrara.oras;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrara.oras.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start under Robolectric, the app's host: launches MainActivity through OrasApplication, as
 * the launcher does, and prints the texts that the screen shows. Run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class OrasStart {
    @Test
    public void start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted work, such as fragment transactions, before the screen is read.
        ShadowLooper.idleMainLooper();
        StringBuilder screen = new StringBuilder();
        print(controller.get().getWindow().getDecorView(), screen);
        System.out.println("Screen of " + controller.get().getClass().getSimpleName() + ":\n" + screen);
    }

    private static void print(View view, StringBuilder screen) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the print holds only what is shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the lines follow the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
