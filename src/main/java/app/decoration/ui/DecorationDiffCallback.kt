/*
 * Tells DiffUtil how to match decoration rows across list updates, and when a matched row needs
 * rebinding: when the old and new items are equal.
 */
package app.decoration.ui

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel

internal class DecorationDiffCallback : DiffUtil.ItemCallback<DecorationItem>() {
    override fun areItemsTheSame(oldItem: DecorationItem, newItem: DecorationItem): Boolean {
        // Only Decoration rows with equal model ids match, so separator, entry and empty rows are
        // always handled as a removal plus an insertion.
        return oldItem is DecorationUIModel.Decoration<*> &&
            newItem is DecorationUIModel.Decoration<*> &&
            oldItem.model.id == newItem.model.id
    }

    override fun areContentsTheSame(oldItem: DecorationItem, newItem: DecorationItem): Boolean {
        return oldItem == newItem
    }
}
