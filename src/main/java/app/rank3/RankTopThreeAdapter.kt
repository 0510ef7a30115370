/*
 * Binds the first three entries of items into one podium row with three slots, each showing
 * avatar, frame, nickname, gift text, level icon and live animation. The adapter always reports
 * one row, so onCreateViewHolder inflates a single TopThreeViewHolder and onBindViewHolder fills
 * the slots from items[0], items[1] and items[2]. A click on a slot passes that slot's index to
 * clickHandler. When type is 5, every slot gets frame id 0 instead of the entry's avatarFrameId.
 */
package app.rank3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rank2.RankPageHandler
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.mainpage.rank.bindGiftText
import com.welvidor.natives.ivp.mainpage.rank.loadGiftImage
import com.welvidor.natives.ivp.mainpage.rank.setLevelIcon
import com.welvidor.natives.ivp.mainpage.rank.setLiveAnimation
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean

@Suppress("NAME_SHADOWING")
class RankTopThreeAdapter(
    val type: Int,
    val clickHandler: RankPageHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner fills this list. Only indexes 0 to 2 are read and later entries are ignored.
     * Nothing here notifies the adapter, so a change shows only after the next bind.
     */
    val items = ArrayList<RankTabBean>()

    /**
     * There is one row whatever the size of items; empty slots are hidden in onBindViewHolder
     * rather than removed.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Position i is ignored because there is only one row. Each slot sets its visibility in both
     * branches, since a recycled holder keeps the state of its last bind. Example: with two items,
     * slots 1 and 2 are VISIBLE and slot 3 is GONE.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = viewHolder as TopThreeViewHolder

        if (items.isEmpty()) {
            viewHolder.top1Layout.visibility = View.GONE
        } else {
            viewHolder.top1Layout.visibility = View.VISIBLE
            val top1Tab = items[0]
            viewHolder.top1Avatar.loadGiftImage(type, top1Tab)
            viewHolder.top1WelnoVo.applyPlaceholder(
                if (type == 5) 0 else top1Tab.avatarFrameId
            )
            viewHolder.top1Nickname.text = top1Tab.nickname
            viewHolder.top1Desc.bindGiftText(type, top1Tab)
            viewHolder.top1RichLevel.setLevelIcon(type, top1Tab)
            // Only an isLive value of 1 is passed as live.
            val isCurLive = top1Tab.isLive == 1
            setLiveAnimation(null, viewHolder.top1LiveAnim, isCurLive)
            // Only the first slot gets this zero inset for type 5.
            if (type == 5) {
                DimensionUtil.applyAvatarInset(viewHolder.top1WelnoVo, 0f, 0f, 0f)
            }
            viewHolder.top1Layout.setOnClickListener {
                // The argument is the zero-based rank: 0, 1 and 2 for the three slots.
                clickHandler(0)
            }
        }


        if (items.size > 1) {
            viewHolder.top2Layout.visibility = View.VISIBLE
            val top1Tab = items[1]
            viewHolder.top2Avatar.loadGiftImage(type, top1Tab)
            viewHolder.top2WelnoVo.applyPlaceholder(
                if (type == 5) 0 else top1Tab.avatarFrameId
            )
            viewHolder.top2Nickname.text = top1Tab.nickname
            viewHolder.top2Desc.bindGiftText(type, top1Tab)
            viewHolder.top2RichLevel.setLevelIcon(type, top1Tab)
            val isCurLive = top1Tab.isLive == 1
            setLiveAnimation(null, viewHolder.top2LiveAnim, isCurLive)

            viewHolder.top2Layout.setOnClickListener {
                clickHandler(1)
            }
        } else {
            viewHolder.top2Layout.visibility = View.GONE
        }

        if (items.size > 2) {
            viewHolder.top3Layout.visibility = View.VISIBLE
            val top1Tab = items[2]
            viewHolder.top3Avatar.loadGiftImage(type, top1Tab)
            viewHolder.top3WelnoVo.applyPlaceholder(
                if (type == 5) 0 else top1Tab.avatarFrameId
            )
            viewHolder.top3Nickname.text = top1Tab.nickname
            viewHolder.top3Desc.bindGiftText(type, top1Tab)
            viewHolder.top3RichLevel.setLevelIcon(type, top1Tab)
            val isCurLive = top1Tab.isLive == 1
            setLiveAnimation(null, viewHolder.top3LiveAnim, isCurLive)

            viewHolder.top3Layout.setOnClickListener {
                clickHandler(2)
            }
        } else {
            viewHolder.top3Layout.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val inflate =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_rank_top_three, viewGroup, false)
        return TopThreeViewHolder(inflate)
    }
}
