/*
 * Renders like notifications as list rows from the models that ListAdapter holds and diffs with
 * MessageDiffCallback. Like models get a circular avatar, a grey nickname, the post time, level
 * and VIP badges, and a click that opens the liked post. Any other model hides its row.
 */
package com.welvidor.rongim.conversation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.formatPostTime
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.rongim.R

class LikeMessageAdapter(
    private val items: List<MessageUiModel> = mutableListOf(),
) : ListAdapter<MessageUiModel, RecyclerViewHolder>(MessageDiffCallback()) {

    /**
     * Computed once in pixels, so Glide decodes each avatar at this size before circle-cropping
     * it.
     */
    private val avatarSize = intDpToPx(42)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_like_message, parent, false)
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val model = getItem(position)
        Timber.log("model $model")
        // A null model leaves the row showing whatever its previous bind set.
        model ?: return

        val avatarIv = holder.getImageView(R.id.avatar)
        val nicknameTv = holder.getTextView(R.id.nickname)
        val levelIv = holder.getImageView(R.id.rich_level)
        val vipIv = holder.getImageView(R.id.vip_level)
        val timeTv = holder.getTextView(R.id.time)
        val dividerView = holder.getView(R.id.divider)

        if (model is MessageUiModel.Like) {
            // This is reset on every bind because a recycled holder may have been hidden by the
            // else branch.
            holder.itemView.visibility = View.VISIBLE
            Glide.with(avatarIv.context)
                .load(model.avatar)
                .apply(
                    RequestOptions()
                        .override(avatarSize)
                        .circleCrop(),
                ).into(avatarIv)
            nicknameTv.text = model.nickName
            nicknameTv.setTextColor(Color.parseColor("#6D7278"))
            timeTv.text = formatPostTime(postTime = model.sentTime)
            // An auth of 1 shows the icon for level, and any other auth value shows the icon for
            // richLevel.
            val levelResId =
                if (model.auth == 1) UserLevelUtils.getLevelRes(model.level) else UserLevelUtils.getRichLevelRes(
                    model.richLevel,
                )
            levelIv.setImageResource(levelResId)
            vipIv.setImageResource(UserLevelUtils.getVipRes(model.vip))

            // The divider is decided at bind time from the current count: with 3 items, position 2
            // hides it and positions 0 and 1 show it.
            dividerView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

            // The listener is replaced on every bind, so a recycled row never opens the previous
            // model's post.
            holder.itemView.setOnClickListener { view ->
                view.runIfNotFastClick {
                    NavUtil.openPostDetail((model as MessageUiModel.Like).newsId)
                }
            }
        } else {
            // A hidden row still counts in itemCount, so it can be the last position while the
            // visible row above it keeps its divider.
            holder.itemView.visibility = View.GONE
        }
    }
}
