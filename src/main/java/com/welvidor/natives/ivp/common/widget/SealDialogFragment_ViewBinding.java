/*
 * Wires SealDialogFragment to its inflated layout. The constructor looks up five views in the
 * source view and stores them in the fragment's fields. It also puts debouncing click listeners on
 * the two tab views, both routed to onViewClicked. unbind reverses this once, clearing the fields
 * and listeners.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class SealDialogFragment_ViewBinding implements Unbinder {
    public SealDialogFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
     */
    public View viewSealStandard;
    public View viewSealSenior;

    @UiThread
    public SealDialogFragment_ViewBinding(final SealDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type, and the quoted text names
        // the field in the error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_seal_title, "field 'mTvTitle'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_seal, "field 'mPager'", ViewPager.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator_seal, "field 'mPagerIndicator'", PagerIndicator.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_seal_standard, "field 'mTvStandard' and method 'onViewClicked'");
        target.mTvStandard = Utils.castView(view, R.id.tv_seal_standard, "field 'mTvStandard'", TextView.class);
        viewSealStandard = view;
        // DebouncingOnClickListener drops a click that follows too closely after another, so a
        // double tap does not switch pages twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seal_senior, "field 'mTvSenior' and method 'onViewClicked'");
        target.mTvSenior = Utils.castView(view, R.id.tv_seal_senior, "field 'mTvSenior'", TextView.class);
        viewSealSenior = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SealDialogFragment target = this.target;
        // A second call throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mPager = null;
        target.mPagerIndicator = null;
        target.mTvStandard = null;
        target.mTvSenior = null;

        // Detaching the listeners drops their references to the fragment held by the views.
        viewSealStandard.setOnClickListener(null);
        viewSealStandard = null;
        viewSealSenior.setOnClickListener(null);
        viewSealSenior = null;
    }
}
