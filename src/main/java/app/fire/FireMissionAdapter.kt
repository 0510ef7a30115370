/*
 * Binds each fire mission to a row showing a title, progress text, wood count and action button.
 * The button's label, text size, colours and click handling all follow from three flags, enable,
 * limited and availableWoodNum, plus hostAcceptingGifts for gift missions. A click on a sendable
 * row calls actionListener with the row position, mission type and available wood.
 */
package app.fire

import com.welvidor.natives.ivp.mission.firerank.FireMissionType
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.widget.Button
import android.widget.TextView
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R
import java.util.ArrayList

internal class FireMissionAdapter : BaseListAdapter<FireMissionItem>(ArrayList<FireMissionItem>()) {

    private val purpleColor = Color.parseColor("#884EE4")
    private val pinkColor = Color.parseColor("#ED5294")
    private val darkColor = Color.parseColor("#2D224A")

    /**
     * The listener's return value is ignored.
     */
    internal var actionListener: ((Int, FireMissionType, Int) -> Any?)? = null
    var hostAcceptingGifts: Boolean = false

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_fire_mission
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: FireMissionItem) {
        val missionTitle = holder.getView(R.id.mission_title) as TextView
        val detail = holder.getView(R.id.mission_detail) as TextView
        val woodNumber = holder.getView(R.id.wood_number) as TextView
        val actionButton = holder.getView(R.id.mission_action) as Button
        // The shown progress is capped at max, so progress 7 with max 5 shows 5/5.
        val progress = item.progress.coerceAtMost(item.max)
        val (title, text) = when (item.type) {
            FireMissionType.TYPE_GIFT -> {
                val title = "直播间赠送礼物"
                val text = "今日已赠送：${item.sentWoodNum}木材"
                title to text
            }
            FireMissionType.TYPE_PUBLIC_CHAT -> {
                val title = "直播间公聊"
                val text = "（${progress}次/${item.max}次）"
                title to text
            }
            FireMissionType.TYPE_PRIVATE_CHAT -> {
                val title = "直播间私聊"
                val text = "（${progress}次/${item.max}次）"
                title to text
            }
            FireMissionType.TYPE_WATCH_DURATION -> {
                val title = "直播间停留时长"
                val text = "（${progress}分钟/${item.max}分钟）"
                title to text
            }
        }
        missionTitle.text = title
        detail.text = text
        woodNumber.text = item.availableWoodNum.toString()
        // Sending needs an enabled mission with at least one wood. An enabled mission with 0 wood
        // keeps the button enabled but uses the dark, non-sending style.
        val allowSend = item.enable && item.availableWoodNum > 0
        actionButton.isEnabled = item.enable
        val actionText = if (allowSend) "赠送" else {
            // A gift mission shows the host-collecting label while hostAcceptingGifts is set. A
            // disabled mission shows unfinished, or the daily-limit label when limited. An enabled
            // mission with no wood still shows send.
            if (item.type == FireMissionType.TYPE_GIFT && hostAcceptingGifts) {
                "主播代收中"
            } else if (!item.enable) {
                if (!item.limited) "未完成" else "已达今日上限"
            } else {
                "赠送"
            }

        }
        actionButton.text = actionText
        // The smaller size applies only to the daily-limit label.
        if (!item.enable && item.limited) {
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
        } else {
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
        actionButton.setTextColor(if (allowSend) Color.WHITE else purpleColor)
        actionButton.backgroundTintList = ColorStateList.valueOf(if (allowSend) pinkColor else darkColor)
        // Every branch sets the listener, because reused holders would otherwise keep an earlier
        // row's click. An enabled but empty row gets a no-op listener, while a disabled row has
        // its listener cleared.
        if (allowSend) {
            actionButton.setOnClickListener { actionListener?.invoke(position, item.type, item.availableWoodNum) }
        } else if (item.enable && item.availableWoodNum <= 0) {
            actionButton.setOnClickListener { }
        } else {
            actionButton.setOnClickListener(null)
        }
    }



}
