/*
 * Holds the views of the three top slots of a rank list. Each slot has the same seven views: its
 * layout, avatar, animated avatar, nickname, description, rich level image and live animation
 * image. All of them are looked up once, when the holder is built, so binding code reads fields
 * instead of searching the view tree.
 */
package app.rank3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

class TopThreeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup is assigned to a non-null property, so an item view lacking any of these IDs
     * makes construction throw a NullPointerException.
     */
    val top1Layout: ConstraintLayout = view.findViewById(R.id.top_1_layout)
    val top1Avatar: ImageView = view.findViewById(R.id.top_1_avatar)
    val top1WelnoVo: WelnoVoView = view.findViewById(R.id.top_1_animated_avatar)
    val top1Nickname: TextView = view.findViewById(R.id.top_1_nickname)
    val top1Desc: TextView = view.findViewById(R.id.top_1_desc)
    val top1RichLevel: ImageView = view.findViewById(R.id.top_1_rich_level)
    val top1LiveAnim: ImageView = view.findViewById(R.id.top_1_live_anim)

    /**
     * Second place uses the same seven views with the top_2 IDs.
     */
    val top2Layout: ConstraintLayout = view.findViewById(R.id.top_2_layout)
    val top2Avatar: ImageView = view.findViewById(R.id.top_2_avatar)
    val top2WelnoVo: WelnoVoView = view.findViewById(R.id.top_2_animated_avatar)
    val top2Nickname: TextView = view.findViewById(R.id.top_2_nickname)
    val top2Desc: TextView = view.findViewById(R.id.top_2_desc)
    val top2RichLevel: ImageView = view.findViewById(R.id.top_2_rich_level)
    val top2LiveAnim: ImageView = view.findViewById(R.id.top_2_live_anim)

    /**
     * Third place uses the same seven views with the top_3 IDs.
     */
    val top3Layout: ConstraintLayout = view.findViewById(R.id.top_3_layout)
    val top3Avatar: ImageView = view.findViewById(R.id.top_3_avatar)
    val top3WelnoVo: WelnoVoView = view.findViewById(R.id.top_3_animated_avatar)
    val top3Nickname: TextView = view.findViewById(R.id.top_3_nickname)
    val top3Desc: TextView = view.findViewById(R.id.top_3_desc)
    val top3RichLevel: ImageView = view.findViewById(R.id.top_3_rich_level)
    val top3LiveAnim: ImageView = view.findViewById(R.id.top_3_live_anim)

    companion object {
        // An adapter that shows this holder next to other kinds of holder must give those kinds
        // view types other than 0.
        const val VIEW_TYPE = 0
    }
}
