package com.welvidor.ivp.core.api

import api.ApiMethod

/**
 * Annotate a method as a type-safe API
 *
 * [value] id of [ApiMethod]
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IvpApi(
    val value: ApiMethod,
)
