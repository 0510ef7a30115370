/*
 * Implements PostActionListener with every callback returning Unit and doing nothing. Code that
 * needs a listener can pass this one shared object when clicks, likes, deletes, refreshes, tab
 * changes and dismissals need no response.
 */
package app.post.ui

import android.view.View

import com.welvidor.natives.ivp.post.Post

import app.post.PostActionListener

object EmptyPostActionListener : PostActionListener {
    override fun onPostClick(view: View?, post: Post?) = Unit
    override fun onItemStateChanged(position: Int, checked: Boolean) = Unit
    override fun onPostLike(post: Post) = Unit

    override fun onPostDelete(post: Post?) = Unit
    override fun onPostFavorite(post: Post, newState: Boolean) = Unit

    override fun onPostFollow(post: Post?) = Unit
    override fun onPostEmpty() = Unit
    override fun onPostRefresh() = Unit
    override fun onPostTabSelected(index: Int) = Unit
    override fun onPostDismiss() = Unit
}
