/*
 * Mutable credential record with start and expiry times, where only baseUrl and bucketName accept
 * null.
 */
package com.welvidor.ivp.core.api.model

data class Credential(
    var baseUrl: String?,
    var credentials: Credentials,
    var expiration: String,
    var expiredTime: Long,
    var requestId: String,
    var startTime: Long,
    val bucketName: String?
)
