/*
 * Reports whether an Activity is active. It returns BaseActivity.getActive() for a BaseActivity,
 * and false for null or any other Activity type.
 */
package com.welvidor.natives.ivp.common.util;

import android.app.Activity;

import com.welvidor.ivp.core.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class BaseActivityExtKt {

    public static final boolean isActivityActive(@Nullable Activity $this$isActivityActive) {
        if ($this$isActivityActive == null) {
            return false;
        } else {
            return ($this$isActivityActive instanceof BaseActivity) ? ((BaseActivity) $this$isActivityActive).getActive() : false;
        }
    }
}
