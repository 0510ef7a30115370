package com.welvidor.ivp.core.di

import javax.inject.Qualifier
import dispatcher.IvpDispatcher

/**
 * Runtime-retained qualifier; its IvpDispatcher argument selects which dispatcher binding is
 * injected.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val ivpDispatcher: IvpDispatcher)
