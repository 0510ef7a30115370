/*
 * Receives QQ SDK share results through IUiListener and logs every event through Timber.a.k. Only
 * onComplete does more: it first runs shareCallback, if one has been set with setShareCallback,
 * and then logs the response. Cancel, error and warning events are logged and go no further, so
 * the callback never fires for them.
 */
package com.welvidor.natives.ivp.common.share;

import com.welvidor.ivp.core.util.Timber;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class QQShareListener implements IUiListener {

    @Nullable
    public Function0<Unit> shareCallback;

    public QQShareListener() {
        Timber.a.k("QQShareListener init");
    }

    @Nullable
    public final Function0<Unit> getShareCallback() {
        return shareCallback;
    }

    public final void setShareCallback(@Nullable Function0<Unit> shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onCancel() {
        Timber.a.k("share qq onCancel");
    }

    @Override
    public void onComplete(@Nullable Object response) {
        // When no callback is set, completion is only logged.
        if (shareCallback != null) shareCallback.invoke();
        Timber.a.k("share qq onComplete: " + response);
    }

    @Override
    public void onError(@Nullable UiError error) {
        Timber.a.k("share qq onError: " + error);
    }

    @Override
    public void onWarning(int code) {
        Timber.a.k("share qq warning code: " + code);
    }
}
