/*
 * Holds one process-wide boolean flag in a public static field, read and written through a static
 * getter and setter.
 */
package com.welvidor.natives.ivp.common.util;

public class ActivityExistUtil {

    public static boolean exit;

    public static boolean isExit() {
        return exit;
    }

    public static void setExit(boolean exit) {
        ActivityExistUtil.exit = exit;
    }
}
