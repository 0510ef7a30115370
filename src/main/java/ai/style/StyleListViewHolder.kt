/*
 * Row holder exposing the nested RecyclerView found under ai_style_list; construction fails if
 * that view is absent or not a RecyclerView.
 */
package ai.style

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R

class StyleListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val styleList: RecyclerView = view.findViewById<View>(R.id.ai_style_list) as RecyclerView
}
