/*
 * A ConstraintLayout that shows one entry of a rank list from a RankTopModel. It inflates its
 * layout once in init, looks up every child into a ViewRankTopBinding and keeps itself hidden
 * until data arrives. bindItem shows the item and fills the static and animated avatars, nickname,
 * love level, VIP icon, rich level and value. The topRank flag picks the avatar size and the
 * nickname padding. Each optional element is set or cleared on every call, so the item can be
 * bound again with other data.
 */
package com.welvidor.natives.ivp.chatroom.rank

import android.content.Context
import android.support.v4.media.session.AppHelpers
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.welvidor.natives.ivp.sdk.databinding.ViewRankTopBinding
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ViewLookup as ViewFinder
import carbon.widget.ImageView
import com.welvidor.natives.ivp.love.LoveInfoUtil
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import dalsavo.RankTopModel
import app.image2.ImageLoader
import app.ui2.CommonUtils
import app.ui2.DimensionUtil

class RankTopItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init and read by every later call, so bindItem can run any time after
     * construction.
     */
    private val binding: ViewRankTopBinding

    init {
        // Inflates without attaching, then adds the result as the only child; bindViews gets the
        // layout root rather than this item.
        binding = bindViews(LayoutInflater.from(context).inflate(R.layout.view_rank_top, this, false).also(::addView))
    }

    // Looks up every child view of the inflated layout and fails on the first one that is missing.
    private fun bindViews(view: View): ViewRankTopBinding {
        // Local generic lookup: any missing id throws a NullPointerException naming the resource.
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildView<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val welnoVo = requireChild<WelnoVoView>(R.id.animated_avatar)
        val avatar = requireChild<ImageView>(R.id.avatar)
        val fireValue = requireChild<TextView>(R.id.fire_value)
        val loveLevel = requireChild<TextView>(R.id.love_level)
        val nickname = requireChild<TextView>(R.id.nickname)
        val richLevel = requireChild<android.widget.ImageView>(R.id.rich_level)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout

        return ViewRankTopBinding(root, welnoVo, avatar, fireValue, loveLevel, nickname, richLevel).also {
            // Starts hidden; the first bindItem call makes it visible.
            root.visibility = GONE
        }
    }

    /**
     * Takes dp, not pixels. The cast requires the avatar's parent to be a ConstraintLayout.
     */
    private fun setAvatarSize(size: Int) {
        val px = DimensionUtil.dpToPx(size)
        val avatar = binding.avatar

        avatar.layoutParams = (avatar.layoutParams as LayoutParams).apply {
            width = px
            height = px
        }
    }

    internal fun bindItem(rankTopModel: RankTopModel, topRank: Boolean) {
        val userId = rankTopModel.userId
        val loveLevelValue = rankTopModel.loveLevel
        val root = binding.rootView
        val fireValue = binding.fireValue
        val richLevel = binding.richLevel
        val loveLevel = binding.loveLevel
        val nickname = binding.nickname

        root.visibility = VISIBLE

        // A top entry gets a 64dp avatar and 24dp of nickname padding; any other entry gets 40dp
        // and 16dp.
        val avatarSize = if (topRank) {
            DimensionUtil.setPaddingFloat(
                nickname,
                0F,
                0F,
                DimensionUtil.dpToFloat(24),
                0F
            );
            64
        } else {
            DimensionUtil.setPaddingFloat(
                nickname,
                0F,
                0F,
                DimensionUtil.dpToFloat(16),
                0F
            );
            40
        }
        setAvatarSize(avatarSize)
        ImageLoader.loadWithPlaceholder(
            R.drawable.ivp_common_default_avatar_80,
            binding.avatar,
            rankTopModel.avatar
        )
        // The animated avatar uses the same pixel size as the static one, e.g. dpToPx(64) for a
        // top entry.
        binding.welnoVo.loadAvatar(
            rankTopModel.avatarId,
            size = DimensionUtil.dpToPx(avatarSize),
        )

        CommonUtils.setNickname(nickname, rankTopModel.nickname)

        // Zero or negative love levels hide the label.
        if (loveLevelValue > 0) {
            loveLevel.visibility = VISIBLE
            LoveInfoUtil.setLoveLevel(loveLevel, rankTopModel.loveName, loveLevelValue)
        } else {
            loveLevel.visibility = GONE
        }

        // setCompoundDrawables draws nothing without bounds, so the VIP icon is sized here to 34dp
        // by 12dp and placed at the end of the nickname.
        if (rankTopModel.vipLevel > 0) {
            val res = IvpCommonUtils.getVipIconRes(rankTopModel.vipLevel)
            val vipIconDrawable = nickname.context.getDrawable(res);
            if (vipIconDrawable != null) {
                vipIconDrawable.setBounds(
                    0,
                    0,
                    DimensionUtil.dpToPx(34),
                    DimensionUtil.dpToPx(12)
                )
                nickname.setCompoundDrawables(null, null, vipIconDrawable, null)
            }
        } else {
            // Removes any VIP icon left by an earlier bind.
            nickname.setCompoundDrawables(null, null, null, null)
        }

        // Only a positive user id gets a rich level icon; otherwise resource 0 clears the image.
        if (userId > 0) {
            AppHelpers.setRichLevelIcon(richLevel, userId, rankTopModel.richLevel)
        } else {
            richLevel.setImageResource(0)
        }

        // valueIcon is a drawable resource id placed at the start with its intrinsic size; 0 shows
        // no icon.
        fireValue.setCompoundDrawablesWithIntrinsicBounds(
            rankTopModel.valueIcon,
            0,
            0,
            0
        )
        fireValue.text = rankTopModel.value.toString()
    }
}
