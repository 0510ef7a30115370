/*
 * Recognises the SDK's one-key login screens by fully qualified activity class name, either from a
 * given name or by asking AppManager which activities are open.
 */
package com.welvidor.ivp.login.util

import com.welvidor.ivp.core.util.AppManager

/**
 * Exact string match against four class names, so subclasses or renamed classes do not match.
 */
fun isOneKeyLoginActivity(className: String): Boolean {
    return className == "com.chuanglan.shanyan_sdk.view.CmccLoginActivity"
            || className == "com.cmic.gen.sdk.view.GenLoginAuthActivity"
            || className == "com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity"
            || className == "com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity"
}

/**
 * Checks the same four names and returns true if AppManager reports any of them.
 */
fun isOneKeyLoginPageOpen(): Boolean {
    val activityManager = AppManager.getInstance()
    return activityManager.hasActivity("com.chuanglan.shanyan_sdk.view.CmccLoginActivity")
            || activityManager.hasActivity("com.cmic.gen.sdk.view.GenLoginAuthActivity")
            || activityManager.hasActivity("com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity")
            || activityManager.hasActivity("com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity")
}
