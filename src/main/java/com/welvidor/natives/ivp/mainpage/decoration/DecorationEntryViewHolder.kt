/*
 * Shows the tappable row that follows a user's own decorations; bind sets its title and a click
 * listener that hands the tapped view to the caller's callback, only when runIfNotFastClick lets
 * its block run.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.runIfNotFastClick

class DecorationEntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val entryText: TextView = view.findViewById(R.id.entry_text)

    fun bind(model: DecorationUIModel.Entry, onClick: (View) -> Unit) {
        entryText.text = model.title
        // Set on every bind so a recycled holder replaces the previous row's callback instead of
        // keeping it.
        itemView.setOnClickListener {
            runIfNotFastClick(it) {
                onClick(it)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): DecorationEntryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_decoration_entry, parent, false) as View
            return DecorationEntryViewHolder(view)
        }
    }
}
