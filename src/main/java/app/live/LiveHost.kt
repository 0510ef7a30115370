/*
 * Holds one live host entry: room and stream URLs, host identity, audience count and optional text
 * and image tags. playing is the only field that can change after construction.
 */
package app.live

data class LiveHost(
    val roomId: String,
    val live: Boolean,
    val liveUrl: String,
    val pk: Boolean,
    val mixUrl: String,
    val gameStringId: String?,
    val landscape: Boolean,
    val hostId: Int,
    val avatar: String,
    val nickname: String,
    val audienceNum: Int,
    val bottomStartTag: LiveTextTag?,
    val bottomEndTag: LiveImageTag?,
    val bottomEndTagList: List<String>?,
    val mask: LiveImageTag?,
    val topStartTag: LiveImageTag?,
    val annualNickname: String?,
    var playing: Boolean = false,
    val annualBuff: Boolean,
) : LiveStateBase()
