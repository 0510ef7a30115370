/*
 * Binds each WeekStarMission as a row with the mission text, the host's reward and a start button.
 * The mission text is first set as plain text, then replaced with a version that has the gift icon
 * inline once Glide delivers it. The Glide target is kept in the view's tag so the next bind on a
 * recycled view can cancel it. Tapping start passes the mission's type to onStartMission.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welvidor.ivp.core.api.model.WeekStarMission
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.mainpage.rank.formatRankValue

class Stage2Adapter(
    private val giftIconUrl: String,
    list: List<WeekStarMission> = ArrayList(),
    private val onStartMission: (type: Int) -> Unit
) : BaseRecyclerAdapter<WeekStarMission>(list){
    override fun getItemLayoutId(position: Int) = R.layout.item_week_star_start_stage_2

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: WeekStarMission) {
        holder.apply {
            val missionContent = getTextView(R.id.mission_content)
            val missionPrize = getTextView(R.id.mission_prize)
            val startMission = getButton(R.id.start_mission)


            // The text is set again once the gift icon loads, because the icon is embedded inline
            // in the text.
            missionContent.text = "收到  超过${item.num}个"
            // A recycled row may still have a load running for its old item. Clearing it stops
            // that callback from overwriting this item's text.
            val previousTarget = missionContent.getTag(R.id.mission_content) as? CustomTarget<*>
            if (previousTarget != null) {
                Glide.with(missionContent.context).clear(previousTarget)
            }
            val iconTarget = Glide.with(missionContent.context)
                .load(giftIconUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The image span needs bounds to draw, so the icon is sized to 24dp square
                        // to sit inline with the text.
                        resource.setBounds(0, 0, 24.intDpToPx(), 24.intDpToPx())
                        missionContent.text = SpanUtils()
                            .append("收到 ")
                            .appendImage(resource)
                            .append(" 超过${item.num}个")
                            .create()
                    }

                    // Nothing is done on clear, so the last text set stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // The tag is stored under the mission_content id as its key, which is the key the
            // lookup above reads on the next bind.
            missionContent.setTag(R.id.mission_content, iconTarget)
            missionPrize.text =
                "奖励主播${formatRankValue(item.emceeAward)}万金豆\n开启者额外奖励梦幻周星"
            // The click sends item.type rather than the position, so it does not depend on where
            // the row sits in the list.
            startMission.setOnClickListener {
                runIfNotFastClick(it) {
                    onStartMission(item.type)
                }
            }
        }
    }
}
