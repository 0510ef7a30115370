package com.welvidor.ivp.core.api.model

/**
 * 上传图片接口返回.
 */
data class NetworkUploadImage(
    val code: Int?,
    val message: String?,
    val responsestamp: String?,
    val url: String?,
)
