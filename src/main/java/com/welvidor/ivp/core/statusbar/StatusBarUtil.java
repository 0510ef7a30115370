package com.welvidor.ivp.core.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import androidx.annotation.ColorInt;
import androidx.core.view.WindowCompat;

/**
 * Status bar helpers for an activity's window: dark icons on a light bar, and a solid bar colour.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Dark status bar icons, for a light bar background. */
    public static void setLightMode(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /** Paints the status bar in the given opaque colour. */
    public static void setColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
