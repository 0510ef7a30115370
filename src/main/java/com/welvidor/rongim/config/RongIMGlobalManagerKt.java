/*
 * Public string constants that other classes can reference: two log tags, a key named for a
 * message count, and two app key values.
 */
package com.welvidor.rongim.config;

import org.jetbrains.annotations.NotNull;



public final class RongIMGlobalManagerKt {

    @NotNull
    public static final String IM_TAG = "RongIM";
    @NotNull
    public static final String PUSH_TAG = "RongPush";
    @NotNull
    public static final String MESSAGE_COUNT_KEY = "RongMessageCount";

    @NotNull
    public static final String APP_KEY_PRIMARY = "YOUR_RONG_APP_KEY_1";
    @NotNull
    public static final String APP_KEY_SECONDARY = "YOUR_RONG_APP_KEY_2";
}
