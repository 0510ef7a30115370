/*
 * Holds a RecyclerView row's message_content TextView, found by id once when the holder is built.
 */
package app.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

class ChatContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val messageContent: TextView = itemView.findViewById(R.id.message_content)
}
