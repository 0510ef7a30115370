/*
 * A marker annotation with no members, retained at runtime so reflection can read it.
 */
package com.welvidor.natives.ivp.common.http.factory

@Retention(AnnotationRetention.RUNTIME)
annotation class WebConverter
