// Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.holder.Holder: one banner page; b finds the page's views, c shows an item in them.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        b(itemView);
    }

    /** Looks up the page's views once, when the page is created. */
    protected abstract void b(View itemView);

    /** Shows one item on the page. */
    public abstract void c(T data);
}
