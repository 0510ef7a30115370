// Stand-in for ShanYan one-key login's OnClickPrivacyListener (com.chuanglan.shanyan_sdk.listener).
package com.chuanglan.shanyan_sdk.listener;

public interface OnClickPrivacyListener {
    void getOnClickPrivacyStatus(int code, String name, String extra);
}
