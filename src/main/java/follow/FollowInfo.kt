/*
 * One follow list row; only isFollowed is a var, so a tap can toggle it in place.
 */
package follow

data class FollowInfo(
    val uid: Int,
    val level: Int,
    val vip: Int,
    val richLevel: Int,
    val isAuthentication: Int,
    var isFollowed: Int,
    val nickName: String,
    val imageUrl: String,
    val avatarId: Int,
    val goodnum: Int,
)
