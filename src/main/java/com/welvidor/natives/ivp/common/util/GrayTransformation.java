/*
 * Glide bitmap transformation that redraws an image into a pooled bitmap, greying the top band and
 * keeping the bottom band in colour. percent is the share of the height, counted from the bottom,
 * that stays in colour; the grey band covers rows 0 to height*(1-percent). The same percent is
 * written into the disk cache key, so results for different values are cached separately.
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

public class GrayTransformation implements Transformation<Bitmap> {
    public static final String ID = "com.welvidor.ivp.GrayTransformation";

    /**
     * Share of the height kept in colour. The default 1.0 leaves the whole image in colour, and 0
     * turns all of it grey. The field is public and mutable, and transform and updateDiskCacheKey
     * read it at call time.
     */
    public double percent;

    public GrayTransformation() {
        this(1.0);
    }

    public GrayTransformation(double percent) {
        this.percent = percent;
    }

    @NonNull @Override public Resource<Bitmap> transform(@NonNull Context context,
            @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap origin = resource.get();
        int width = origin.getWidth();
        int height = origin.getHeight();
        // Falls back to ARGB_8888 when the source reports no config, because the pool request
        // needs one.
        Bitmap.Config config = origin.getConfig() != null ? origin.getConfig()
                : Bitmap.Config.ARGB_8888;

        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

        Bitmap gray = bitmapPool.get(width, height, config);

        Canvas body = new Canvas(gray);
        ColorMatrix saturation = new ColorMatrix();
        // Saturation 0 makes the colour filter map every pixel to grey.
        saturation.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        // 灰色
        Rect headRect = new Rect(0, 0, width, (int) (height * (1 - percent)));
        body.drawBitmap(origin, headRect, headRect, paint);

        // 彩色
        if (percent != 0) {
            Rect tailRect = new Rect(0, (int) (height * (1 - percent)), width, height);
            body.drawBitmap(origin, tailRect, tailRect, new Paint());
        }

        return BitmapResource.obtain(gray, bitmapPool);
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Both the id and percent feed the key; for example, percent 0.5 adds the text 0.5.
        messageDigest.update(ID.getBytes(Key.CHARSET));
        messageDigest.update(String.valueOf(percent).getBytes(Key.CHARSET));
    }
}
