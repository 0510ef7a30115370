/*
 * Returns one of three objects tied to a web view activity on each invoke, picked by the int fixed
 * at construction: a new payment host, an instance built by the common utilities, or the
 * activity's getWxApi result. The object is rebuilt or re-read on every call and is never cached.
 */
package com.welvidor.natives.ivp.common.activity;

import actions.ActivityAction;

import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

import kotlin.jvm.functions.Function0;

import app.recharge.PaymentHost;

// Shared supplier; kind selects which value is produced for the activity.
public final class ActivitySupplier implements Function0 {
    private final int kind;
    private final BaseWebViewActivity activity;

    public ActivitySupplier(BaseWebViewActivity baseWebViewActivity, int kind) {
        this.kind = kind;
        this.activity = baseWebViewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BaseWebViewActivity baseWebViewActivity = this.activity;
                // Kind 0 wires the payment host to this same activity and gives it a nested
                // supplier of kind 2, which takes the default branch and yields getWxApi when
                // invoked.
                return new PaymentHost(baseWebViewActivity, new ActivitySupplier(baseWebViewActivity, 2), new ActivityAction(baseWebViewActivity, 4));
            }
            case 1:
                return IvpCommonUtils.createTencentInstance(this.activity);
            // Kind 2 and every value other than 0 and 1 fall here.
            default:
                return this.activity.getWxApi();
        }
    }
}
