package app.video

import android.media.MediaCodec

/** Checks a video track's format against what a decoder can play (the decoration previews' alpha videos). */
object VideoSupportValidator {

    /**
     * The parts of the format that [codec] cannot decode, one line each in the same form as the
     * caller's format log ("   Resolution: 1920x1080"); empty when it can decode them all. A null
     * frame rate or bitrate (absent from the track) is not checked.
     */
    @JvmStatic
    fun unsupportedReason(mime: String, width: Int, height: Int, frameRate: Int?, bitrate: Int?, codec: MediaCodec): String {
        val caps = codec.codecInfo.getCapabilitiesForType(mime).videoCapabilities ?: return "   MIME: $mime\n"
        val issues = StringBuilder()
        if (!caps.isSizeSupported(width, height)) issues.append("   Resolution: ${width}x$height\n")
        if (frameRate != null && !caps.areSizeAndRateSupported(width, height, frameRate.toDouble())) {
            issues.append("   FrameRate: $frameRate\n")
        }
        if (bitrate != null && !caps.bitrateRange.contains(bitrate)) issues.append("   Bitrate: $bitrate\n")
        return issues.toString()
    }
}
