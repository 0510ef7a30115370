/*
 * A ResultCallback for share outcomes that logs through LogHolder's hub when created and on every
 * callback. onData first runs the optional onComplete hook, if one is set.
 */
package share;

import com.tencent.tauth.UiError;

import app.auth2.ResultCallback;
import kotlin.jvm.functions.Function0;
import app.ui2.LogHolder;

import java.util.Objects;

public final class ShareCallback implements ResultCallback {
    public Function0<?> onComplete;


    public ShareCallback() {
        LogHolder.getHub().logInfo(new Object[0]);
    }

    @Override
    public void onResult(UiError error) {
        error.toString();
        LogHolder.getHub().logInfo(new Object[0]);
    }

    @Override
    public void onData(Object data) {
        // onComplete stays null unless assigned, and in that case data only gets logged.
        if (onComplete != null) {
            onComplete.invoke();
        }
        Objects.toString(data);
        LogHolder.getHub().logInfo(new Object[0]);
    }

    @Override
    public void onCancel() {
        LogHolder.getHub().logInfo(new Object[0]);
    }

}
