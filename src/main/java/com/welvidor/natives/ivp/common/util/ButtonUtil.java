/*
 * Throttles clicks using one shared static record of the last accepted click id and time. The
 * record is shared by every caller and every id.
 */
package com.welvidor.natives.ivp.common.util;

import com.welvidor.ivp.core.util.Timber;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ButtonUtil {

    /**
     * 两次点击的时间间隔
     */
    public static final long CLICK_INTERVAL = 1000;
    /**
     * The initial value -10 equals the id that isFastClick passes. The lastClickTime > 0 check
     * still lets the first click through.
     */
    public static int lastClickId = -10;
    public static long lastClickTime = 0;

    @NotNull
    public static final ButtonUtil instance = new ButtonUtil();

    /**
     * 是否快速点击
     */
    @JvmStatic
    public static final boolean isFastClick() {
        return instance.checkFastClick(-10, CLICK_INTERVAL);
    }

    /**
     * 某个控件是否快速点击，id唯一标识
     */
    @JvmStatic
    public static final boolean isFastClickById(int viewId) {
        return instance.checkFastClick(viewId, CLICK_INTERVAL);
    }

    /**
     * @return true means fast double click.
     */
    public final boolean checkFastClick(int checkId, long checkInterval) {
        long now = System.currentTimeMillis();
        // Math.abs keeps a wall clock that moves backwards from yielding a negative interval that
        // would always count as fast.
        long intervalTimeMillis = Math.abs(now - lastClickTime);
        // Only a repeat of the same id inside the interval is fast. That case does not update the
        // record, so the interval is measured from the last accepted click. For example, with id 5
        // at t=1000, a click at 1500 is fast, and a click at 2100 is accepted and recorded.
        if (lastClickId == checkId
                && lastClickTime > 0
                && intervalTimeMillis < checkInterval
        ) {
            Timber.a.x("fast double click");
            return true;
        }
        lastClickTime = now;
        lastClickId = checkId;
        return false;
    }
}
