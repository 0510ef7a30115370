package app.auth2;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Callback with a result, raw data or cancellation. It is the QQ SDK's IUiListener under the
 * app's names: onComplete hands on to onData and onError to onResult.
 */
public interface ResultCallback extends IUiListener {
    void onResult(UiError result);

    void  onData(Object data);

    void  onCancel();

    @Override
    default void onComplete(Object response) {
        onData(response);
    }

    @Override
    default void onError(UiError error) {
        onResult(error);
    }

    @Override
    default void onWarning(int code) {
    }
}
