/*
 * Color choices for the UI: a shared list of twenty choice numbers, 1 to 20, each paired with
 * false, and colorResource, which turns a choice number into an Android color resource id. The
 * list is a public mutable ArrayList of immutable Pairs, so changing a choice's flag means
 * replacing its Pair. The mapping runs through five hues in groups of four shades.
 */
package ui.colors;

import com.welrara.oras.R;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorPalette {
    /**
     * Every available color choice.
     */
    public static final ArrayList<Pair<Integer, Boolean>> colorChoices = new ArrayList<Pair<Integer, Boolean>>(Arrays.<Pair<Integer, Boolean>>asList(new Pair[]{
        new Pair<Integer, Boolean>(1, Boolean.FALSE),
        new Pair<Integer, Boolean>(2, Boolean.FALSE),
        new Pair<Integer, Boolean>(3, Boolean.FALSE),
        new Pair<Integer, Boolean>(4, Boolean.FALSE),
        new Pair<Integer, Boolean>(5, Boolean.FALSE),
        new Pair<Integer, Boolean>(6, Boolean.FALSE),
        new Pair<Integer, Boolean>(7, Boolean.FALSE),
        new Pair<Integer, Boolean>(8, Boolean.FALSE),
        new Pair<Integer, Boolean>(9, Boolean.FALSE),
        new Pair<Integer, Boolean>(10, Boolean.FALSE),
        new Pair<Integer, Boolean>(11, Boolean.FALSE),
        new Pair<Integer, Boolean>(12, Boolean.FALSE),
        new Pair<Integer, Boolean>(13, Boolean.FALSE),
        new Pair<Integer, Boolean>(14, Boolean.FALSE),
        new Pair<Integer, Boolean>(15, Boolean.FALSE),
        new Pair<Integer, Boolean>(16, Boolean.FALSE),
          new Pair<Integer, Boolean>(17, Boolean.FALSE),
          new Pair<Integer, Boolean>(18, Boolean.FALSE),
          new Pair<Integer, Boolean>(19, Boolean.FALSE),
          new Pair<Integer, Boolean>(20, Boolean.FALSE),
    }));

    /**
     * A single Companion instance shared by all callers; its constructor takes a marker argument
     * that is passed null here.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Holds the mapping as an instance method, reached through ColorPalette.companion.
     */
    public static final class Companion {
      /**
       * Choices 1 to 19 each map to a color; every other value, including 20, 0 and negatives,
       * falls to the default case.
       */
      public final int colorResource(int choice) {
            int colorId;
            // Shades rise by 100 within each hue: 1–4 are red 400–700, then 5–8 orange, 9–12
            // purple, 13–16 blue and 17–20 green; for example 14 gives blue_500 and 20 gives
            // green_700.
            switch (choice) {
                case 2:
                    colorId = com.welrara.oras.R.color.red_500;
                    break;
                case 3:
                    colorId = com.welrara.oras.R.color.red_600;
                    break;
                case 4:
                    colorId = com.welrara.oras.R.color.red_700;
                    break;
                case 5:
                    colorId = com.welrara.oras.R.color.orange_400;
                    break;
                case 6:
                    colorId = com.welrara.oras.R.color.orange_500;
                    break;
                case 7:
                    colorId = com.welrara.oras.R.color.orange_600;
                    break;
                case 8:
                    colorId = com.welrara.oras.R.color.orange_700;
                    break;
                case 9:
                    colorId = com.welrara.oras.R.color.purple_400;
                    break;
                case 10:
                    colorId = com.welrara.oras.R.color.purple_500;
                    break;
                case 11:
                    colorId = com.welrara.oras.R.color.purple_600;
                    break;
                case 12:
                    colorId = com.welrara.oras.R.color.purple_700;
                    break;
                case 13:
                    colorId = com.welrara.oras.R.color.blue_400;
                    break;
                case 14:
                    colorId = com.welrara.oras.R.color.blue_500;
                    break;
                case 15:
                    colorId = com.welrara.oras.R.color.blue_600;
                    break;
                case 16:
                    colorId = com.welrara.oras.R.color.blue_700;
                    break;
                case 17:
                    colorId = com.welrara.oras.R.color.green_400;
                    break;
                case 18:
                    colorId = com.welrara.oras.R.color.green_500;
                    break;
                case 19:
                    colorId = com.welrara.oras.R.color.green_600;
                    // Case 19 is the last explicit case; the green group's fourth shade comes from
                    // the default.
                    break;
                // Default sits before case 1 but switch order does not matter here; any unmatched
                // choice gives this color.
                default:
                    // R is the imported com.welrara.oras.R, the same class the other cases name in
                    // full.
                    colorId = R.color.green_700;
                    break;
                // Choice 1 opens the red group with red_400.
                case 1:
                    colorId = com.welrara.oras.R.color.red_400;
                    break;
            }
            // Returns the resource id itself, not a resolved color.
            return colorId;
        }

        /**
         * The marker parameter is ignored and the constructor does no work.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
