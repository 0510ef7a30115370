package com.welvidor.ivp.core

/**
 * Progress of a load: still running, done, or failed.
 */
enum class LoadStatus {
    LOADING,
    FINISHED,
    ERROR,
}
