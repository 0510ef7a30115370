/*
 * Renders one lazy-list row. It looks up the post at index and fixes the item's width from a
 * dimension resource. The item is marked current only when highlighting is on and the index equals
 * the shared list state's value.
 */
package app.post.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.post.Post
import imageloader.PostImageLoader
import postlist.PostActions

import java.util.ArrayList

class PostListItemContent2(
    private val posts: ArrayList<Post>,
    private val imageLoader: PostImageLoader,
    private val actions: PostActions,
    private val highlightCurrent: Boolean,
    private val listState: MutableIntState,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within posts, or the ArrayList access throws IndexOutOfBoundsException.
        val post = posts[index]
        // Example: with highlightCurrent true and listState 3, only index 3 is current. With
        // highlightCurrent false, no index is.
        val isCurrent = highlightCurrent && index == listState.intValue
        val width = dimensionResource(R.dimen.official_post_item_width)
        PostItem(
            post = post,
            imageLoader = imageLoader,
            actions = actions,
            position = index,
            isCurrent = isCurrent,
            modifier = Modifier.width(width)
        )
    }
}
