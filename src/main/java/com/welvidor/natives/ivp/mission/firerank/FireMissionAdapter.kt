/*
 * Shows each fire mission in a RecyclerView row with a title, a progress line, the available wood
 * and an action button. The button's label, text size, colours and click handling are worked out
 * from the item's enable and limited flags, its available wood, and a host-collecting flag that
 * the adapter keeps. resetMissions sets that flag before adding rows, and setHostCollecting
 * changes it later. Taps on an active button pass through runIfNotFastClick to onActionListener.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.isValidIndex
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import kotlin.math.min

/**
 * 任务列表适配器。
 */
class FireMissionAdapter(
    val missions: MutableList<FireMissionItem> = mutableListOf(),
) : BaseRecyclerAdapter<FireMissionItem>(missions) {

    /**
     * Called only from buttons bound as clickable, with the position captured at bind time.
     */
    var onActionListener: ((position: Int, missionType: FireMissionType, availableWood: Int) -> Unit)? = null

    private var hostCollecting: Boolean = false

    fun resetMissions(hostCollecting: Boolean, list: List<FireMissionItem>) {
        this.hostCollecting = hostCollecting
        addAll(list)
    }

    /**
     * 同步主播代收状态到本地按钮展示。
     */
    fun setHostCollecting(collecting: Boolean) {
        hostCollecting = collecting
        // Only the first gift row is rebound; with no gift row the index is -1, fails
        // isValidIndex, and nothing is notified.
        val index = data.indexOfFirst { it.type == FireMissionType.TYPE_GIFT }
        if (data.isValidIndex(index)) {
            notifyItemChanged(index)
        }
    }

    override fun getItemLayoutId(i: Int): Int {
        return R.layout.item_fire_mission
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: FireMissionItem) {
        val titleText = holder.getTextView(R.id.mission_title)
        val detailText = holder.getTextView(R.id.mission_detail)
        val woodText = holder.getTextView(R.id.wood_number)
        val actionButton = holder.getButton(R.id.mission_action)

        // Caps the displayed count, so progress 7 with max 5 shows 5次/5次; gift rows show
        // sentWoodNum instead.
        val safeProgress = min(item.progress, item.max)
        // Used as a value without an else branch, so every mission type must be listed here or
        // this will not compile.
        val (title, detail) = when (item.type) {
            FireMissionType.TYPE_GIFT -> {
                "直播间赠送礼物" to "今日已赠送：${item.sentWoodNum}木材"
            }
            FireMissionType.TYPE_PUBLIC_CHAT -> {
                "直播间公聊" to "（${safeProgress}次/${item.max}次）"
            }
            FireMissionType.TYPE_PRIVATE_CHAT -> {
                "直播间私聊" to "（${safeProgress}次/${item.max}次）"
            }
            FireMissionType.TYPE_WATCH_DURATION -> {
                "直播间停留时长" to "（${safeProgress}分钟/${item.max}分钟）"
            }
        }

        titleText.text = title
        detailText.text = detail
        woodText.text = item.availableWoodNum.toString()

        /**
         * 按钮可点击状态：
         * - 任务可执行（enabled）且有可用木材时可赠送
         * - 任务不可执行时按钮置灰
         */
        val clickableEnabled = item.enable && item.availableWoodNum > 0
        // Follows item.enable rather than clickableEnabled, so an enabled row with zero wood can
        // still be tapped to show the toast.
        actionButton.isEnabled = item.enable

        // Order matters: enable true, wood 0 and hostCollecting on a gift row gives 主播代收中, while
        // the same state on a chat row falls through to 赠送.
        val buttonText = when {
            clickableEnabled -> "赠送"
            item.type == FireMissionType.TYPE_GIFT && hostCollecting -> "主播代收中"
            !item.enable && !item.limited -> "未完成"
            !item.enable && item.limited -> "已达今日上限"
            else -> "赠送"
        }
        actionButton.text = buttonText
        if (!item.enable && item.limited) {
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        } else {
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        actionButton.setTextColor(if (clickableEnabled) Color.WHITE else idleTextColor)
        actionButton.backgroundTintList = ColorStateList.valueOf(
            if (clickableEnabled) activeTintColor else idleTintColor,
        )

        // Every branch sets or clears the listener, so a recycled holder never keeps a previous
        // row's click handler.
        if (clickableEnabled) {
            actionButton.setOnClickListener {
                it.runIfNotFastClick {
                    onActionListener?.invoke(position, item.type, item.availableWoodNum)
                }
            }
        } else {
            if (item.enable && item.availableWoodNum <= 0) {
                actionButton.setOnClickListener {
                    it.runIfNotFastClick {
                        ToastUtil.showShortIfNotEmpty("木材不足，无法赠送")
                    }
                }
            } else {
                actionButton.setOnClickListener(null)
            }
        }
    }

    private val activeTintColor = Color.parseColor("#ED5294")

    private val idleTintColor = Color.parseColor("#2D224A")

    private val idleTextColor = Color.parseColor("#884EE4")
}
