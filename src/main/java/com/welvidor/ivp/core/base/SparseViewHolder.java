package com.welvidor.ivp.core.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SparseViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views;

    public SparseViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
    }

    // Looks the view up once and caches it by id
    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewCached(int viewId) {
        SparseArray<View> sparseArray = this.views;
        View view = sparseArray.get(viewId);
        // A null from findViewById is stored too. But get returns null for it again, so a missing
        // id is searched on every call.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            sparseArray.put(viewId, view);
        }
        return (T) view;
    }
}
