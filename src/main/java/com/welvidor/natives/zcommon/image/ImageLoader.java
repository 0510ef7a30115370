package com.welvidor.natives.zcommon.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;

import org.xutils.common.Callback;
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

    /** The older lists' options: the image at its own size. */
    public static final ImageOptions DEFAULT_OPTIONS = ImageOptions.DEFAULT;
    public static final ImageOptions options = DEFAULT_OPTIONS;

    /**
     * As display, telling callback when the image is in the view (onSuccess with its drawable) or
     * could not be had (onError), then onFinished.
     */
    public static void display(ImageView view, String url, ImageOptions options,
            final Callback.CommonCallback<Drawable> callback) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (options != null && options.getWidth() > 0 && options.getHeight() > 0) {
            request = request.apply(RequestOptions.overrideOf(options.getWidth(), options.getHeight()));
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                callback.onError(e == null ? new IllegalStateException("no image: " + model) : e, false);
                callback.onFinished();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess(resource);
                callback.onFinished();
                return false;
            }
        }).into(view);
    }

    /** As display with a callback (an ImageDisplayListener for the lists). */
    public static void displayImage(ImageView view, String url, ImageOptions options,
            Callback.CommonCallback<Drawable> listener) {
        display(view, url, options, listener);
    }
}
