package com.welvidor.natives.ivp.common.util;

/**
 * Interface with no methods. CustomDigitalClock only stores an instance.
 */
public interface ClockListener {
}
