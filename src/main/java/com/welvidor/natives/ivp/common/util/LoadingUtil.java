/*
 * Plays one shared AnimationDrawable, loaded from a resource, as an ImageView background loading
 * indicator. getInstance lazily creates the single instance with double-checked locking on the
 * volatile field, so only the first caller's context is used. show sets and starts the animation;
 * hide hides the view and stops it.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.welvidor.natives.ivp.resource.R;

public class LoadingUtil {

    public static volatile LoadingUtil instance;

    public final AnimationDrawable loadingDrawable;

    public LoadingUtil(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ivp_loading_refresh);
        // The cast throws ClassCastException if the resource is not an animation drawable.
        loadingDrawable = (AnimationDrawable) drawable;
    }

    public static LoadingUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (LoadingUtil.class) {
                if (instance == null) {
                    instance = new LoadingUtil(context);
                }
            }
        }

        return instance;
    }

    public void hide(ImageView img) {
        img.setVisibility(View.GONE);
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    public void show(ImageView img) {
        img.setBackground(loadingDrawable);
        img.setVisibility(View.VISIBLE);
        loadingDrawable.start();
    }
}
