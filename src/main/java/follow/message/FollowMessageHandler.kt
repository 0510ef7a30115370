/*
 * Acts as a callback whose behaviour is fixed by `type`: 0 takes a single FollowMsg and sends a
 * greeting inside the activity's greeting check, 1 takes the message list and shows it, and any
 * other value takes greeting text, stores it and reloads messages. The argument is cast without a
 * check, so a value of the wrong type throws ClassCastException.
 */
package follow.message

import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.rongim.follow.FollowMessageActivity
import kotlinx.coroutines.launch

/**
 * 关注消息页的回调：
 * 0 问候单条消息，1 显示消息列表，其他 保存问候内容并重新加载消息
 */
class FollowMessageHandler(
    val activity: FollowMessageActivity,
    val type: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val message = p1 as FollowMsg
                activity.runWithGreetingCheck { activity.sendGreeting(message) }
            }

            1 -> {
                mount(p1 as List<FollowMsg>)
            }

            else -> {
                updateMessageState(greeting = p1 as String)
            }
        }
    }

    /**
     * 显示消息列表，仍有未问候的消息时启用按钮
     */
    private fun mount(messages: List<FollowMsg>) {
        activity.messages = messages
        activity.appendMessages(messages)
        // Enabled while at least one message is still ungreeted; an empty list disables it.
        activity.binding.groupGreeting.isEnabled = messages.any { !it.hasGreet }
    }

    /**
     * 保存问候内容，刷新菜单并重新加载消息
     */
    private fun updateMessageState(greeting: String) {
        activity.greetingEnabled = true
        activity.lastContent = greeting

        activity.invalidateOptionsMenu()


        // The reload runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            FollowMessageLoader(activity).load()

        }
    }

}
