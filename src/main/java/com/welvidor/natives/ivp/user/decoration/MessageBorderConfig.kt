/*
 * Defines the default border values, bundle keys and border types, and builds the paths for a
 * border's downloaded zip and unpacked files under CommonData.msgBorderDir.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.natives.ivp.common.CommonData
import java.io.File

const val defaultBorderId = 0
const val defaultBorderName = "默认"

const val defaultBorderChatName = "默认聊天框"
const val allBorderKey = "all_border"
const val borderListKey = "border_list"

const val vBorderKey = "v_border"

const val borderTypeNone = 0
const val borderTypeImage = 1

val borderFileName get() = "border.png"
fun getBorderFilePath(borderId: Int) = "${getBorderDirPath(borderId)}${File.separator}$borderFileName"
/**
 * The base directory and the id are joined with no separator between them, so the base path's own
 * trailing separator decides where each border folder lands.
 */
fun getBorderDirPath(borderId: Int) = "$messageBorderDir$borderId"
fun getBorderNinePatchPath(borderId: Int) = "${getBorderDirPath(borderId)}${File.separator}$borderId.9.png"

val messageBorderDir: String get() = CommonData.msgBorderDir

fun getBorderZipName(borderId: Int) = "$borderId.zip"

fun getBorderZipPath(borderId: Int) = "${messageBorderDir}${getBorderZipName(borderId)}"
