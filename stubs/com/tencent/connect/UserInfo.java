// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo: QQ is not available, so the request answers an error,
// unless a test's own call has given the profile that QQ would answer for a valid session.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class UserInfo {
    private static JSONObject testProfile;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Only a test calls this: the profile QQ answers for a valid session (null: QQ not available). */
    public static void setTestProfile(JSONObject profile) {
        testProfile = profile;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (testProfile != null && token.isSessionValid()) {
            listener.onComplete(testProfile);
        } else {
            listener.onError(new UiError(Tencent.ERROR_NOT_AVAILABLE, "QQ is not available", null));
        }
    }
}
