/*
 * Binds each WeekStarModel row of the weekly star ranking: a live-status animation, the gift icon
 * loaded from its gift id, a stage badge, the nickname with a rich-level badge, and the gift name
 * and count. The owning fragment supplies onClickGift, which receives the tapped row's adapter
 * position. The adapter keeps no state of its own beyond the list handed to BaseRecyclerAdapter.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.mainpage.rank.setLiveAnimation

/**
 * onClickGift receives the position captured at bind time, so the caller uses it to index its own
 * copy of the same list.
 */
class RankWeekStarListAdapter(
        list: List<WeekStarModel>,
        val onClickGift: (Int) -> Unit
) : BaseRecyclerAdapter<WeekStarModel>(list) {
    override fun getItemLayoutId(position: Int) = R.layout.item_rank_week_star

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, model: WeekStarModel) {
        holder.apply {
            val liveAnim = getImageView(R.id.live_anim)
            val giftIcon = getImageView(R.id.gift_icon)
            val stage = getTextView(R.id.stage)
            val stageUpgradeIcon = getImageView(R.id.stage_upgrade_icon)
            val tvNickname = getTextView(R.id.nickname)
            val tvHostLevel = getTextView(R.id.host_level)
            val tvGiftName = getTextView(R.id.gift_name)
            val tvGiftNum = getTextView(R.id.gift_num)

            // 播出状态动画
            setLiveAnimation(null, liveAnim, model.live)
            // 礼物icon
            BitmapHelper.loadImage(
                    giftIcon.context,
                    giftIcon,
                    UrlHelper.giftPngUrl(model.giftId)
            )
            // 等级
            when (model.stage) {
                // Stage 1 is the only case that can show the upgrade icon, and only when
                // upgradeable is true. Every branch sets the visibility of both views, because a
                // recycled holder keeps whatever state the previous row left.
                1 -> {
                    stage.visibility = View.VISIBLE
                    stageUpgradeIcon.visibility = if (model.upgradeable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    stage.text = "一阶"
                    stage.setBackgroundColor(Color.parseColor("#ACBCE0"))
                }
                2 -> {
                    stage.visibility = View.VISIBLE
                    stageUpgradeIcon.visibility = View.GONE
                    stage.text = "二阶"
                    stage.setBackgroundColor(Color.parseColor("#FF5000"))
                }
                3 -> {
                    stage.visibility = View.VISIBLE
                    stageUpgradeIcon.visibility = View.GONE
                    stage.text = "二阶"
                    stage.setBackgroundColor(Color.parseColor("#FF5000"))
                }
                else -> {
                    // Any stage outside 1 to 3, including 0 or a negative value, hides both the
                    // badge and the upgrade icon.
                    stage.visibility = View.GONE
                    stageUpgradeIcon.visibility = View.GONE
                }
            }

            // 礼物点击
            if (model.stage <= 3) {
                // Every stage of 3 or below gets a click handler, including values whose badge is
                // hidden. The tap goes through runIfNotFastClick before it reaches onClickGift.
                giftIcon.setOnClickListener {
                    runIfNotFastClick(it) {
                        onClickGift(position)
                    }
                }
            } else {
                // Clearing the listener matters on a recycled holder, which would otherwise keep a
                // handler bound to an earlier row's position.
                giftIcon.setOnClickListener(null)
            }
            // 昵称
            if (model.nickname.isEmpty()) {
                // An empty nickname shows placeholder text and hides the level badge instead of
                // showing a level for nobody.
                tvNickname.text = "暂无人上榜"
                tvHostLevel.visibility = View.GONE
            } else {
                tvNickname.text = model.nickname
                tvHostLevel.apply {
                    visibility = View.VISIBLE
                    text = model.richLevel.toString()
                    val levelIcon = UserLevelUtils.getLevelIcon(model.richLevel)
                    val icon = tvNickname.context.run {
                        ContextCompat.getDrawable(this, levelIcon)
                    }
                    if (icon != null) {
                        // setCompoundDrawables draws nothing without bounds, so the icon is sized
                        // to 14dp square here. A null drawable leaves whatever compound drawable
                        // the view already had.
                        icon.setBounds(0, 0, 14.intDpToPx(), 14.intDpToPx())
                        setCompoundDrawables(icon, null, null, null)
                    }
                    // The thresholds are exclusive upper bounds: richLevel 29 gets #FF8C00, 30
                    // through 39 get #C036FF, and 40 or more get #FF1BE5.
                    val color = when {
                        model.richLevel < 30 -> "#FF8C00"
                        model.richLevel < 40 -> "#C036FF"
                        else -> "#FF1BE5"
                    }
                    setBackgroundColor(Color.parseColor(color))
                }
            }
            Timber.d("model.getGiftName() = ${model.getGiftName()}")
            // 礼物名称
            if (model.getGiftName().isNotEmpty()) {
                tvGiftName.text = "收到${model.getGiftName()}"
            } else {
                // The text is reset explicitly so a recycled view does not keep the previous row's
                // gift name.
                tvGiftName.text = ""
            }
            tvGiftNum.text = "${model.giftNum}个"
        }
    }
}
