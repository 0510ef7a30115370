/*
 * Exposes an instance created eagerly in INSTANCE and declares no state or behavior beyond
 * BaseSingleton.
 */
package com.welvidor.ivp.core.base;

public final class DefaultPresenter extends BaseSingleton {

    public static final DefaultPresenter INSTANCE = new DefaultPresenter();
}
