/*
 * Public chat version of LiveInsetsPaddingLayout that shows the public chat layout with a
 * jump-to-latest button. setupChatLayout creates the binding, then setupAdapter attaches the
 * adapter, a list-change listener, a scroll listener and the button's click listener.
 * scrollToLatest hides the button, sets autoScroll back to true and jumps the list to its last
 * item, and showPublicChat makes the button visible again.
 */
package com.welvidor.natives.ivp.chatroom.chat

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import app.chat2.ChatScreen as CallbackRouter
import app.chat2.ChatScrollListener
import app.account.ViewClickListener
import app.ui.binding.PublicMessageBinding
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import app.ui2.LogHolder

import kotlin.jvm.JvmOverloads

/**
 * A container for public chat UI with a RecyclerView.
 */
@StabilityInferred(parameters = 0)
class PublicChatInsetsPaddingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LiveInsetsPaddingLayout(context, attrs) {

    /**
     * Set back to true each time scrollToLatest runs.
     */
    var autoScroll = true
    private var publicBinding: PublicMessageBinding? = null
    var publicMessageAdapter: RoomMessageAdapter? = null
        private set

    /**
     * A null adapter skips all wiring and leaves publicMessageAdapter null, so scrollToLatest
     * returns early.
     */
    override fun setupAdapter(messageAdapter: RoomMessageAdapter?) {
        if (messageAdapter == null) return
        publicMessageAdapter = messageAdapter
        requirePublicBinding().publicMessageList.apply {
            messageAdapter.currentListChangedListener = CallbackRouter(1, this@PublicChatInsetsPaddingLayout)
            adapter = messageAdapter

            addOnScrollListener(ChatScrollListener(this@PublicChatInsetsPaddingLayout))
        }
        requirePublicBinding().scrollerButton.setOnClickListener(
            ViewClickListener(16, this)
        )
    }

    override fun setupChatLayout(lifecycle: Lifecycle) {
        chatLayout = binding.publicChatLayout.root.apply { isVisible = true }
        publicBinding = PublicMessageBinding.bind(chatLayout!!)
        requirePublicBinding().root.layoutTransition?.apply {
            // Stops layout transitions inside this layout from also animating its parent views.
            setAnimateParentHierarchy(false)
        }
    }

    override fun scrollToLatest() {
        LogHolder.logger.info()
        if (publicBinding == null) return
        val adapter = publicMessageAdapter ?: return
        hideScrollButton()
        autoScroll = true
        // Stops any fling first, so it cannot carry the list away from the jump target.
        requirePublicBinding().publicMessageList.stopScroll()
        val lastPosition = adapter.itemCount - 1
        // For example, 30 items jump to position 29 with its top at offset 0, and with one item
        // lastPosition is 0 and no jump is made.
        if (publicBinding != null && lastPosition > 0) {
            requirePublicBinding().publicMessageList.run {
                val layoutManager = layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(lastPosition, 0)
            }
        }
        // The button is hidden after the jump as well as before it.
        hideScrollButton()
    }

    private fun requirePublicBinding(): PublicMessageBinding {
        // Throws if called before setupChatLayout.
        return publicBinding!!
    }

    fun hideScrollButton() {
        // Depends on the binding, so it must not run before setupChatLayout.
        requirePublicBinding().scrollerButton.isVisible = false
    }

    companion object {
        @JvmStatic
        fun showPublicChat(instance: PublicChatInsetsPaddingLayout) {
            // Called with the layout instance, and it also requires setupChatLayout to have run.
            instance.requirePublicBinding().scrollerButton.isVisible = true
        }
    }
}
