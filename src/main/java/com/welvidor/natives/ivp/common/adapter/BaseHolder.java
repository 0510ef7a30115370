/*
 * Base for list-item holders. createView inflates the subclass layout against the parent without
 * attaching it, lets initViews wire up the views, and tags the root with the holder so the holder
 * can be recovered from the view. findView memoizes id lookups in a SparseArray. The image and
 * activity helpers all use the context saved by createView, so createView must run before any
 * other method.
 */
package com.welvidor.natives.ivp.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvidor.natives.ivp.common.helper.BitmapHelper;

public abstract class BaseHolder<T> {

    public View itemView;
    public Context context;
    public SparseArray<View> viewCache;

    public View getView() {
        return itemView;
    }

    public <E extends View> E findView(int id) {
        // A cached null looks the same as a miss, so an id not found in the layout is searched
        // again on every call.
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.itemView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return (E) view;
    }

    public void createView(int position, ViewGroup parent) {
        this.context = parent.getContext();
        this.itemView = LayoutInflater.from(context).inflate(this.getLayoutId(), parent, false);
        this.viewCache = new SparseArray<>();
        this.initViews(context, itemView);
        this.itemView.setTag(this);
    }

    public abstract void initViews(Context context, View convertView);

    public abstract void bindData(T mItem, int position);

    public abstract int getLayoutId();

    public void loadImage(ImageView view, String url) {
        this.loadImageMaybeRounded(view, url, false);
    }

    public void loadImageMaybeRounded(ImageView view, String url, boolean round) {
        // round selects BitmapHelper.i instead of loadImage; both receive the same context, view
        // and url.
        if (round) {
            BitmapHelper.i(context, view, url);
        } else {
            BitmapHelper.loadImage(context, view, url);
        }
    }

    public void loadImageWithPlaceholder(ImageView view, String url, boolean round,
            int defImg) {
        if (round) {
            BitmapHelper.j(context, view, url, defImg);
        } else {
            BitmapHelper.loadImageWithPlaceholder(context, view, url, defImg);
        }
    }

    public void startActivityByClassName(String className) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        context.startActivity(intent);
    }
}
