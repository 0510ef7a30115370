/*
 * Shows one gift-track entry as a row of icon and text that slides across the screen from right to
 * left. The constructor inflates the row, hides it, reads the icon size and fills the row from
 * giftTrackBean through updateContent. The icon and text are set only in updateContent, so after
 * giftTrackBean is replaced it must run again. startAnimation measures the row, builds an
 * eight-second linear translationX animator and posts a runnable to the view's queue. A Timer is
 * created with the view, cancelled on detach and made again on reattach.
 */
package com.welvidor.natives.ivp.common.widget

import app.ui.DispatchRunnable
import app.ui.ViewAnimatorListener
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean.Labaji
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean.LiaoMeiConch
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean.LiaoMeiGift
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean.LiaoMeiGold
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean.LuxuryGift
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean.PlainText
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean.RichText
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import java.util.Timer
import app.ui2.CommonUtils
import app.ui2.LogHolder

/**
 * giftTrackBean is a var so the same runner can carry another entry.
 */
class LiveGiftTrackRunnerView(
    context: Context,
    val trackView: LiveGiftTrackView?,
    var giftTrackBean: LiveGiftTrackBean
) : RelativeLayout(context) {

    private val textView: TextView
    private val iconView: ImageView
    val screenWidth: Int
    var viewWidth = 0
    var animator: ObjectAnimator? = null
    var timer: Timer? = null
    var iconSize = 0

    init {
        // INVISIBLE, unlike GONE, still takes part in layout, so the row can be measured while
        // hidden.
        visibility = View.INVISIBLE
        giftTrackBean.toString()
        LogHolder.logger.log()
        // Inflating with this as root attaches the layout's children here and returns this, so the
        // lookups below search the runner itself.
        val view: View = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { inflater ->
                (inflater as LayoutInflater).inflate(R.layout.live_gift_track_runner, this)
            }
        textView = view.findViewById<TextView>(R.id.gift_track_tv)
        iconView = view.findViewById<ImageView>(R.id.gift_track_iv)
        screenWidth = CommonUtils.getScreenWidth(context)
        // iconSize is read before updateContent, which uses it for the start drawable's bounds;
        // running updateContent first would give a zero-sized drawable.
        if (iconSize == 0) {
            iconSize = resources.getDimensionPixelOffset(R.dimen.live_gift_track_icon_size)
        }
        updateContent()
        context.resources.getDimensionPixelOffset(R.dimen.imi_margin_s)
        timer = Timer()
    }

    /**
     * Sets the icon, the text and a start drawable in three separate passes over the bean's type,
     * so one subtype can map to different resources in each; Labaji, for example, gets the coin
     * icon but the labaji start drawable.
     */
    fun updateContent() {
        when (giftTrackBean) {
            is LiaoMeiGold, is Labaji -> {
                iconView.setImageResource(R.drawable.ivp_gift_track_runner_coin)
            }
            is LiaoMeiConch -> {
                iconView.setImageResource(R.drawable.ivp_common_conch)
            }
            is LiaoMeiGift -> {
                val giftBuff: LiaoMeiGift = giftTrackBean as LiaoMeiGift
                val giftPath = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(giftBuff.giftId)
                LogHolder.logger.log()
                // Glide.with rejects a view whose host activity is already destroyed; the error is
                // printed and the previous image stays.
                try {
                    Glide.with(iconView)
                        .load(giftPath)
                        .into(iconView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is LuxuryGift -> {
                val luxuryGift: LuxuryGift = giftTrackBean as LuxuryGift
                val giftPath = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(luxuryGift.giftId)
                LogHolder.logger.log()
                try {
                    Glide.with(iconView)
                        .load(giftPath)
                        .into(iconView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is LiveGiftTrackBean.RichText -> {
                val richText: RichText = giftTrackBean as RichText
                val iconPath = richText.icon
                try {
                    Glide.with(iconView)
                        .load(iconPath)
                        .into(iconView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Types with no icon clear the image, so no earlier entry's icon is left showing.
                iconView.setImageDrawable(null)
            }
        }

        when (giftTrackBean) {
            is LiaoMeiGold -> {
                val gold: LiaoMeiGold = giftTrackBean as LiaoMeiGold
                // The shared liaomei format takes fn, an amount and a literal unit word; gift
                // entries fill the last two places with the gift count and name instead.
                textView.text = context.getString(
                    R.string.imi_room_gift_track_liaomei_msg, gold.fn, gold.prize, "金豆"
                )
            }
            is LiaoMeiConch -> {
                val conch: LiaoMeiConch = giftTrackBean as LiaoMeiConch
                textView.text = context.getString(
                    R.string.imi_room_gift_track_liaomei_msg, conch.fn, conch.prize, "贝壳"
                )
            }
            is LiaoMeiGift -> {
                val gift: LiaoMeiGift = giftTrackBean as LiaoMeiGift
                textView.text = context.getString(
                    R.string.imi_room_gift_track_liaomei_msg,
                    gift.fn,
                    gift.giftNum,
                    gift.giftName
                )
            }
            is Labaji -> {
                val labaji: Labaji = giftTrackBean as Labaji
                textView.text =
                    context.getString(R.string.imi_room_gift_track_bean_msg, labaji.fn, labaji.msg)
            }
            is LuxuryGift -> {
                val gift: LuxuryGift = giftTrackBean as LuxuryGift
                val highlightColor = Color.parseColor("#ffe65b")
                val normalColor = Color.WHITE
                // Appends each part in order, switching foregroundColor between the highlight and
                // normal colors as it goes; the spanned text is then read from
                // SpannableTextBuilder.result after flush().
                SpannableTextBuilder().apply {
                    append(gift.from)
                    foregroundColor = highlightColor
                    append("送给")
                    foregroundColor = normalColor
                    append(gift.to)
                    foregroundColor = highlightColor
                    append("礼物")
                    foregroundColor = normalColor
                    append(gift.giftName)
                    foregroundColor = highlightColor
                    append(" x")
                    foregroundColor = normalColor
                    append(gift.num.toString())
                    foregroundColor = highlightColor
                }.flush()
                textView.text = SpannableTextBuilder.result
            }
            is PlainText -> textView.text = (giftTrackBean as PlainText).msg
            is RichText -> {
                textView.text = (giftTrackBean as RichText).span
            }
        }

        // As an expression with no else, this when compiles only because its cases cover every
        // subtype of the sealed bean type.
        val drawable: Drawable? = when (giftTrackBean) {
            is LiaoMeiGift, is LiaoMeiGold, is LiaoMeiConch -> {
                context.getDrawable(R.drawable.live_gift_track_ic_liaomei)
            }
            is Labaji -> {
                context.getDrawable(R.drawable.live_gift_track_ic_labaji)
            }
            is LuxuryGift -> {
                context.getDrawable(R.drawable.live_gift_track_ic_gift)
            }
            is PlainText, is RichText ->
                context.getDrawable(R.drawable.live_gift_track_ic_common)
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the drawable would not appear.
        drawable?.setBounds(0, 0, iconSize, iconSize)
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    fun startAnimation() {
        // With a 1080 px screen and a 600 px row, the row moves from x = 1080, just past the right
        // edge, to x = -600, fully past the left edge: 1680 px in 8000 ms, about 0.21 px per ms.
        viewWidth = CommonUtils.measureWidth(this)
        animator = ObjectAnimator.ofFloat(
            this, "translationX",
            screenWidth.toFloat(),
            -viewWidth.toFloat()
        ).apply {
            interpolator = LinearInterpolator()
            duration = 8 * 1000L
            addListener(ViewAnimatorListener(0, this@LiveGiftTrackRunnerView))
        }
        // The animator is only built here; the posted runnable runs later from the view's message
        // queue.
        post(DispatchRunnable(0, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null) {
            timer = Timer()
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so it is nulled here and onAttachedToWindow makes a
     * fresh one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }
}
