package app.ui

import com.welvidor.natives.ivp.post.Post
import app.post.FeedItem
import app.post.OfficialRewardPostList
import app.post.PostEmptyViewModel
import app.post.PostRecommend

internal class PostKindLabeler(private val items: List<FeedItem>) : (Int) -> String {
    override fun invoke(index: Int): String {
        // An index outside items throws; each item kind maps to one fixed label.
        return when (val item = items[index]) {
            is Post -> "post"
            is OfficialRewardPostList -> "official_reward_list"
            is PostEmptyViewModel -> "empty"
            is PostRecommend -> "recommend"
            // FeedItem is not sealed here, so an unknown kind fails as a sealed when would.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
