/*
 * Caches the message text view and the block-sender view of one chat row, looked up once so
 * binding can reuse them.
 */
package app.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

// ── plain ViewHolders ────────────────────────────────────────────────────────
class BlockSenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val messageContent: TextView = itemView.findViewById(R.id.message_content)
    val blockSender: TextView = itemView.findViewById(R.id.block_sender)
}
