/*
 * Caches the animated avatar view and the host post hint text of a chat row, found once by id.
 */
package app.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

class WelnoVoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val welnoVo: WelnoVoView = itemView.findViewById(R.id.animated_avatar)
    val hostPostHint: TextView = itemView.findViewById(R.id.host_post_hint)
}
