package app.post.ui

import com.welvidor.natives.ivp.post.components.PostScreenActivity

/** Shows incoming reward messages on [PostScreenActivity]'s reward message view (kind 0), or supplies that view itself (other kinds). */
class RewardMessageBinder(
    private val activity: PostScreenActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Kind 0 takes a message list, ignores null, and returns Unit; any other kind ignores the
        // argument and returns the view.
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>?
                if (list != null) {
                    activity.rewardMessageView.showMessages(list)
                }
                Unit
            }
            else -> activity.rewardMessageView
        }
    }
}
