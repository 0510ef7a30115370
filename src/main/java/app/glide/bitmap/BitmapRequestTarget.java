/*
 * Holds the bitmap that a load delivers for one index and, once it is ready, posts this target to
 * the handler as message code 1 at the fixed time `targetTime`.
 */
package app.glide.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import loader.ImageTargetBase;

public final class BitmapRequestTarget extends ImageTargetBase {
    public Bitmap bitmap;
    public final Handler handler;
    public final int index;
    /**
     * An absolute time on the `SystemClock.uptimeMillis` clock, as `sendMessageAtTime` expects; a
     * past value delivers the message as soon as possible.
     */
    public final long targetTime;

    public BitmapRequestTarget(Handler handler, int index, long targetTime) {
        this.handler = handler;
        this.index = index;
        this.targetTime = targetTime;
    }

    @Override
    public final void onResourceReady(Object loaded) {
        this.bitmap = (Bitmap) loaded;
        // notify the handler at the scheduled time
        this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.targetTime);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
       // Dropping the reference keeps this target from holding a bitmap whose load has been
       // cleared.
       this.bitmap = null;
    }
}
