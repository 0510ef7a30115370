/*
 * Renders one row of the post list by index, choosing the composable from the row's runtime type:
 * a post card, an official item, a follow hint card or a recommendation section. selectedIndex and
 * playingIndex are read at composition time. A negative selectedIndex, combined with hasFooter,
 * turns on list margins for official items.
 */
package app.post.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.welvidor.natives.ivp.post.Post
import hints.FollowHintCard
import app.playerpool.PlayerPool
import app.post.PostActionListener
import app.post.PostEmptyViewModel
import postcore.PostItemOfficial
import postcore.PostListItem
import app.post.PostRecommend
import app.reward.PostLazyListState
import postviews.RecommendSection

class PostListItemContent(
    val items: List<Any?>,
    val lazyListState: PostLazyListState,
    val modifier: PlayerPool,
    val showAvatar: Boolean,
    val selectionListener: SelectionPostListener,
    val extras: List<Any?>,
    val pageSize: Int,
    val onCommentClick: (Post) -> Unit,
    val innerListener: ResetPostListener,
    val hasFooter: Boolean,
    val selectedIndex: MutableIntState,
    val playingIndex: MutableIntState,
    val onRetry: State<(Post) -> Unit>,
    val footerContent: State<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Every element must be a PostListItem. Anything else fails this cast with
        // ClassCastException before any branch runs.
        val item = items[p2] as PostListItem
        if (item is Post) {
            // The card is marked selected only when its index equals selectedIndex, for example
            // index 4 with selectedIndex 4. playingIndex is passed as a plain number.
            postCard(
                item = item,
                lazyListState = lazyListState,
                modifier = modifier,
                showAvatar = showAvatar,
                listener = selectionListener,
                index = p2,
                isSelected = p2 == selectedIndex.intValue,
                playingIndex = playingIndex.intValue,
                officialFollows = extras,
                posPage = pageSize,
                onCommentClick = onCommentClick,
                composer = p3,
            )
        } else if (item is PostItemOfficial) {
            // True only when there is a footer and selectedIndex is negative. For example,
            // hasFooter with selectedIndex -1 gives true, and selectedIndex 2 gives false.
            val showListMargins = hasFooter && selectedIndex.intValue < 0
            android.support.v4.media.a_2.d(null, item, modifier, innerListener, showListMargins, androidx.compose.runtime.e1_2(5, onRetry), p3, 197184)
        } else if (item is PostEmptyViewModel) {
            // footerContent must hold a PostActionListener here, or the cast throws.
            FollowHintCard(item, footerContent.value as PostActionListener, composer = p3)
        } else if (item is PostRecommend) {
            RecommendSection(item, composer = p3)
        } else {
            // Reached by a PostListItem of any other type.
            throw NoWhenBranchMatchedException()
        }
    }
}
