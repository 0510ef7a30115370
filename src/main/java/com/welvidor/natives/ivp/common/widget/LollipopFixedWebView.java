/*
 * A WebView whose every constructor passes its context through fixContext first. On API 21 and 22
 * that method returns a context made by createConfigurationContext with a new, blank
 * Configuration. On every other level the context is passed through unchanged.
 */
package com.welvidor.natives.ivp.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import util.Logger;

/**
 * {@link WebView} that on Android 5.0 and 5.1 is created with a context
 * carrying a fresh {@link Configuration}.
 */
public class LollipopFixedWebView extends WebView {

    /**
     * Static so it can run inside the super(...) argument, before the instance exists; the
     * returned context's resources follow the given Configuration instead of the caller's.
     */
    public static Context fixContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            Logger.info("using LollipopFixedWebView");
            Configuration config = new Configuration();
            return context
                    .createConfigurationContext(config);
        }
        return context;
    }

    public LollipopFixedWebView(Context context) {
        super(fixContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(fixContext(context), attrs, defStyle);
    }

    /**
     * The four-argument WebView constructor exists only from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyle, int defStyleRes) {
        super(fixContext(context), attrs, defStyle, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyle, boolean privateBrowsing) {
        super(fixContext(context), attrs, defStyle, privateBrowsing);
    }
}
