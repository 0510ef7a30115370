/*
 * Friend entry for the post-visibility lists, where identity is userId alone. Two entries with the
 * same userId but different checked, nickname or avatar values compare equal and hash alike, so
 * they collapse into one in sets and maps.
 */
package app.codegen.post

data class PostFriend(
    val avatar: String,
    val userId: Int,
    val nickname: String,
    val vipLevel: Int,
    var checked: Boolean
) {
    /**
     * Overrides the data-class equality, so a friend can be found in a list even after its checked
     * flag has been flipped.
     */
    override fun equals(o: Any?): Boolean {
        if (o is PostFriend) {
            return o.userId == userId
        }
        return false
    }

    // Only userId is hashed, as in equals.
    override fun hashCode(): Int {
        return userId
    }

    override fun toString(): String {
        return "PostFriend(userId=$userId, avatar=$avatar, nickname=$nickname, vipLevel=$vipLevel, checked=$checked)"
    }
}
