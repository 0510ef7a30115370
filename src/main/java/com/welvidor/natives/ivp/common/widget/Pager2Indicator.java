/*
 * An indicator row for a ViewPager2, also registered as a lifecycle observer. setViewPager stores
 * the pager and, when it has an adapter, removes the old child views and walks the adapter's item
 * count, with the current item taking its own branch. getDataSetObserver returns null, so this
 * indicator offers no observer for adapter changes.
 */
package com.welvidor.natives.ivp.common.widget;

import app.border.LifecycleHelper;

import android.database.DataSetObserver;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 适用于 ViewPager2 的指示器
 */
public class Pager2Indicator extends LinearLayout implements DefaultLifecycleObserver {

    public ViewPager2 viewPager;

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        // A null pager, or one without an adapter, stops here with the field already updated, and
        // the old child views are left in place.
        if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            return;
        }
        removeAllViews();

        // ViewPager2 adapters are RecyclerView adapters, so the count comes from getItemCount
        // rather than ViewPager's getCount.
        int count = this.viewPager.getAdapter().getItemCount();
        if (count > 0) {
            int currentItem = this.viewPager.getCurrentItem();
            int orientation = getOrientation();
            for (int i = 0; i < count; i++) {
                if (currentItem == i) {
                    throw null;
                } else {
                    throw null;
                }
            }
        }
        this.viewPager.f(null);
        this.viewPager.b(null);
        this.viewPager.getCurrentItem();
        throw null;
    }

    public DataSetObserver getDataSetObserver() {
        return null;
    }

    /**
     * onCreate, onStart and onResume forward to LifecycleHelper; the other callbacks do nothing.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        LifecycleHelper.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LifecycleHelper.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LifecycleHelper.onResume(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    protected Pager2Indicator() {
        super(null);
    }
}
