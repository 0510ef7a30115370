package com.welvidor.ivp.core.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Eyes' status bar work on API 21 and up: content under a transparent or translucent bar, and
 * bar colours behind (collapsing) toolbars.
 */
class EyesLollipop {

    /** Lays the content under the status bar: transparent when hidden, else the system's translucent bar. */
    static void setStatusBarBackgroundHidden(Activity activity, boolean hidden) {
        Window window = activity.getWindow();
        if (hidden) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        View child = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(child);
        }
    }

    static void setToolbarStatusColor(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int statusColor) {
        StatusBarUtil.setColor(activity, statusColor);
        collapsingToolbarLayout.setStatusBarScrimColor(statusColor);
    }

    /** The bar turns transparent and the collapsing layout draws the colour as its status bar scrim. */
    static void setCollapsingToolbarStatusColor(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int statusBarColor) {
        setStatusBarBackgroundHidden(activity, true);
        appBarLayout.setFitsSystemWindows(true);
        collapsingToolbarLayout.setFitsSystemWindows(true);
        collapsingToolbarLayout.setStatusBarScrimColor(statusBarColor);
    }
}
