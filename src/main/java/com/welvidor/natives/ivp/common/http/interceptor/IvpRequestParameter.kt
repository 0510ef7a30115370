/*
 * Holds the query-parameter names shared by the interceptors, plus an HttpUrl extension. The
 * extension returns a builder with user, vendor, version, platform, device and OS parameters
 * already appended, so callers can add more before building.
 */
package com.welvidor.natives.ivp.common.http.interceptor

import com.welvidor.natives.ivp.common.util.ProtocolUtils
import com.welvidor.natives.ivp.user.UserDao
import okhttp3.HttpUrl

/**
 * 网络通用请求字段封装
 *
 */
const val SESSION_ID = "sessionId"
const val USER_ID = "userId"
const val VENDOR_ID = "vendorId"//渠道
const val VERS = "VERS"//版本号
const val FROM_TYPE = "fromType"//平台标识
const val IMEI = "imei"
const val OS_VERSION = "osVersion"
const val MODEL = "model"
const val IPV4 = "ipv4"
const val TOKEN = "token" //IM 字段
const val PLATFORM = "platform" //IM 字段
const val VERSION = "version" //IM 字段

/**
 * addQueryParameter appends, so a name already in the URL ends up with two values.
 */
fun HttpUrl.addCommonParameters(): HttpUrl.Builder =
    this
        .newBuilder()
        .addQueryParameter(
            USER_ID,
            UserDao.getUidOrNegative().let {
                // A uid of 0 is sent as "-1". Any other value, negative ones included, is sent as
                // is.
                if (it != 0) it.toString() else "-1"
            },
        )
        .addQueryParameter(VENDOR_ID, ProtocolUtils.getVendorId())
        .addQueryParameter(VERS, ProtocolUtils.getVers())
        .addQueryParameter(FROM_TYPE, ProtocolUtils.fromType.toString())
        .addQueryParameter(IMEI, ProtocolUtils.getImei())
        .addQueryParameter(OS_VERSION, ProtocolUtils.getOsVersion())
        .addQueryParameter(MODEL, ProtocolUtils.getModel())
