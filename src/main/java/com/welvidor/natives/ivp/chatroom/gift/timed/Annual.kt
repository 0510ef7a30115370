/*
 * Dagger qualifier annotation that marks injected dependencies for the Annual case.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Annual
