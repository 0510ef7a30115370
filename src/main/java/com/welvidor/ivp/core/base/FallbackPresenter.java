/*
 * Exposes an instance created eagerly in INSTANCE and declares no state or behavior beyond
 * BaseSingleton.
 */
package com.welvidor.ivp.core.base;

public final class FallbackPresenter extends BaseSingleton {

    public static final FallbackPresenter INSTANCE = new FallbackPresenter();
}
