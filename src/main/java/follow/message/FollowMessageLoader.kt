/*
 * Reads the user's follow messages from the DAO on the IO dispatcher, then appends them on the
 * calling coroutine's dispatcher.
 */
package follow.message

import com.welvidor.rongim.follow.FollowMessageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程读取关注消息，并追加到页面
 */
class FollowMessageLoader(
    private val activity: FollowMessageActivity
) {
    suspend fun load() {
        val messages = withContext(Dispatchers.IO) {
            activity.followMsgDao.getAll(activity.userId)
        }

        activity.appendMessages(messages)
    }
}
