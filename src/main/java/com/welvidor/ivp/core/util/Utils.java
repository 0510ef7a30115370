/*
 * Holds the Application in a static field set by init, so helpers without a Context can reach one.
 * getApplication throws until init has been called with a non-null value. isDisabled and isEnabled
 * return fixed constants.
 */
package com.welvidor.ivp.core.util;

import android.annotation.SuppressLint;
import android.app.Application;

public class Utils {

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * 保存Application对象
     */
    public static void init(Application application) {
        Utils.application = application;
    }

    /**
     * 获得Application实例
     */
    public static Application getApplication() {
        if (application == null) {
            throw new NullPointerException("you should init Utils first");
        }
        return application;
    }

    /**
     * Returns obj unchanged, so the check can sit inline in an expression.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static boolean isDisabled() {
        return true;
    }

    public static boolean isEnabled() {
        return false;
    }
}
