// Stands in for SVGAPlayer's (not served) url decoder interface, as UrlDecoderManager and DefaultUrlDecoder use it.
package com.opensource.svgaplayer.url

interface UrlDecoder {
    fun decodeUrl(url: String, start: Int, end: Int): String

    fun decodeUrlSegment(url: String, start: Int, end: Int): String
}
