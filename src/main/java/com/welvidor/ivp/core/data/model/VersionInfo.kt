/*
 * Result of an update check: forced flag, version name, notes and download address.
 */
package com.welvidor.ivp.core.data.model

data class VersionInfo(
    val forceUpdate: Boolean,
    /**
     * 版本名称
     */
    val versionString: String,
    /**
     * 更新信息
     */
    val desc: String,
    /**
     * 下载地址
     */
    val downloadUrl: String,
)
