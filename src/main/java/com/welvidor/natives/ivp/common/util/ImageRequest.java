/*
 * Shared state for an image request: listeners, a handler, a callback, flags and the last decoded
 * bitmap, which BitmapLoadTask reads and replaces. cancel marks the request cancelled and, unless
 * it has finished, posts a TaskRunner to the handler.
 */
package com.welvidor.natives.ivp.common.util;

import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.chat.TaskRunner;

public final class ImageRequest {
        public ArrayList listeners;
        public Handler handler;
        public ImageCallback callback;
        public int count;
        public boolean finished;
        public boolean cancelled;
        public SoftReference bitmapRef;

        public final synchronized void cancel() {
            this.cancelled = true;
            if (!this.finished) {
                this.handler.post(new TaskRunner(13, this));
            }
        }

        public Bitmap bitmap;
    }
