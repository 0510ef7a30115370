// Stand-in for ShanYan one-key login's OneKeyLoginListener (com.chuanglan.shanyan_sdk.listener).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
