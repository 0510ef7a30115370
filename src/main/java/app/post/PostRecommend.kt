/*
 * Feed item that carries a list whose element type is not fixed.
 */
package app.post

data class PostRecommend(
    val list: List<*>,
) : FeedItem()
