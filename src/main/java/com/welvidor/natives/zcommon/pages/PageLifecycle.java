package com.welvidor.natives.zcommon.pages;

/**
 * A page of zcommon's paged main screen: the host tells it when its content loads, when it is
 * shown afresh (reset: load from the start) and when it sits idle.
 */
public interface PageLifecycle {
    void setLoadingState(boolean isLoading);

    void onReset();

    void onIdle();
}
