package com.welvidor.ivp.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * com.luck.picture.lib.engine.ImageEngine
 */
public class GlideEngine implements ImageEngine {
    /**
     * The holder class delays creating the shared engine until getInstance first runs, and JVM
     * class initialization makes that lazy setup thread-safe.
     */
    public static final class InstanceHolder {
        public static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine getInstance() {
        return GlideEngine.InstanceHolder.instance;
    }

    public GlideEngine() {
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Nothing is loaded when ActivityCompatHelper.assertValidRequest returns false for the context, so the view
        // keeps whatever it showed before.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 以180x180的圆角缩略图加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).asBitmap().load(url).override(180, 180);
        requestBuilder = (RequestBuilder) requestBuilder.sizeMultiplier(0.5f);
        // CenterCrop runs before RoundedCorners(8), so the corners are rounded on the already
        // cropped image.
        requestBuilder = (RequestBuilder) requestBuilder.transform(new CenterCrop(), new RoundedCorners(8));
        requestBuilder = (RequestBuilder) requestBuilder.placeholder(R.drawable.ps_image_placeholder);
        requestBuilder.into(imageView);
    }

    /**
     * 以200x200加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 控件ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Unlike the 180x180 thumbnail, this request has no rounded corners and no 0.5f step.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(url).override(200, 200);
        requestBuilder = (RequestBuilder) requestBuilder.centerCrop();
        requestBuilder = (RequestBuilder) requestBuilder.placeholder(R.drawable.ps_image_placeholder);
        requestBuilder.into(imageView);
    }

    /**
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageView 图片承载控件
     * @param url       资源url
     * @param maxWidth  长
     * @param maxHeight 宽
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Uses the same context guard as the other loaders. maxWidth and maxHeight pass through
        // unchanged.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((RequestBuilder) Glide.with(context).load(url).override(maxWidth, maxHeight)).into(imageView);
    }
}
