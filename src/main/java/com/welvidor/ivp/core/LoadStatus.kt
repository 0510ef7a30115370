package com.welvidor.ivp.core

/**
 * Progress of a load: still running, done, or failed; COMPLETE is done with the last page loaded
 * (nothing more to page in).
 */
enum class LoadStatus {
    LOADING,
    FINISHED,
    COMPLETE,
    ERROR,
}
