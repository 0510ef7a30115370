package app.media.resolver

import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.collect.ImmutableList

/**
 * Keeps timed cues and answers which cues show at a given time, and where the next and previous
 * changes are (times in microseconds).
 */
interface CueSink {
    /** Adds [cue]; true when it changes what shows at [timeUs]. */
    fun addCue(cue: CuesWithTiming, timeUs: Long): Boolean

    fun getCues(timeUs: Long): ImmutableList<*>

    fun getPreviousSyncTimeUs(timeUs: Long): Long

    fun getNextSyncTimeUs(timeUs: Long): Long

    /** Drops the cues that end before [timeUs]. */
    fun discardTo(timeUs: Long)

    fun clear()
}
