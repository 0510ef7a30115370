/*
 * Glide bitmap transformation that draws the upper part of the image desaturated and the lower
 * grayRatio share of its height in the original colours, at the source size. The output bitmap
 * comes from Glide's pool and is returned wrapped for that pool. The disk key, equals and hashCode
 * all include grayRatio, so each ratio is cached and compared separately. outWidth and outHeight
 * are not used.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public final class GrayscaleTransformation implements Transformation<Bitmap> {
    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap b;

        double h, w, p;

        p = grayRatio; // percent gray
        b = resource.get(); // source bitmap

        w = b.getWidth();
        h = b.getHeight();
        // getConfig can return null; in that case the output uses ARGB_8888.
        Bitmap.Config config = b.getConfig() != null ? b.getConfig() : Bitmap.Config.ARGB_8888;
        BitmapPool p_pool = Glide.get(context).getBitmapPool();
        Bitmap result = p_pool.get((int) w, (int) h, config);
        Canvas canvas = new Canvas(result);

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        Paint paint = new Paint();
        paint.setColorFilter(f);

        // The top part is drawn gray, the bottom part keeps its colors
        Rect s1 = new Rect(0, 0, (int) w, (int) ((1 - p) * h));
        canvas.drawBitmap(b, s1, s1, paint);

        // With ratio 0 there is no colour band, so the second draw is skipped.
        if (p != 0) {
            Rect s2 = new Rect(0, (int) ((1 - p) * h), (int) w, (int) h);
            canvas.drawBitmap(b, s2, s2, new Paint());
        }

        return BitmapResource.obtain(result, p_pool);
    }

    // message digest
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ratio is appended to the fixed prefix, so different ratios give different disk cache
        // keys.
        String c = "com.welvidor.ivp.GrayTransformation" + grayRatio;
        byte[] bytes = c.getBytes(Key.CHARSET);
        messageDigest.update(bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation
                && Double.compare(((GrayscaleTransformation) o).grayRatio, grayRatio) == 0;
    }

    @Override
    public int hashCode() {
        // Uses the same prefix and ratio as equals, so transformations that are equal also hash
        // alike.
        return "com.welvidor.ivp.GrayTransformation".hashCode() * 31 + Double.valueOf(grayRatio).hashCode();
    }

    // percentage
    public double grayRatio;
}
