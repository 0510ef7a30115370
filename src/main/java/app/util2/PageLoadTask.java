/*
 * Produces a result for key in doInBackground and delivers it to a callback whose expected type
 * depends on kind. For kind 0 the work is b0_2.o and the callback is treated as a
 * VideoStartListener. Any other kind uses b0_2.u and a TaggedWrapper. The callback passed in must
 * be of the matching type, or onSuccess throws ClassCastException.
 */
package app.util2;

import android.content.Context;

import androidx.appcompat.app.b0_2;

import app.chat5.TaggedWrapper;

import loader.LoadResult;

import app.auth2.ResultCallback;

import video.VideoStartListener;

import thread.BackgroundTask;

import thread.ThreadUtils;

public final class PageLoadTask extends BackgroundTask {
    public final Context context;
    public final ResultCallback callback;
    public final String key;
    public final int kind;

    public PageLoadTask(Context context, String key, ResultCallback callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        switch (kind) {
            case 0:
                return b0_2.o(context, key);
            default:
                return b0_2.u(context, key);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                LoadResult data = (LoadResult) result;
                // In both branches the task is cancelled through ThreadUtils before the result
                // reaches the callback.
                ThreadUtils.cancel(this);
                ((VideoStartListener) callback).onResult(data);
                break;
            default:
                LoadResult data1 = (LoadResult) result;
                ThreadUtils.cancel(this);
                ((TaggedWrapper) callback).onResult(data1);
                break;
        }
    }
}
