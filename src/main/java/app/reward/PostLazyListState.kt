package app.reward

/**
 * Which post list a screen shows: all posts, one post's detail, the official reward posts, the
 * signed-in user's own posts, another user's posts, favourites, liked posts, or followed users'
 * posts.
 */
enum class PostLazyListState {
    ALL,
    DETAIL,
    OFFICIAL_REWARD,
    SELF,
    USER,
    FAVORITES,
    LIKE,
    FOLLOW,
}
