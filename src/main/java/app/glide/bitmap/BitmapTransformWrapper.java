/*
 * Adapts a bitmap transformation to animated frame drawables: it wraps the first frame, runs the
 * wrapped transformation on it and stores the transformation and its result in the drawable's
 * frame loader. Cache key, equality and hash all defer to the wrapped transformation, so wrappers
 * of equal transformations count as the same.
 */
package app.glide.bitmap;

import check.Checks;
import common.PooledBitmapResource;
import engine.ImageResource;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import transform.ImageTransformation;

public final class BitmapTransformWrapper implements ImageTransformation {
    public final ImageTransformation wrapped;

    public BitmapTransformWrapper(ImageTransformation transformation) {
        Checks.requireNonNull(transformation, "Argument must not be null");
        this.wrapped = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    // Transforms the first frame and hands the transformation to the frame loader
    @Override
    public final ImageResource transform(Context context, ImageResource resource, int width, int height) {
        // The resource must hold an `AnimatedFrameDrawable` whose constant state holds a
        // `FrameLoader`; any other content throws `ClassCastException`.
        AnimatedFrameDrawable gifDrawable = (AnimatedFrameDrawable) resource.get();
        Bitmap firstFrame = ((FrameLoader) gifDrawable.constantState.state).firstFrame;
        PooledBitmapResource bitmapResource = new PooledBitmapResource(firstFrame,
                Glide.get(context).bitmapPool);
        ImageTransformation transformation = this.wrapped;
        ImageResource transformed = transformation.transform(context, bitmapResource, width, height);
        // The temporary wrapper is recycled only when the transformation returned a different
        // resource; if it returned the same one, that bitmap is handed on below and must stay
        // alive.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        ((FrameLoader) gifDrawable.constantState.state).setFrameTransformation(transformation, (Bitmap) transformed.get());
        // The original resource is returned unchanged; the transformed frame lives on in the frame
        // loader.
        return resource;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapTransformWrapper) {
            return this.wrapped.equals(((BitmapTransformWrapper) o).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
