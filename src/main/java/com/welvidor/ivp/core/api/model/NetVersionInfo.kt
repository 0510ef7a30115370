package com.welvidor.ivp.core.api.model

/**
 * IVP服务器返回IVP版本信息。
 */
data class NetVersionInfo(
    val code: Int,
    val new_version: String?,
    val version_message: String?,
    val file_path: String?,
    val is_update: Int?,
)
