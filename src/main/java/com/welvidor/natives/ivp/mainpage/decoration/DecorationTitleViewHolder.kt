/*
 * Shows a section heading row: create inflates separator_mine_car_list under the parent without
 * attaching it, and bind writes the Separator title into its car_category text view.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R

class DecorationTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val categoryText: TextView = view.findViewById(R.id.car_category)

    fun bind(separator: DecorationUIModel.Separator) {
        categoryText.text = separator.title
    }

    companion object {
        fun create(parent: ViewGroup): DecorationTitleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.separator_mine_car_list, parent, false) as View
            return DecorationTitleViewHolder(view)
        }
    }
}
