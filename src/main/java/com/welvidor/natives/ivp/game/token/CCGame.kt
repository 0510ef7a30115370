/*
 * Dagger qualifier for CCGame bindings, kept in class files but not at runtime.
 */
package com.welvidor.natives.ivp.game.token

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CCGame()
