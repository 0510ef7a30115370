/*
 * Holds one loaded fire page: level, title, value, rank, boxes, missions and the host's
 * wood-collecting flag.
 */
package app.fire

internal data class FirePageInfo(
    var level: Int,
    var title: String,
    var value: Int,
    var rank: String,
    var boxList: List<FireBoxModel>,
    var missions: List<FireMissionItem>,
    val hostTakePlaceCollectWood: Boolean
)
