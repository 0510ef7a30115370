package com.welvidor.natives.ivp.common.util

/**
 * Facts about this installation of the app.
 */
object AppInfo {
    /** The distribution channel the app reports to the server (the protocol's channel code). */
    @JvmStatic
    fun getChannel(): String? = ProtocolUtils.getChannelCode()
}
