package com.welvidor.rongim.conversation

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.ivp.core.api.model.MessageUiModel

/**
 * Both checks compare fields only, so two models are the same when message, or targetId, senderId
 * and sentTime, match.
 */
class MessageDiffCallback : DiffUtil.ItemCallback<MessageUiModel>() {
    override fun areContentsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean {
        return oldItem.message == newItem.message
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
