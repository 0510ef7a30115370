package codec

import android.media.MediaCodecInfo

/** The device's codec list and the features its codecs support. */
interface CodecListCompat {
    fun getCodecCount(): Int

    fun getCodecInfo(codecId: Int): MediaCodecInfo

    fun isSecurePlaybackSupported(
        mimeType: String?,
        supportedTypes: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean

    fun isCodecSupported(elements: String?, codecs: MediaCodecInfo.CodecCapabilities?): Boolean
}
