/*
 * Applies the outcome of an image load to one of three targets chosen by kind. Kind 0 turns a
 * downloaded file into a GifDrawable held by a GifTextDrawable. Kind 1 sizes a Drawable into a
 * UrlImageSpan and refreshes its TextView, and any other kind resumes a k_2 with the Drawable.
 * Failure and clearing follow the same split, and every callback casts target by kind, so a
 * mismatched pair fails with ClassCastException.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui2.LogHolder;
import app.coroutine.flow.k_2;
import loader.ImageTargetBase;
import pl.droidsonroids.gif.GifDrawable;
import richtext.UrlImageSpan;

import java.io.File;

public final class ImageTarget extends ImageTargetBase {
    /**
     * Fixes the type target must have: 0 for GifTextDrawable, 1 for UrlImageSpan, any other value
     * for k_2.
     */
    public final int kind;
    public final Object target;

    public ImageTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                File file = (File) resource;
                GifTextDrawable gifTextDrawable = (GifTextDrawable) target;
                View textView = gifTextDrawable.textView;
                GifDrawable gifDrawable;
                try {
                    gifDrawable = new GifDrawable(file);
                } catch (Exception e) {
                    LogHolder.logger.logVerbose(new Object[0]);
                    return;
                }
                gifDrawable.setBounds(gifTextDrawable.getBounds());
                // Invalidation requests from the GIF go to frameListener rather than straight to a
                // view.
                gifDrawable.setCallback(gifTextDrawable.frameListener);
                gifDrawable.setVisible(true, false);
                gifTextDrawable.gifDrawable = gifDrawable;
                gifTextDrawable.drawn = true;
                // When a() is at most 1 the animation is neither stopped nor started, and only one
                // redraw is posted.
                if (gifDrawable.a() <= 1) {
                    textView.postInvalidateOnAnimation();
                    return;
                }
                boolean isAttachedToWindow = textView.isAttachedToWindow();
                // Restart later when the view is not attached yet
                gifTextDrawable.restartPending = !isAttachedToWindow;
                if (isAttachedToWindow) {
                    gifDrawable.stop();
                    gifDrawable.start();
                }
                textView.postInvalidateOnAnimation();
                return;
            case 1:
                Drawable drawable = (Drawable) resource;
                UrlImageSpan urlImageSpan = (UrlImageSpan) target;
                urlImageSpan.loaded = true;
                int height = urlImageSpan.height;
                int width = urlImageSpan.width;
                // A zero side comes from the other side and the intrinsic aspect ratio, with
                // integer division: width 0, height 40 and an intrinsic 200 by 100 image give
                // bounds of 80 by 40. When both are 0 the width branch runs.
                if (width == 0 || height == 0) {
                    if (width == 0) {
                        drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * height) / drawable.getIntrinsicHeight(), height);
                    } else {
                        drawable.setBounds(0, 0, width, (drawable.getIntrinsicHeight() * width) / drawable.getIntrinsicWidth());
                    }
                } else {
                    drawable.setBounds(0, 0, width, height);
                }
                urlImageSpan.drawable = drawable;
                // A size taken from the image needs a new layout: the text is set again.
                if (width == 0 || height == 0) {
                    urlImageSpan.textView.setText(urlImageSpan.textView.getText());
                } else {
                    // Both sides were given, so the span's size is unchanged and a redraw is
                    // enough.
                    urlImageSpan.textView.invalidate();
                }
                return;
            default:
                ((k_2) target).resumeWith((Drawable) resource);
                return;
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((UrlImageSpan) target).loaded = true;
                break;
            default:
                k_2 continuation = (k_2) target;
                // The continuation gets null as the failure result, and only when x() returns
                // false.
                if (!continuation.x()) {
                    continuation.resumeWith(null);
                }
                return;
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        switch (this.kind) {
            case 0:
                LogHolder.logger.logWarn(new Object[0]);
                return;
            case 1:
                // The released image is no longer drawn; the next draw loads it again.
                UrlImageSpan urlImageSpan = (UrlImageSpan) this.target;
                urlImageSpan.loaded = false;
                urlImageSpan.drawable = urlImageSpan.placeholder;
                return;
            default:
                return;
        }
    }
}
