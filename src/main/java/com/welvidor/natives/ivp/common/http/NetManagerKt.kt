/*
 * Top-level map extension, needing no NetManager scope; returns the stamped body.
 */
@file:JvmName("NetManagerKt")

package com.welvidor.natives.ivp.common.http

import okhttp3.RequestBody

fun HashMap<String, *>.toRequestBody(): RequestBody = NetManager.createStampedRequestBody(this)
