/*
 * Connects the pay-light dialog fragment's fields to views found under a given root view. Clicks
 * on the four pay items, the renew button and the close button all go to the fragment's single
 * onViewClicked(View) handler. Every lookup is required, so the constructor throws if any id is
 * missing from the root. The binding keeps its own references to the six clickable views so that
 * unbind() can detach their listeners after clearing the fragment's fields, and unbind() may run
 * only once.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LovePayLightDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    public LovePayLightDialogFragment target;

    /**
     * Kept here because unbind() clears the fragment's fields before it removes listeners, and the
     * renew and close buttons have no fragment field at all.
     */
    public View payItemOneMonthView;
    public View payItemThreeMonthView;
    public View payItemSixMonthView;
    public View payItemTwelveMonthView;
    public View renewButton;
    public View closeButton;

    @UiThread
    public LovePayLightDialogFragment_ViewBinding(final LovePayLightDialogFragment target, View source) {
        this.target = target;

        // Required lookup with a type check: a missing id or a view of another class raises
        // IllegalStateException naming the field from the description string.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_love_pay_light_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvExpire = Utils.findRequiredViewAsType(source, R.id.tv_love_pay_light_expire, "field 'mTvExpire'", TextView.class);
        View view;
        // Found as a plain View first so one reference can be cast into the fragment field and
        // also kept for the listener; the cast fails if the layout's view is not a
        // LovePayItemView.
        view = Utils.findRequiredView(source, R.id.payItem_one_month, "field 'mPayItemOneMonth' and method 'onViewClicked'");
        target.mPayItemOneMonth = Utils.castView(view, R.id.payItem_one_month, "field 'mPayItemOneMonth'", LovePayItemView.class);
        payItemOneMonthView = view;
        // Every listener passes the clicked view, so the fragment tells the four plans and two
        // buttons apart by view id; the debouncing listener drops further clicks until it re-arms
        // on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payItem_three_month, "field 'mPayItemThreeMonth' and method 'onViewClicked'");
        target.mPayItemThreeMonth = Utils.castView(view, R.id.payItem_three_month, "field 'mPayItemThreeMonth'", LovePayItemView.class);
        payItemThreeMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payItem_six_month, "field 'mPayItemSixMonth' and method 'onViewClicked'");
        target.mPayItemSixMonth = Utils.castView(view, R.id.payItem_six_month, "field 'mPayItemSixMonth'", LovePayItemView.class);
        payItemSixMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payItem_twelve_month, "field 'mPayItemTwelveMonth' and method 'onViewClicked'");
        target.mPayItemTwelveMonth = Utils.castView(view, R.id.payItem_twelve_month, "field 'mPayItemTwelveMonth'", LovePayItemView.class);
        payItemTwelveMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_love_pay_light_cost, "field 'mTvCost'", TextView.class);
        // Only the click handler is bound here; the fragment gets no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_love_pay_light_renew, "method 'onViewClicked'");
        renewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_love_pay_light_close, "method 'onViewClicked'");
        closeButton = view;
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
        LovePayLightDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a repeated unbind() fails at the check above instead of
        // touching already nulled fields.
        this.target = null;

        target.mIvAvatar = null;
        target.mTvExpire = null;
        target.mPayItemOneMonth = null;
        target.mPayItemThreeMonth = null;
        target.mPayItemSixMonth = null;
        target.mPayItemTwelveMonth = null;
        target.mTvCost = null;

        // Removing the listeners means these views no longer keep the fragment reachable through
        // the anonymous listener instances.
        payItemOneMonthView.setOnClickListener(null);
        payItemOneMonthView = null;
        payItemThreeMonthView.setOnClickListener(null);
        payItemThreeMonthView = null;
        payItemSixMonthView.setOnClickListener(null);
        payItemSixMonthView = null;
        payItemTwelveMonthView.setOnClickListener(null);
        payItemTwelveMonthView = null;
        renewButton.setOnClickListener(null);
        renewButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
