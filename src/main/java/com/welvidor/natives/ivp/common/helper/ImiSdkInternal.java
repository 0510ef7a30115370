/*
 * Keeps one lazily created shared instance that stores a push callback and runs it on request.
 * setPushAction must be called before invokePushAction, because the stored action is called
 * without a null check.
 */
package com.welvidor.natives.ivp.common.helper;

import com.welvidor.natives.ivp.common.interf.PushAction;

/**
 * SDK内部类
 */
public class ImiSdkInternal {

    public static ImiSdkInternal instance;

    public PushAction pushAction;

    public static ImiSdkInternal getInstance() {
        if (instance == null) {
            ensureInstance();
        }
        return instance;
    }

    /**
     * Creates the instance only on the first call and returns that same object afterwards;
     * getInstance goes through here.
     */
    public static ImiSdkInternal ensureInstance() {
        if (instance == null) {
            instance = new ImiSdkInternal();
        }
        return instance;
    }

    public void setPushAction(PushAction pushAction) {
        this.pushAction = pushAction;
    }

    public void invokePushAction() {
        pushAction.execute();
    }
}
