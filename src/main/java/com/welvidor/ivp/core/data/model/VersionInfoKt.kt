/*
 * Maps a network version reply to VersionInfo: forced only when is_update is 1, and each null
 * string becomes empty.
 */
@file:JvmName("VersionInfoKt")

package com.welvidor.ivp.core.data.model

import com.welvidor.ivp.core.api.model.NetVersionInfo

fun NetVersionInfo.toModel() = VersionInfo(
    forceUpdate = is_update == 1,
    versionString = new_version ?: "",
    desc = version_message ?: "",
    downloadUrl = file_path ?: "",
)
