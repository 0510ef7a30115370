package app.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.sdk.R

/**
 * Caches a mission card's sender, level and title views, plus a nested list view for mission rows.
 */
class MissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val missionSender: TextView = itemView.findViewById(R.id.mission_sender)
    val missionLevel: TextView = itemView.findViewById(R.id.mission_level)
    val missionTitle: TextView = itemView.findViewById(R.id.mission_title)
    /**
     * This inner RecyclerView still needs its own adapter and layout manager set by binding code.
     */
    val missionList: RecyclerView = itemView.findViewById(R.id.mission_list)
}
