package com.welvidor.natives.ivp.common.util;

/**
 * Told by {@link CustomDigitalClock} when its countdown reaches the end time.
 */
public interface ClockListener {
    /** The countdown has reached zero. */
    void finishTime();
}
