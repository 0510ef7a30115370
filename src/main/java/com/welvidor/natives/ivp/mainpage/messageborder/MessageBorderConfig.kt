/*
 * Builds the file locations of message border assets from CommonData.msgBorderDir and a border
 * type number, and defines shared default names, storage keys and status values.
 */
package com.welvidor.natives.ivp.mainpage.messageborder

import com.welvidor.natives.ivp.common.CommonData
import java.io.File

const val DEFAULT_BORDER_TYPE = 0
const val DEFAULT_BORDER_NAME = "默认"
const val DEFAULT_CHAT_BORDER_NAME = "默认聊天框"

const val ALL_BORDER_KEY = "all_border"
const val BORDER_LIST_KEY = "border_list"
const val V_BORDER_KEY = "v_border"
const val BORDER_STATUS_NONE = 0
const val BORDER_STATUS_ACTIVE = 1

fun getMessageBorderDir(): String {
    return CommonData.msgBorderDir
}

fun getBorderFolder(type: Int): String {
    // The type is appended with no separator. For example, with a directory of /b/, type 3 gives
    // /b/3, its zip /b/3.zip and its image /b/3/border.png.
    return getMessageBorderDir() + type
}

fun getBorderZipName(type: Int): String {
    return "$type.zip"
}

fun getBorderZipPath(type: Int): String {
    return getMessageBorderDir() + getBorderZipName(type)
}

fun getBorderFilePath(type: Int): String {
    return getBorderFolder(type) + File.separator + getBorderFileName()
}

fun getBorderFileName(): String {
    return "border.png"
}
