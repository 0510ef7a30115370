// Stand-in for ShanYan one-key login (com.chuanglan.shanyan_sdk): no carrier sign-in exists here, so every attempt answers "not available".
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.widget.CheckBox;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public class OneKeyLoginManager {
    /** The code every call answers with: one-key login is not available. */
    public static final int NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE_TEXT = "one-key login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Context context;
    private CheckBox privacyCheckBox;
    private boolean checkBoxValue;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        if (listener != null) listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_TEXT);
    }

    /** No auth page can open; the one-key listener is never reached. */
    public void openLoginAuth(boolean finishOnClick, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_TEXT);
    }

    public void finishAuthActivity() {
    }

    /** The auth page's look (portrait, landscape); no auth page opens here. */
    public void setAuthThemeConfig(com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig portrait, com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig landscape) {
    }

    public void performLoginClick() {
    }

    /** No auth page opens, so no action ever comes to the listener. */
    public void setActionListener(ActionListener listener) {
    }

    public void removeAllListener() {
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
        if (privacyCheckBox != null) privacyCheckBox.setChecked(checked);
    }

    /** The privacy check box of the (never shown) auth page, holding the last value set. */
    public CheckBox getPrivacyCheckBox() {
        if (privacyCheckBox == null && context != null) {
            privacyCheckBox = new CheckBox(context);
            privacyCheckBox.setChecked(checkBoxValue);
        }
        return privacyCheckBox;
    }
}
