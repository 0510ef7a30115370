package app.auth2;

import androidx.compose.foundation.lazy.layout.a1_2;

/**
 * No-op defaults for onCancel and onResult; onData must still be implemented by subclasses.
 */
public abstract class ResultCallbackAdapter implements ResultCallback {

    @Override
    public void  onCancel() {
    }

    @Override
    public void onResult(a1_2 result) {
    }

}
