/*
 * Drives the public chat's auto-scroll from the user's own scrolling. Scrolling up turns
 * auto-scroll off and shows the chat, and scrolling down to the very bottom turns it back on.
 */
package app.chat2

import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.chatroom.chat.PublicChatInsetsPaddingLayout

class ChatScrollListener(val chatLayout: PublicChatInsetsPaddingLayout) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        when {
            dy < 0 -> {
                chatLayout.autoScroll = false
                PublicChatInsetsPaddingLayout.showPublicChat(chatLayout)
            }
            dy > 0 -> {
                // A false canScrollVertically(1) means the list cannot move any further down.
                if (!chatLayout.autoScroll && !recyclerView.canScrollVertically(1)) { // reach bottom
                    chatLayout.autoScroll = true
                    chatLayout.hideScrollButton()
                }
            }
        }
    }
}
