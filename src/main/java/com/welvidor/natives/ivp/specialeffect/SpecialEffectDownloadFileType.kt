package com.welvidor.natives.ivp.specialeffect

/** The kinds of effect file on the static host: each lies in [folder] and ends in [suffix]. */
enum class SpecialEffectDownloadFileType(val folder: String, val suffix: String) {
    ZIP("zip/", ".zip"),
    SVGA("svga/", ".svga"),
    MP4("mp4/", ".mp4"),
}
