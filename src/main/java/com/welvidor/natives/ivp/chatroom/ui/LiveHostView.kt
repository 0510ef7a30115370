/*
 * Renders the anchor header from a LiveHostBean: avatar, nickname with a level icon, an id badge,
 * and either a follow button or a love layout. bind fills the views and wires taps on avatar,
 * nickname, id, follow button and PK area to presenter calls. The follow state lives in isFollow,
 * and both bind and setFollowed re-apply it to the two views. updatePkState separately toggles the
 * PK win/fail indicators from two integer codes.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import carbon.widget.FrameLayout
import app.chatroom.GiftTrackToggler
import com.welvidor.natives.ivp.chatroom.entity.LiveHostBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ViewLiveHostBinding
import kotlin.jvm.JvmOverloads
import app.ui2.CommonUtils
import com.welvidor.ivp.core.util.setLevelBadge
import app.ui2.DimensionUtil

class LiveHostView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    val binding: ViewLiveHostBinding

    /**
     * Each listener reads presenter at tap time, so it may be set before or after bind; while it
     * is null, taps do nothing.
     */
    var presenter: GiftTrackToggler? = null
    private var isFollow = false
    val isFollowed: Boolean get() = isFollow


    init {
        val v = LayoutInflater.from(context).inflate(R.layout.view_live_host, this, false)
        addView(v)
        binding = ViewLiveHostBinding.bind(v)
    }

    /**
     * Each call replaces the earlier click listeners and rebuilds every view from the given bean.
     */
    fun bind(anchor: LiveHostBean) {
        binding.ivLiveHostAvatar.setOnClickListener { presenter?.reqAnchorInfo() }
        binding.tvLiveHostNick.setOnClickListener { presenter?.reqAnchorInfo() }
        binding.tvLiveHostId.setOnClickListener { presenter?.reqAnchorInfo() }
        binding.btnLiveHostFollow.setOnClickListener { presenter?.addFollow() }

        binding.flLiveHostElviRen.setOnClickListener { presenter?.doParadeLove(false) }

        binding.ivLiveHostAvatar.loadAvatar(anchor.avatarId, anchor.avatar)
        val levelResId = IvpCommonUtils.getHostLevelIconRes(anchor.level)
        // getDrawable can return null; the safe call then leaves bounds unset and
        // setCompoundDrawables shows no end icon.
        val drawable = context.getDrawable(levelResId)
        val wh = DimensionUtil.dpToPx(12)
        // setCompoundDrawables draws using the drawable's bounds, so they are fixed here to a
        // square 12dp wide.
        drawable?.setBounds(0, 0, wh, wh)
        CommonUtils.setNickname(binding.tvLiveHostNick, anchor.nickname)
        binding.tvLiveHostNick.setCompoundDrawables(null, null, drawable, null)
        binding.tvLiveHostId.setLevelBadge(anchor.userId, anchor.goodNum, 12)
        isFollow = anchor.isFollowed
        setFollowButtonVisibility(isFollow)
    }

    fun setFollowed(followed: Boolean) {
        this.isFollow = followed
        setFollowButtonVisibility(isFollow)
    }

    /**
     * state 1 shows the PK area and hides the fail row; any other state hides the PK area and lets
     * win decide. With win 0 or less the fail row is hidden, with win 2 the row and its second
     * icon show, and any other positive win shows the row without that icon. For example, state 0
     * with win 2 gives both visible.
     */
    fun updatePkState(state: Int, win: Int) {
        if (state == 1) {
            binding.flLiveHostElviRen.visibility = VISIBLE
            binding.llLiveHostPkFail.visibility = GONE
        } else {
            binding.flLiveHostElviRen.visibility = GONE
            if (win > 0) {
                binding.llLiveHostPkFail.visibility = VISIBLE
                if (win == 2) {
                    binding.ivLiveHostPkFailTwo.visibility = VISIBLE
                } else {
                    binding.ivLiveHostPkFailTwo.visibility = GONE
                }
            } else {
                binding.llLiveHostPkFail.visibility = GONE
            }
        }
    }

    /**
     * Exactly one of the two views is visible: followed shows loveLayout, not followed shows the
     * follow button.
     */
    private fun setFollowButtonVisibility(isFollow: Boolean) {
        binding.btnLiveHostFollow.visibility = if (isFollow) View.GONE else View.VISIBLE
        binding.loveLayout.visibility = if (isFollow) View.VISIBLE else View.GONE
    }

    fun getLoveView(): FrameLayout {
        return binding.loveLayout
    }

}
