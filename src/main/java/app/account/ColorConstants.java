/*
 * Shared gray color int, parsed once when the class first loads.
 */
package app.account;

import android.graphics.Color;

public abstract class ColorConstants {
    public static final int GRAY;

    static {
        GRAY = Color.parseColor("#bcbcbc");
    }
}
