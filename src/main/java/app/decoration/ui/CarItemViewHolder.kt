/*
 * Looks up every child view of a car list item once, when the holder is built, so that binding
 * code can set the icon, name, type, equipped mark, acquisition and validity text directly.
 */
package app.decoration.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R

class CarItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * Each id must exist in the item layout, or the non-null property fails when the holder is
     * created.
     */
    val topContent: View = itemView.findViewById(R.id.top_content)
    val carIcon: ImageView = itemView.findViewById(R.id.car_icon)
    val carName: TextView = itemView.findViewById(R.id.car_name)
    val carType: carbon.widget.TextView = itemView.findViewById(R.id.car_type)
    val equipped: TextView = itemView.findViewById(R.id.equipped)
    val acquisition: carbon.widget.TextView = itemView.findViewById(R.id.acquisition)
    val validDays: carbon.widget.TextView = itemView.findViewById(R.id.valid_days)
}
