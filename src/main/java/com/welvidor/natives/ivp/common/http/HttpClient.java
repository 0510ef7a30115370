package com.welvidor.natives.ivp.common.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observable;

/**
 * Runs an older screen's request: with showLoading(true) a screen shows a progress dialog from
 * the request's start until its answer or error.
 */
public final class HttpClient {
    private final Context context;
    private boolean showLoading;

    private HttpClient(Context context) {
        this.context = context;
    }

    public static HttpClient with(Context context) {
        return new HttpClient(context);
    }

    public HttpClient showLoading(boolean show) {
        showLoading = show;
        return this;
    }

    public <T> Observable<T> request(Observable<T> request) {
        if (!showLoading || !(context instanceof Activity)) {
            return request;
        }
        ProgressDialog[] dialog = new ProgressDialog[1];
        return request
            .doOnSubscribe(d -> dialog[0] = ProgressDialog.show(context, null, null, true))
            .doFinally(() -> {
                if (dialog[0] != null && !((Activity) context).isDestroyed()) {
                    dialog[0].dismiss();
                }
            });
    }
}
