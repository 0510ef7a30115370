package ai.style

import androidx.recyclerview.widget.DiffUtil

/**
 * Items match only when fully equal; contents match on id alone.
 */
class StyleDiffCallback : DiffUtil.ItemCallback<AiModel>() {
    override fun areItemsTheSame(oldItem: AiModel, newItem: AiModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AiModel, newItem: AiModel): Boolean {
        return oldItem.id == newItem.id
    }
}
