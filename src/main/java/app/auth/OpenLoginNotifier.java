/*
 * Delivers an open-login authorization result to the owner's single registered listener, packaged
 * as a Runnable that can be posted to any thread or executor. run logs the code, result, operator
 * and current open-login state, then calls the listener once and clears the owner's field so that
 * listener gets no second status.
 */
package app.auth;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public final class OpenLoginNotifier implements Runnable {

    public final SdkInitializer owner;
    public final int code;
    public final String result;
    public final String operator;

    public OpenLoginNotifier(SdkInitializer owner, int code, String result, String operator) {
        this.owner = owner;
        this.code = code;
        this.result = result;
        this.operator = operator;
    }

    @Override
    public final void run() {
        OpenLoginAuthListener listener;
        String result = this.result;
        SdkInitializer owner = this.owner;
        int code = this.code;
        try {
            ShanYanUtil.logDebug("ProcessShanYanLogger", "start activity code", Integer.valueOf(code), "result", result, "operator", this.operator, SdkState.openLoginState.get());
            listener = owner.openLoginAuthListener;
            if (listener != null) {
                listener.getOpenLoginAuthStatus(code, result);
                // The field is cleared only after the callback returns; if the listener throws,
                // the catch block runs and the field keeps its value.
                owner.openLoginAuthListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "getOpenLoginAuthStatus Exception", e);
        }
    }
}
