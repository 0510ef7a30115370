/*
 * Private chat version of LiveInsetsPaddingLayout that shows the private chat layout and keeps its
 * message list at the end. setupChatLayout must run first to create the binding. setupAdapter then
 * installs the given adapter with a list-change listener and a touch listener. When the list
 * changes, onMessagesChanged scrolls to the newest message only in two cases: the last item is
 * already visible, or the last message passes ChatUiUtils.hasTypeId for the current uid.
 */
package com.welvidor.natives.ivp.chatroom.chat

import app.ui.ViewTouchListener

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat2.ChatScreen as CallbackRouter
import app.bindings.ChatUiUtils
import app.ui.binding.PrivateMessageBinding
import com.welvidor.natives.ivp.message.MessageType as GoodsViewHolder
import com.welvidor.natives.ivp.message.RoomMessageAdapter

import kotlin.jvm.JvmOverloads

/**
 * A container for private chat UI with a RecyclerView.
 */
@StabilityInferred(parameters = 0)
class PrivateChatInsetsPaddingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LiveInsetsPaddingLayout(context, attrs) {

    /**
     * Null until setupChatLayout runs; requirePrivateBinding throws if it is used before then.
     */
    private var privateBinding: PrivateMessageBinding? = null
    var privateMessageAdapter: RoomMessageAdapter? = null
        private set

    /**
     * A null adapter leaves privateMessageAdapter unset, so scrollToEnd returns early later.
     */
    override fun setupAdapter(messageAdapter: RoomMessageAdapter?) {
        if (messageAdapter == null) return
        privateMessageAdapter = messageAdapter
        requirePrivateBinding().messageList.apply {
            messageAdapter.currentListChangedListener = CallbackRouter(0, this@PrivateChatInsetsPaddingLayout)
            adapter = messageAdapter
            setOnTouchListener(ViewTouchListener(7, this@PrivateChatInsetsPaddingLayout))
        }
    }

    override fun setupChatLayout(lifecycle: Lifecycle) {
        chatLayout = binding.privateChatLayout.root.apply { isVisible = true }
        // chatLayout cannot be null here because the line above assigns it.
        privateBinding = PrivateMessageBinding.bind(chatLayout!!)
    }

    override fun scrollToLatest() {
        if (privateBinding == null) return
        // Posted so the scroll runs after the RecyclerView has laid out any new items.
        requirePrivateBinding().messageList.post { scrollToEnd(this) }
    }

    private fun requirePrivateBinding(): PrivateMessageBinding {
        return privateBinding!!
    }

    companion object {
        @JvmStatic
        fun scrollToEnd(instance: PrivateChatInsetsPaddingLayout) {
            // Returns early before setup or when there is no adapter, and an empty list has no
            // position to scroll to.
            if (instance.privateBinding == null) return
            val adapter = instance.privateMessageAdapter ?: return
            val itemCount = adapter.itemCount
            if (itemCount > 0) {
                // For example, 12 items scroll to position 11.
                instance.requirePrivateBinding().messageList.scrollToPosition(itemCount - 1)
            }
        }

        @JvmStatic
        fun onMessagesChanged(instance: PrivateChatInsetsPaddingLayout, list: List<GoodsViewHolder>) {
            if (list.isNotEmpty()) {
                val layoutManager = instance.requirePrivateBinding().messageList.layoutManager as LinearLayoutManager
                // Holds the last visible item position reported by the layout manager.
                val firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Scrolls when nothing is laid out yet or the last visible item is at or past the
                // end. With 20 messages, a last visible position of 19 scrolls, while 10 falls
                // through to the check below.
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION || firstVisibleItemPosition >= list.size - 1) {
                    instance.scrollToLatest()
                } else {
                    // Once the user has scrolled up, only a last message that passes hasTypeId for
                    // the current uid pulls the list down.
                    if (ChatUiUtils.hasTypeId(list.last(), instance.uid)) {
                        instance.scrollToLatest()
                    }
                }
            }
        }
    }
}
