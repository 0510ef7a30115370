package app.chat6

import androidx.media3.common.Format
import codec.RankEntry
import codec.RankMatcher
import codec.RankUtils

/**
 * Decompiled copy of a library internal that the shrinker had merged into DispatchListener: Media3's
 * decoder ranking by format support (a score provider over a Format), moved out of it. Media3 holds
 * its own, and nothing in the app builds this role.
 */
class DispatchListenerLibraryCopies(val target: Any) : RankMatcher {
  override fun matchRank(data: Any): Int {
    val format = target as Format
    val entry = data as RankEntry
    val key = entry.key
    // An entry applies only if its key equals the format's MIME type or RankUtils.keyOf(format).
    // Any other key ranks 0.
    if (key != format.sampleMimeType && key != RankUtils.keyOf(format)) {
      return 0
    }
    // The only ranks returned are 0 and 1; 1 needs both matches and accepts.
    return if (entry.matches(format, false) && entry.accepts(format)) 1 else 0
  }
}
