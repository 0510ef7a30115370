/*
 * Handles a tap on a privacy-agreement link by passing the event to the listeners registered in
 * SdkState, then optionally opening an in-app page for the URL. Listeners are read from SdkState
 * at click time and each is called only if non-null. The fixed order is status listener, action
 * listener, URL listener, then the page. An exception from any step skips the remaining steps and
 * is printed and logged.
 */
package app.auth;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.PricacyOnClickListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int statusCode;
    public final String name;
    public final String extra;
    public final String url;
    public final ShanYanUIConfig uiConfig;
    public final Context context;

    public PrivacyClickListener(int statusCode, String name, String extra, String url, 
                                 ShanYanUIConfig uiConfig, Context context) {
        this.statusCode = statusCode;
        this.name = name;
        this.extra = extra;
        this.url = url;
        this.uiConfig = uiConfig;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        try {
            OnClickPrivacyListener clickPrivacyListener = SdkState.onClickPrivacyListener;
            int code = this.statusCode;
            String privacyName = this.name;
            String privacyExtra = this.extra;
            if (clickPrivacyListener != null) {
                // Prefixing an empty string turns a null name into the text "null" instead of
                // passing null through.
                clickPrivacyListener.getOnClickPrivacyStatus(code, "" + privacyName, privacyExtra);
            }
            ActionListener authPageListener = SdkState.actionListener;
            if (authPageListener != null) {
                // The action is reported as type 1, with name and extra joined by a bar; for
                // example, name Terms and extra x give Terms|x.
                authPageListener.ActionListner(1, code, privacyName + "|" + privacyExtra);
            }
            PricacyOnClickListener pricacyOnClickListener = SdkState.privacyOnClickListener;
            String targetUrl = this.url;
            String targetName = this.name;
            if (pricacyOnClickListener != null) {
                pricacyOnClickListener.onClick(targetUrl, targetName);
            }
            // uiConfig is dereferenced without a check, so a null config throws here after every
            // listener has already run, and the exception is caught below.
            if (this.uiConfig.isPrivacyActivityEnabled()) {
                ShanYanUtil.openPrivacyActivity(this.context, targetUrl, targetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShanYanUtil.logWarning("ExceptionShanYanLogger", "clickableSpan1 Exception_e=", e);
        }
    }
}
