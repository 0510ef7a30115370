/*
 * Builds OkHttp media types and bodies: JSON response bodies from strings, and a multipart form
 * part named "file" that carries a file's contents under that file's name.
 */
package com.welvidor.ivp.core.util

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Both media-type strings are well formed, so toMediaTypeOrNull parses them rather than returning
 * null.
 */
fun jsonMediaType(): MediaType? {
    return "application/json; charset=utf-8".toMediaTypeOrNull()
}

fun multipartMediaType(): MediaType? {
    return "multipart/form-data".toMediaTypeOrNull()
}

fun String.toJsonResponseBody(): ResponseBody {
    return this.toResponseBody(jsonMediaType())
}

fun File.toMultipartPart(): MultipartBody.Part {
    return MultipartBody.Part.createFormData(
        "file",
        name,
        asRequestBody(multipartMediaType())
    )
}
