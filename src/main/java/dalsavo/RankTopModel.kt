/*
 * Holds one immutable ranking entry: user identity, avatar, levels and a displayed value.
 */
package dalsavo

internal data class RankTopModel(
    val userId: Int,
    val avatar: String,
    val avatarId: Int,
    val nickname: String,
    val vipLevel:Int = 0,
    val richLevel: Int,
    val loveLevel:Int = 0,
    val loveName:String = "",
    val valueIcon: Int,
    val value: Int,
)
