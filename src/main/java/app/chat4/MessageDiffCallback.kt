package app.chat4

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.ivp.core.api.model.MessageUiModel

class MessageDiffCallback : DiffUtil.ItemCallback<MessageUiModel>() {

    override fun areItemsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean {
        // Identity is the target, sender and sent-time triple; two messages sharing all three
        // count as one item.
        return oldItem.targetId == newItem.targetId && oldItem.senderId == newItem.senderId && oldItem.sentTime == newItem.sentTime
    }

    override fun areContentsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean {
        // A change of subclass always counts as changed content, forcing a rebind.
        if (oldItem.javaClass == newItem.javaClass) {
            // Gift items are always treated as changed.
            if (oldItem is MessageUiModel.Gift) {
                if (newItem is MessageUiModel.Gift) {
                    return false
                }
            }
            // Non-gift items are unchanged only when the models, their message and their time
            // label are equal.
            return oldItem == newItem && oldItem.message == newItem.message && oldItem.timeString == newItem.timeString
        }
        return false
    }
}
