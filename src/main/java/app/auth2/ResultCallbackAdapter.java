/*
 * Gives ResultCallback empty onCancel and onResult, so subclasses need implement only onData.
 */
package app.auth2;

import com.tencent.tauth.UiError;

public abstract class ResultCallbackAdapter implements ResultCallback {

    @Override
    public void  onCancel() {
    }

    @Override
    public void onResult(UiError result) {
    }

}
