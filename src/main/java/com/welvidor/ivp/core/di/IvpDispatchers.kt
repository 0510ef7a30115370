package com.welvidor.ivp.core.di

/**
 * Names the coroutine dispatchers that [Dispatcher] qualifies.
 */
enum class IvpDispatchers {
    IO,
}
