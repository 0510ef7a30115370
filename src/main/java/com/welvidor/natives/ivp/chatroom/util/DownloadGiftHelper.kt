/*
 * Builds a download record that fetches source into the local path desc, with fixed type 1 and
 * state 0.
 */
@file:JvmName("DownloadGiftHelper")

package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.bean.FileDownloadInfo

fun createDownloadInfo(desc: String, source: String): FileDownloadInfo {
    return FileDownloadInfo().apply {
        path = desc
        url = source
        type = 1
        state = 0
    }
}
