package com.welvidor.rongim.conversation

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.ivp.core.api.model.MessageUiModel

/**
 * Contents are the same when the models, their message and their time label are equal; items are
 * the same when targetId, senderId and sentTime match.
 */
class MessageDiffCallback : DiffUtil.ItemCallback<MessageUiModel>() {
    override fun areContentsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean {
        return oldItem == newItem && oldItem.message == newItem.message && oldItem.timeString == newItem.timeString
    }

    /**
     * Two messages from the same sender to the same target at the same sentTime are treated as
     * one.
     */
    override fun areItemsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean {
        return oldItem.targetId == newItem.targetId
                && oldItem.senderId == newItem.senderId
                && oldItem.sentTime == newItem.sentTime
    }
}
