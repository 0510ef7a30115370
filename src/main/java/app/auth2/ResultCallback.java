package app.auth2;

import androidx.compose.foundation.lazy.layout.a1_2;

/**
 * Callback with a result, raw data or cancellation.
 */
public interface ResultCallback {
    void onResult(a1_2 result);

    void  onData(Object data);

    void  onCancel();
}
