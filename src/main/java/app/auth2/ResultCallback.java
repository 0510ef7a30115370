package app.auth2;

import com.tencent.tauth.UiError;

/**
 * Callback with a result, raw data or cancellation.
 */
public interface ResultCallback {
    void onResult(UiError result);

    void  onData(Object data);

    void  onCancel();
}
