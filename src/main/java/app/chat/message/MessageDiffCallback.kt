/*
 * Tells DiffUtil that two items are the same row when their sequenceId values match.
 */
package app.chat.message

import androidx.recyclerview.widget.DiffUtil

class MessageDiffCallback : DiffUtil.ItemCallback<SequencedItem>() {
    override fun areItemsTheSame(
        oldItem: SequencedItem,
        newItem: SequencedItem,
    ): Boolean = oldItem.sequenceId == newItem.sequenceId

    /**
     * For the data classes in this package, equals compares every constructor property, so a
     * changed border or flag rebinds the row.
     */
    override fun areContentsTheSame(
        oldItem: SequencedItem,
        newItem: SequencedItem,
    ): Boolean = oldItem == newItem
}
