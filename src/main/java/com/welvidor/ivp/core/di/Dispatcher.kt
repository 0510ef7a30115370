package com.welvidor.ivp.core.di

import javax.inject.Qualifier


/**
 * Runtime-retained qualifier; its IvpDispatchers argument selects which dispatcher binding is
 * injected.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val ivpDispatcher: IvpDispatchers)
