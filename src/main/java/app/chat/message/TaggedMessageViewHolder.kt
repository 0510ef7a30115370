package app.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

/**
 * Holds a row's message text and a separate leading tag TextView. Both are found by id when the
 * holder is built.
 */
class TaggedMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val messageContent: TextView = itemView.findViewById(R.id.message_content)
    val leadingTag: TextView = itemView.findViewById(R.id.leading_tag)
}
