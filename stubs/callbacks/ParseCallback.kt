// Stand-in for SVGAPlayer's parse completion (the SVGA library is not served): told when an effect file is decoded, or that it could not be.
package callbacks

import svga.VideoEntity

interface ParseCallback {
    fun onComplete(entity: VideoEntity)

    fun onError()
}
