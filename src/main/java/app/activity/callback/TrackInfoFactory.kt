package app.activity.callback

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.common.collect.ImmutableList

/** The track selector's parameters that the track lists are built against. */
typealias TrackParameters = DefaultTrackSelector.Parameters

/** Builds one entry per track of [trackGroup], as the renderer at [rendererIndex] supports it. */
interface TrackInfoFactory {
    fun buildItemList(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): ImmutableList<*>
}

/** A text track with the preferred and the selected audio language it is matched against. */
class LanguageTrackInfo(
    val rendererIndex: Int,
    val trackGroup: TrackGroup,
    val trackIndex: Int,
    val parameters: TrackParameters,
    val formatSupport: Int,
    val firstLanguage: String?,
    val secondLanguage: String?,
) {
    val format get() = trackGroup.getFormat(trackIndex)
}
