/*
 * Reports teenager mode as on only when CommonData marks it both available and enabled.
 */
package com.welvidor.natives.ivp.common.util;

import com.welvidor.natives.ivp.common.CommonData;

/**
 * TeenagerModeUtil
 */
public final class TeenagerModeUtilKt {

    public static final boolean isTeenagerMode() {
        return CommonData.teenagerModeAvailable && CommonData.teenagerModeEnabled;
    }
}
