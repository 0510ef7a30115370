/*
 * Lists AiModel rows and diffs them with StyleDiffCallback. Each bind loads smallModelImageUrl
 * with Glide at the ImageView's current size, shows selectedView only when item.selected is true,
 * and reports taps to onStyleClick by adapter position.
 */
package ai.style

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.welvidor.natives.emotion.R
import com.bumptech.glide.Glide
import app.ui2.LogHolder

class StyleAdapter(
    private val onStyleClick: (Int) -> Unit,
) : ListAdapter<AiModel, StyleViewHolder>(StyleDiffCallback()) {

        override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = getItem(position)
        LogHolder.logInfo(item)

        holder.image.run {
            Glide.with(context)
                .load(item.smallModelImageUrl)
                .override(width, height)
                .into(this)
        }
        holder.selectedView.visibility = if (item.selected) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // The position is captured at bind time; a row that moves without being rebound still
            // reports its old position.
            onStyleClick(position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_ai_style, parent, false
        )
        return StyleViewHolder(view)
    }
}
