/*
 * Shows the message row used when a decoration list has nothing to show: create inflates the row
 * under the given parent, and bind copies the Empty model's message into its text view.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R

class DecorationEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val messageText: TextView = view.findViewById(R.id.empty_message)

    fun bind(model: DecorationUIModel.Empty) {
        messageText.text = model.message
    }

    companion object {
        fun create(parent: ViewGroup): DecorationEmptyViewHolder {
            // Inflated with attachToRoot false because RecyclerView adds the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_decoration_empty, parent, false) as View
            return DecorationEmptyViewHolder(view)
        }
    }
}
