/*
 * Shows a banner for the selected gift in the gift panel, and a week-card entry image that never
 * shows together with it. bindGiftInfo gets the gift's description from the local ObjectBox Gift
 * table for VIP gifts, or from the GiftInfo otherwise, and shows the banner only when that text is
 * non-empty. setWeekCardVisibility stores the requested week-card state, so bindGiftInfo can bring
 * the entry back whenever the banner is hidden for lack of a description. A separate guide overlay
 * in the same layout is shown and removed through showGuide and removeGuide.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import io.objectbox.query.QueryBuilder
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.chatroom.DispatchClickListener
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.Gift_
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent
import io.objectbox.kotlin.query

class GiftBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mClGiftBanner: ConstraintLayout
    private val mIvBannerGiftIcon: ImageView
    private val mTvBannerGiftName: TextView
    private val mTvBannerGiftDesc: TextView
    private val mTvBannerLink: TextView
    private val mIvWeekCardBanner: ImageView
    private val mFlGuide: FrameLayout

    /**
     * The last GiftInfo passed to bindGiftInfo, kept even when it is null or has no description.
     */
    var giftInfo: GiftInfo? = null
    /**
     * The requested week-card state; it stays set while the banner hides the entry, so the entry
     * can be restored later.
     */
    private var weekCardVisible = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_gift_panel_banner, this)
        mIvWeekCardBanner = view.findViewById(R.id.iv_week_card_banner)
        mFlGuide = view.findViewById(R.id.fl_gift_banner)
        mClGiftBanner = view.findViewById(R.id.cl_gift_banner)
        mIvBannerGiftIcon = view.findViewById(R.id.iv_gift_banner_icon)
        mTvBannerGiftName = view.findViewById(R.id.tv_gift_banner_name)
        mTvBannerGiftDesc = view.findViewById(R.id.tv_gift_banner_desc)
        mTvBannerLink = view.findViewById(R.id.tv_link)
        // Clicks on the link go through DispatchClickListener, which is given this view and the
        // inflated layout.
        mTvBannerLink.setOnClickListener(DispatchClickListener(19, this, view))
    }

    fun bindGiftInfo(info: GiftInfo?) {
        giftInfo = info
        // A null gift hides the banner but leaves the week-card entry as it is.
        if (info == null) {
            mClGiftBanner.isVisible = false
            return
        }
        // For a VIP gift, the description comes from the stored Gift whose giftSn matches the
        // id; no matching row yields an empty string.
        val desc = if (android.support.v4.media.LiveRoomUtils.isVipGift(info)) {
            val gift = CommonUtils.boxStore.boxFor(Gift::class.java)
                .query {
                    equal(
                        Gift_.giftSn,
                        info.giftId.toString(),
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                }
                .findFirst()
            if (gift != null) gift.getDesc()!! else ""
        } else {
            info.desc
        }
        // With no text to show, the banner is hidden and the entry is re-applied from the stored
        // flag; for example, a stored true brings the image back.
        if (TextUtils.isEmpty(desc)) {
            mClGiftBanner.isVisible = false
            updateWeekCardEntry(weekCardVisible)
            return
        }
        LogHolder.logger.log()
        // Only the entry image is hidden here; weekCardVisible is left unchanged, so a later empty
        // description can restore the entry.
        if (mIvWeekCardBanner.isVisible) {
            updateWeekCardEntry(false)
        }
        mClGiftBanner.isVisible = true
        mTvBannerGiftName.text = info.giftName
        mTvBannerGiftDesc.text = desc
        // Gift 2563 shows its name plus a link; other gifts with an activity URL show only the
        // link; all remaining gifts show neither.
        if (info.giftId == 2563) {
            mTvBannerGiftName.isVisible = true
            mTvBannerLink.isVisible = true
            mTvBannerLink.text = "玩法介绍"
        } else if (!TextUtils.isEmpty(info.actUrl)) {
            mTvBannerGiftName.isVisible = false
            mTvBannerLink.isVisible = true
            mTvBannerLink.text = "查看活动"
        } else {
            mTvBannerGiftName.isVisible = false
            mTvBannerLink.isVisible = false
        }
        android.support.v4.media.LiveRoomUtils.setGiftIcon(mIvBannerGiftIcon, info)
    }

    private fun updateWeekCardEntry(isVisible: Boolean) {
        // The entry appears only when it is asked for and the banner is hidden; each such call
        // also sends an analytics event, even if the image is already visible.
        if (isVisible && !mClGiftBanner.isVisible) {
            MobclickAgent.onEvent(context, "newuser_week_card_entry_visible")
            mIvWeekCardBanner.isVisible = true
        } else {
            mIvWeekCardBanner.isGone = true
        }
        LogHolder.logger.log()
    }

    /**
     * The in-room gift guide stands in fl_gift_banner; [closeOnTap] lets a tap on it remove it.
     */
    fun showGuide(closeOnTap: Boolean) {
        mFlGuide.isVisible = true
        mFlGuide.setOnClickListener(if (closeOnTap) OnClickListener { removeGuide() } else null)
    }

    fun removeGuide() {
        mFlGuide.isGone = true
    }

    fun setWeekCardVisibility(isVisible: Boolean) {
        weekCardVisible = isVisible
        updateWeekCardEntry(isVisible)
    }
}
