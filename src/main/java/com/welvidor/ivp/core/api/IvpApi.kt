package com.welvidor.ivp.core.api

/**
 * Annotate a method as a type-safe API
 *
 * [value] the server the method calls
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IvpApi(
    val value: ApiType,
)
