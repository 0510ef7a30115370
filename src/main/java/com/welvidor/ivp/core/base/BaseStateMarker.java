package com.welvidor.ivp.core.base;

/**
 * Empty marker interface; implementing it adds no methods.
 */
public interface BaseStateMarker {
}
