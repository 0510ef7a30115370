/*
 * Caches a style row's thumbnail and selection marker, both cast to ImageView at construction;
 * StyleAdapter loads the thumbnail and toggles the marker's visibility.
 */
package ai.style

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R

class StyleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val image: ImageView = view.findViewById<View>(R.id.ai_style_img) as ImageView
    val selectedView = view.findViewById<View>(R.id.selected_view) as ImageView

    companion object {
        const val defaultViewType = 0
    }
}
