/*
 * Caches a row's message_content TextView so binding code can set its text without repeated
 * lookups.
 */
package app.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val messageContent: TextView = itemView.findViewById(R.id.message_content)
}
