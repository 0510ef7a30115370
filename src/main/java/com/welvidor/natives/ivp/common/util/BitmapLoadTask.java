/*
 * AsyncTask that decodes a drawable resource off the main thread and shows it in an ImageView. The
 * ImageRequest carries the last decoded bitmap between runs, so a new decode can write into that
 * bitmap's memory. The new bitmap then replaces the old one in the request and is set on the view
 * in onPostExecute.
 */
package com.welvidor.natives.ivp.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

public final class BitmapLoadTask extends AsyncTask<Integer, Void, Drawable> {
    public final ImageView target;
    public final ImageRequest request;

    @Override
    public final Drawable doInBackground(Integer[] params) {
        int resId = params[0].intValue();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoded bitmaps are made mutable because BitmapFactory only reuses a mutable bitmap
        // through inBitmap, and each result may become the next decode's target.
        options.inMutable = true;
        // Reuse the previously decoded bitmap's memory when there is one and it is not on screen
        Bitmap b = this.request.bitmap;
        Drawable shown = this.target.getDrawable();
        // Decoding into the bitmap the view is currently drawing would overwrite the visible
        // picture, so that one is not offered for reuse.
        if (b != null && !(shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() == b)) {
            options.inBitmap = b;
        }

        Bitmap decoded = BitmapFactory.decodeResource(this.target.getContext().getResources(), resId, options);
        this.request.bitmap = decoded;
        return new BitmapDrawable(this.target.getContext().getResources(), decoded);
    }

    @Override
    public final void onPostExecute(Drawable result) {
        super.onPostExecute(result);
        if (result != null) {
            this.target.setImageDrawable(result);
        }

        this.request.getClass();
    }

    public BitmapLoadTask(ImageRequest request, ImageView target) {
        this.request = request;
        this.target = target;
    }
}
