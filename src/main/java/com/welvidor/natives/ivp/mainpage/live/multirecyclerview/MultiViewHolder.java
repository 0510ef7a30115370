/*
 * Gives list cells a Context so a cell can load an image URL into one of its ImageViews, looked up
 * by view id, through ImageLoader; it returns itself so calls can be chained.
 */
package com.welvidor.natives.ivp.mainpage.live.multirecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.image2.ImageLoader;

public class MultiViewHolder extends BaseViewHolder {
    public Context mContext;

    public MultiViewHolder(View view, Context mContext) {
        super(view);
        this.mContext = mContext;
    }

    public BaseViewHolder loadImage(int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageLoader.loadImage(mContext, iv, url);
        return this;
    }
}
