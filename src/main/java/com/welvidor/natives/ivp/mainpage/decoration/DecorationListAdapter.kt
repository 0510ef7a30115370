/*
 * Drives a mixed decoration grid: each DecorationUIModel row maps to one of four view types,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item to the model
 * that holder expects. Separator, entry and empty rows are bound here; subclasses only supply
 * bindDecoration for decoration cells. Updates go through ListAdapter diffing with
 * EffectListAdapterDiffCallback.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.user.decoration.DecorationModel

abstract class DecorationListAdapter<T : DecorationModel>(
    diffCallback: EffectListAdapterDiffCallback<T> = EffectListAdapterDiffCallback()
) :
    ListAdapter<DecorationUIModel<out T>, RecyclerView.ViewHolder>(diffCallback) {

    var itemClickListener: ((Int) -> Unit)? = null

    /**
     * Called when an Entry row is tapped; if null the tap does nothing.
     */
    var moreClickListener: (() -> Unit)? = null

    // View types: 0 decoration, 1 separator, 2 entry, 3 empty
    override fun getItemViewType(position: Int): Int {
        // Any item that matches none of the four classes also gets type 3 and is drawn with the
        // empty-row layout.
        return when (currentList[position]) {
            is DecorationUIModel.Decoration -> 0
            is DecorationUIModel.Separator -> 1
            is DecorationUIModel.Entry -> 2
            is DecorationUIModel.Empty -> 3
            else -> 3
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on each holder having been created from getItemViewType for the item at
        // its position, so holder class and item class agree; a mismatch throws
        // ClassCastException.
        when (holder) {
            is DecorationTitleViewHolder -> {
                val item = currentList[position] as DecorationUIModel.Separator
                holder.bind(item)
            }
            is DecorationEntryViewHolder -> {
                val item = currentList[position] as DecorationUIModel.Entry
                // The clicked view is dropped; every Entry row triggers the same
                // moreClickListener.
                holder.bind(item) { moreClickListener?.invoke() }
            }
            is DecorationEmptyViewHolder -> {
                val item = currentList[position] as DecorationUIModel.Empty
                holder.bind(item)
            }
            is DecorationListViewHolder -> {
                val item = currentList[position] as DecorationUIModel.Decoration<T>
                holder.bindDecoration(position, item)
            }
        }
    }

    /**
     * Subclasses fill the cell's views for one Decoration item here; the adapter position is
     * passed along unchanged.
     */
    abstract fun DecorationListViewHolder.bindDecoration(
        position: Int,
        item: DecorationUIModel.Decoration<*>
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> DecorationListViewHolder.create(parent)
            1 -> DecorationTitleViewHolder.create(parent)
            2 -> DecorationEntryViewHolder.create(parent)
            else -> DecorationEmptyViewHolder.create(parent)
        }
    }

    class DecorationListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topContent: View = itemView.findViewById(R.id.top_content)
        val carIcon: ImageView = itemView.findViewById(R.id.car_icon)
        val carName: TextView = itemView.findViewById(R.id.car_name)
        val carType: carbon.widget.TextView = itemView.findViewById(R.id.car_type)
        val equipped: TextView = itemView.findViewById(R.id.equipped)
        val acquisition: carbon.widget.TextView = itemView.findViewById(R.id.acquisition)

        companion object {
            fun create(parent: ViewGroup): DecorationListViewHolder {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_car_list, parent, false)
                return DecorationListViewHolder(itemView)
            }
        }
    }

    class EffectListAdapterDiffCallback<T : DecorationModel> :
        DiffUtil.ItemCallback<DecorationUIModel<out T>>() {
        override fun areItemsTheSame(
            oldItem: DecorationUIModel<out T>,
            newItem: DecorationUIModel<out T>
        ): Boolean {
            // Only two Decoration rows with the same model id count as the same item; separators,
            // entries and empty rows never match, so on each submit the differ treats them as
            // removed and inserted rather than changed.
            return oldItem is DecorationUIModel.Decoration<*> && newItem is DecorationUIModel.Decoration<*> && oldItem.model.id == newItem.model.id
        }

        override fun areContentsTheSame(
            oldItem: DecorationUIModel<out T>,
            newItem: DecorationUIModel<out T>
        ): Boolean {
            return oldItem == newItem
        }
    }
}
