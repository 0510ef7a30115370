// Stands in for SVGAPlayer's (com.github.yyued:SVGAPlayer-Android, not served) decoded effect: here only its frame size.
package com.opensource.svgaplayer

class SVGAVideoEntity(private val width: Int, private val height: Int) {

    /** The frame size: b() is the width, a() the height (the names the callers use). */
    fun v(): Size = Size(width, height)

    class Size(private val width: Int, private val height: Int) {
        fun b(): Int = width
        fun a(): Int = height
    }
}
