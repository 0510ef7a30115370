/*
 * Constants shared by the messaging code: integer on/off flag values, string keys for stored
 * settings, numeric codes kept as strings, and one second expressed in milliseconds.
 */
package com.welvidor.ivp.core.im;

import org.jetbrains.annotations.NotNull;

public final class IMConfigKt {
    /**
     * FLAG_ON and FLAG_OFF are the two int values stored against the setting keys below.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    @NotNull
    public static final String KEY_NO_RANK = "im_no_rank";
    @NotNull
    public static final String KEY_CIVILIZED = "im_civilized";
    @NotNull
    public static final String KEY_GIFT_MSG = "im_gift_msg";
    @NotNull
    public static final String KEY_CONVERSATION_LIST_TYPE = "conversation_list_type";


    /**
     * These codes are Strings, so compare them with equals against string values rather than as
     * numbers.
     */
    @NotNull
    public static final String CODE_100 = "100";
    @NotNull
    public static final String CODE_10000 = "10000";
    @NotNull
    public static final String CODE_103 = "103";
    @NotNull
    public static final String CODE_104 = "104";
    @NotNull
    public static final String CODE_105 = "105";
    @NotNull
    public static final String CODE_106 = "106";
    public static final int ONE_SECOND_MS = 1000;
    @NotNull
    public static final String KEY_COUNT_DURATION = "count_duration";
}
