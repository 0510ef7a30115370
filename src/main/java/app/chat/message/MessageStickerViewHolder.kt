/*
 * Looks up, once per holder, the views of a message row. These cover a sticker group, a background
 * under inner and outer border layers, a text line, an audio player and four corner images.
 * Binding code uses these fields instead of calling findViewById again.
 */
package app.chat.message

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.ImageView
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.sdk.R

class MessageStickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val stickerGroup: Group = itemView.findViewById(R.id.sticker_group)
    val messageBackground: ImageView = itemView.findViewById(R.id.message_background)
    val messageBorder: ImageView = itemView.findViewById(R.id.message_border)
    val messageOuterBorder: ImageView = itemView.findViewById(R.id.message_outer_border)
    /**
     * Here message_content is a LinearLayout, not a TextView as in the other holders. findViewById
     * takes its type from the declared field, so a layout with a different view class fails the
     * cast at runtime.
     */
    val messageContent: LinearLayout = itemView.findViewById(R.id.message_content)
    val messageText: TextView = itemView.findViewById(R.id.message_text)
    val audioView: AudioView = itemView.findViewById(R.id.audio_view)
    /**
     * These corner views are fully qualified because ImageView is imported from carbon.widget. The
     * four corners use the platform ImageView.
     */
    val topStartImg: android.widget.ImageView = itemView.findViewById(R.id.top_start_img)
    val topEndImg: android.widget.ImageView = itemView.findViewById(R.id.top_end_img)
    val bottomStartImg: android.widget.ImageView = itemView.findViewById(R.id.bottom_start_img)
    val bottomEndImg: android.widget.ImageView = itemView.findViewById(R.id.bottom_end_img)
}
