package com.welvidor.natives.zcommon.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import org.xutils.image.ImageOptions;

/** The older screens' image loading, through the app's Glide. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Loads url into the view, decoded at the options' size when they give one. */
    public static void display(ImageView view, String url, ImageOptions options) {
        RequestBuilder<?> request = Glide.with(view).load(url);
        if (options != null && options.getWidth() > 0 && options.getHeight() > 0) {
            request = request.apply(RequestOptions.overrideOf(options.getWidth(), options.getHeight()));
        }
        request.into(view);
    }

    /** Loads url into the view, cut to a circle when round. */
    public static void display(ImageView view, String url, boolean round) {
        RequestBuilder<?> request = Glide.with(view).load(url);
        if (round) {
            request = request.apply(RequestOptions.circleCropTransform());
        }
        request.into(view);
    }
}
