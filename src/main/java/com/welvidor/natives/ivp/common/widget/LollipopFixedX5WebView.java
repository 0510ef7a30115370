/*
 * The Tencent X5 WebView counterpart of the platform variant: each constructor hands its context
 * to fixContext. On API 21 and 22 that returns a context built from a blank Configuration, and
 * otherwise the original context.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import util.Logger;

/**
 * X5 {@link WebView} that on Android 5.0 and 5.1 is created with a context
 * carrying a fresh {@link Configuration}.
 */
public class LollipopFixedX5WebView extends WebView {

    /**
     * Static so it can run in the super(...) argument; only the two Lollipop levels get the new
     * context.
     */
    public static Context fixContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Logger.info("using LollipopFixedX5WebView");
            Configuration config = new Configuration();
            return context
                    .createConfigurationContext(config);
        }
        return context;
    }

    public LollipopFixedX5WebView(Context context) {
        super(fixContext(context));
    }

    public LollipopFixedX5WebView(Context context, AttributeSet attrs) {
        super(fixContext(context), attrs);
    }

    public LollipopFixedX5WebView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(fixContext(context), attrs, defStyle);
    }

    /**
     * Passes privateBrowsing through to the X5 WebView constructor with the same adjusted context.
     */
    public LollipopFixedX5WebView(Context context, AttributeSet attrs,
                                int defStyle, boolean privateBrowsing) {
        super(fixContext(context), attrs, defStyle, privateBrowsing);
    }
}
