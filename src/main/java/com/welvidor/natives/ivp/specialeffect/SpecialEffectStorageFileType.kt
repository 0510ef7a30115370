package com.welvidor.natives.ivp.specialeffect

/** The kinds of effect file kept on the device, by extension. */
enum class SpecialEffectStorageFileType(private val extension: String) {
    ZIP("zip"),
    SVGA("svga"),
    MP4("mp4"),
    MP3("mp3"),
    ;

    /** The file name ending, dot included, e.g. ".svga". */
    fun suffix(): String = ".$extension"
}
