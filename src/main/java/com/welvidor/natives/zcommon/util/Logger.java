package com.welvidor.natives.zcommon.util;

import com.welvidor.natives.ivp.common.util.LogUtil;

/**
 * The old screens' log, written through the common module's LogUtil.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, Object msg) {
        LogUtil.d(tag, msg);
    }

    public static void debug(String tag, Object msg) {
        LogUtil.d(tag, msg);
    }

    public static void i(String tag, Object msg) {
        LogUtil.i(tag, msg);
    }

    public static void info(String tag, Object msg) {
        LogUtil.i(tag, msg);
    }

    public static void log(String tag, Object msg) {
        LogUtil.i(tag, msg);
    }

    public static void warn(String tag, Object msg) {
        LogUtil.w(tag, msg);
    }

    public static void e(String tag, Object msg) {
        LogUtil.e(tag, msg);
    }

    public static void error(String tag, Object msg) {
        LogUtil.e(tag, msg);
    }
}
