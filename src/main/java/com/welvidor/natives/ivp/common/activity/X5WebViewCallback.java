/*
 * One-argument callback bound to an X5WebViewActivity. It passes the received object to one of two
 * static handlers on that activity and returns the handler's result.
 */
package com.welvidor.natives.ivp.common.activity;

import gift2.WeekCard;

import kotlin.jvm.functions.Function1;

import share.ShareEvent;

// Forwards a received value to the matching handler of the activity.
public final class X5WebViewCallback implements Function1 {
    private final int kind;
    private final X5WebViewActivity activity;

    public X5WebViewCallback(X5WebViewActivity x5WebViewActivity, int kind) {
        this.kind = kind;
        this.activity = x5WebViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            // Any nonzero kind casts the argument to WeekCard; an object of another type throws
            // ClassCastException.
            return X5WebViewActivity.onWeekCard(this.activity, (WeekCard) obj);
        }
        // Kind 0 expects a ShareEvent.
        return X5WebViewActivity.onShareEvent(this.activity, (ShareEvent) obj);
    }
}
