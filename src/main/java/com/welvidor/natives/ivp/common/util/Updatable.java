/*
 * Interface with a single no-argument method, onUpdate, that implementers provide.
 */
package com.welvidor.natives.ivp.common.util;

public interface Updatable {
    void onUpdate();
}
