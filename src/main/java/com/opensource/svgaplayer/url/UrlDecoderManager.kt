/*
 * Holds one process-wide, replaceable UrlDecoder, defaulting to the pass-through
 * DefaultUrlDecoder.
 */
package com.opensource.svgaplayer.url

object UrlDecoderManager {
    var decoder: UrlDecoder = DefaultUrlDecoder()
        set(value) {
            field = value
        }
}
