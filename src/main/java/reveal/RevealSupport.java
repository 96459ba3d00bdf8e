package reveal;

import android.os.Build;

/**
 * Exposes which reveal path applies on the running device.
 */
public class RevealSupport {

    // 2 on Lollipop and later, 1 before.
    public static final int revealApiLevel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            2 : 1;

}
