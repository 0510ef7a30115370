package postlist

import com.welvidor.natives.ivp.post.Post

/**
 * What a tap on an official post does, handed to LiveRoomUtils.OfficialPostRow by the screen
 * that shows the row.
 */
interface PostActions {
    fun onPostClick(post: Post)

    fun onMoreClick(post: Post)
}
