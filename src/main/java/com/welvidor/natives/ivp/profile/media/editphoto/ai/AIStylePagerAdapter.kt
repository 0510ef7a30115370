/*
 * A paged picker for AI models, where each page is a nested list of models shown by its own inner
 * adapter. Only one model is selected at a time across all pages. The selection is held both as
 * the selected flag on the models and in selectedPosition. A click clears the old flag and sets
 * the new one by putting copies into the shared ArrayLists. It then refreshes the affected inner
 * item or outer page and calls onSelect.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R

class AIStylePagerAdapter(
    stylesList: List<ArrayList<AIModel>>,
    private val onSelect: (AISelectedPosition) -> Unit = {},
) : RecyclerView.Adapter<AIStylePagerAdapter.ViewHolder>() {

    val data: List<ArrayList<AIModel>> = stylesList

    // Property initialisers run in the order they are declared, so data is already set when this
    // scans the model flags.
    private var selectedPosition: AISelectedPosition? = findSelectedPosition()

    override fun getItemCount() = data.size

    // Throws IndexOutOfBoundsException if either index lies outside data.
    fun getItem2(index: AISelectedPosition): AIModel = data[index.pageIndex][index.itemIndex]

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A fresh inner adapter is made on every bind, and the click lambda captures this page's
        // position.
        val adapter = AIStyleAdapter(
            onItemClick = { itemPosition ->
                val newSelectedPosition = AISelectedPosition(position, itemPosition)
                Timber.d("lastSelectedPosition: $selectedPosition\n selectedPosition: $newSelectedPosition")
                val styleAdapter = holder.recyclerView.adapter as AIStyleAdapter
                if (selectedPosition != newSelectedPosition) {
                    // If the old selection is on the same page, refreshing that one inner row is
                    // enough. For example, going from (0,2) to (0,5) refreshes inner item 2. Going
                    // from (0,2) to (1,3) instead rebinds outer page 0.
                    if (selectedPosition?.takeIf { it.pageIndex == newSelectedPosition.pageIndex } != null) {
                        val lastSelected = selectedPosition!!
                        deselect(lastSelected)
                        styleAdapter.notifyItemChanged(lastSelected.itemIndex)
                    } else {
                        selectedPosition?.let {
                            deselect(it)
                            notifyItemChanged(it.pageIndex)
                        }
                    }
                    markSelected(newSelectedPosition)
                    styleAdapter.notifyItemChanged(itemPosition)
                    onSelect(newSelectedPosition)
                }
                selectedPosition = newSelectedPosition
            }
        )
        // Turns off change animations on the inner list, so notifyItemChanged just rebinds the
        // row.
        holder.recyclerView.itemAnimator = null
        holder.recyclerView.adapter = adapter
        // The inner adapter keeps this same ArrayList instance, so copies later written into data
        // show up through getItem after a notifyItemChanged.
        adapter.submitList(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.page_ai_style, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ai_style_list)
    }

    // Finds the selection from the model flags rather than from the field, then clears both.
    fun clearSelection() {
        findSelectedPosition()?.let {
            deselect(it)
            notifyItemChanged(it.pageIndex)
        }
        selectedPosition = null
    }

    private fun markSelected(position: AISelectedPosition) {
        data[position.pageIndex][position.itemIndex] =
            data[position.pageIndex][position.itemIndex].copy(selected = true)
    }

    // Returns the first model flagged as selected, scanning pages in order; returns null if none
    // is flagged.
    fun getSelectedModel(): AIModel? {
        data.forEach { pageData ->
            pageData.forEach { model ->
                if (model.selected) {
                    return model
                }
            }
        }
        return null
    }

    // Scans page by page, then item by item, and returns the first flagged position; returns null
    // if none is flagged.
    fun findSelectedPosition(): AISelectedPosition? {
        data.forEachIndexed { pageIndex, pageData ->
            pageData.forEachIndexed { itemIndex, model ->
                if (model.selected) {
                    return AISelectedPosition(pageIndex, itemIndex)
                }
            }
        }
        return null
    }

    // A null position does nothing. No view is notified here, so the caller must refresh the view.
    fun deselect(position: AISelectedPosition?) {
        position?.let {
            data[it.pageIndex][it.itemIndex] = data[it.pageIndex][it.itemIndex].copy(selected = false)
        }
    }

    // Stores the generated URL on that model without notifying any view; a null position is
    // ignored.
    fun updateGenerated(state: AIState.Generated) {
        state.position?.let {
            data[it.pageIndex][it.itemIndex] = data[it.pageIndex][it.itemIndex].copy(
                generatedUrl = state.url
            )
        }
    }

    class AIStyleAdapter(
        callback: AIStyleItemDiffCallback = AIStyleItemDiffCallback(),
        val onItemClick: (Int) -> Unit,
    ) : ListAdapter<AIModel, AIStyleAdapter.AIStyleItemHolder>(callback) {

        override fun onBindViewHolder(holder: AIStyleItemHolder, position: Int) {
            val data = getItem(position)
            Timber.d("AIStylePagerAdapter style item position: $position ${data}")
            val imageView = holder.imageView
            // Loads the small image sized to the view's current width and height.
            Glide.with(imageView.context)
                .load(data.smallModelImageUrl)
                .override(imageView.width, imageView.height)
                .into(imageView)
            // The selected flag alone decides whether the overlay is shown.
            holder.selectedView.visibility = if (data.selected) View.VISIBLE else View.GONE

            // Reports the position that was bound at this time.
            holder.itemView.setOnClickListener {
                this.onItemClick(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AIStyleItemHolder {
            return AIStyleItemHolder.create(parent)
        }

        class AIStyleItemDiffCallback : DiffUtil.ItemCallback<AIModel>() {
            override fun areItemsTheSame(oldItem: AIModel, newItem: AIModel): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Uses data-class equality, so a change to selected or generatedUrl counts as a
             * content change.
             */
            override fun areContentsTheSame(oldItem: AIModel, newItem: AIModel): Boolean {
                return oldItem == newItem
            }
        }

        class AIStyleItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.ai_style_img)
            val selectedView: ImageView = itemView.findViewById(R.id.selected_view)

            companion object {
                // Inflates the item layout without attaching it to the parent, as RecyclerView
                // requires.
                fun create(parent: ViewGroup): AIStyleItemHolder {
                    return AIStyleItemHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_ai_style, parent, false)
                    )
                }
            }
        }
    }

}
