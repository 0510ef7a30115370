/*
 * Runtime-retained injection qualifier that marks the public-chat binding of a type.
 */
package com.welvidor.natives.ivp.chatroom.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PublicChat
