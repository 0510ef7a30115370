/*
 * Caches a chat row's message text view and its leading icon view, found once by id when the
 * holder is built.
 */
package app.chat.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

class LeadingIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val messageContent: TextView = itemView.findViewById(R.id.message_content)
    val leadingIcon: ImageView = itemView.findViewById(R.id.leading_icon)
}
