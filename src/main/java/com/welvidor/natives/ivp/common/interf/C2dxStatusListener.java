/*
 * Callback for start, stop and error events, none carrying arguments.
 */
package com.welvidor.natives.ivp.common.interf;

public interface C2dxStatusListener {

    void onStart();

    void onStop();

    void onError();

}
