package com.welvidor.ivp.core.api.model

/**
 * Upload media result.
 */
data class NetworkUploadMediaResult(
    val status: Int,
)
