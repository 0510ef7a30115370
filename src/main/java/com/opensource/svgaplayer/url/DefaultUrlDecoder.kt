/*
 * Both methods return the input URL unchanged, ignoring the start and end bounds.
 */
package com.opensource.svgaplayer.url

internal class DefaultUrlDecoder : UrlDecoder {
    override fun decodeUrl(url: String, start: Int, end: Int): String {
        return url
    }

    override fun decodeUrlSegment(url: String, start: Int, end: Int): String {
        return url
    }
}
