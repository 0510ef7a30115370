/*
 * Status-bar helpers for activities. Vendor-specific routes use reflection to switch the
 * status-bar icons to dark, and the generic path falls back to the platform light-status-bar flag
 * or to other helpers. setStatusBarColorAndDarkIcons is the main entry point. It tries the MIUI
 * route, then the Meizu route, and only if both fail does it use the API 23 flag, painting the bar
 * black below that level. Toolbar colouring and translucency are handed to EyesLollipop, and plain
 * colouring goes to StatusBarUtil.
 */
package com.welvidor.ivp.core.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏,沉浸式 工具类
 */
@SuppressWarnings("unused")
public class Eyes {

    /**
     * Sets or clears a dark-icon bit in a vendor field of the window's layout params, both found
     * by reflection. Returns true only when every reflective step succeeds, and false for a null
     * activity or on any exception.
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, hence the null receiver. For example, flags
                // 0b0001 with bit 0b1000 become 0b1001 for dark, and 0b1001 goes back to 0b0001
                // for light.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Calling setAttributes is what makes the window apply the modified params.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Toggles dark status-bar mode through a vendor layout-params class and the window's
     * setExtraFlags(value, mask), both reached by reflection. Returns false if the class, field or
     * method is missing or the call throws. A null activity also lands in the catch and yields
     * false.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;
        Class<?> layoutParams;
        try {
            layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = activity.getWindow();
            // These window changes run before the field and method lookups, so they stay applied
            // even when a lookup later fails and false is returned. The light-status-bar flag is
            // set whatever darkmode is.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Class<? extends Window> clazz = activity.getWindow().getClass();

            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is a static constant, so the argument passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkmode) {
                // setExtraFlags takes a value and a mask. Passing the flag as both sets it, while
                // passing 0 with the flag as the mask clears only that bit.
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Scales by display density and truncates toward zero. For example, 24dp at density 2.75 gives
     * 66.0, which becomes 66, and 10dp at 1.5 gives 15.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Replaces any existing padding on the content container: the top becomes height and the other
     * three sides become 0.
     */
    public static void setStatusBarPadding(Activity activity, int height) {
        ViewGroup contentView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
        contentView.setPadding(0, height, 0, 0);
    }

    public static void setStatusBarColor2(Activity activity, int statusColor) {
        StatusBarUtil.setColor(activity, statusColor);
    }

    public static void setToolbarStatusColor(@NonNull Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int statusColor) {
        EyesLollipop.setToolbarStatusColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusColor);
    }

    public static void setCollapsingToolbarStatusColor(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusBarColor) {
        EyesLollipop.setCollapsingToolbarStatusColor(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
    }

    public static void setStatusBarColorAndDarkIcons(Activity activity, int color) {
        int sdkInt = Build.VERSION.SDK_INT;

        // Because || short-circuits, Meizu is tried only when the MIUI route returns false, and
        // either success colours the bar directly.
        if (setMiuiStatusBarDarkMode(activity, true) || setMeizuStatusBarDarkIcon(activity, true)) {
            activity.getWindow().setStatusBarColor(color);
        } else {
            if (sdkInt >= Build.VERSION_CODES.M) {
                // LAYOUT_FULLSCREEN lets content draw under the status bar, so the first content
                // child is then set to fit system windows and insets are requested again to keep
                // it below the bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activity.getWindow().setStatusBarColor(color);

                ViewGroup contentView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
                // getChildAt returns null if nothing has been added to the content container yet,
                // and the inset step is then skipped.
                View view = contentView.getChildAt(0);
                if (view != null) {
                    view.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(view);
                }

            } else {
                // Below API 23 the requested color is not used and the bar is painted black
                // through StatusBarUtil.
                setStatusBarColor2(activity, Color.BLACK);
            }
        }
    }

    public static void setStatusBarTranslucent(Activity activity) {
        // Delegates with hidden set to false; the resulting look is decided by EyesLollipop.
        setStatusBarBackgroundHidden(activity, false);
    }

    public static void setStatusBarBackgroundHidden(Activity activity, boolean hidden) {
        EyesLollipop.setStatusBarBackgroundHidden(activity, hidden);
    }
}
