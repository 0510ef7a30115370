package com.welvidor.natives.zcommon.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.xutils.common.Callback;

/**
 * A list image's load result: an image that can't be had leaves the view a plain grey placeholder.
 */
public class ImageDisplayListener implements Callback.CommonCallback<Drawable> {
    private final ImageView view;

    public ImageDisplayListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Drawable result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Glide clears the image itself; the plain grey background stands in for it.
        view.setBackgroundColor(0xFFE0E0E0);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
