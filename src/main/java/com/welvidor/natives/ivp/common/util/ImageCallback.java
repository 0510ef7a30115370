/*
 * Interface with a single no-argument method, onReady, that callers implement.
 */
package com.welvidor.natives.ivp.common.util;

public interface ImageCallback {
    void onReady();
}
