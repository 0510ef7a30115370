/*
 * View helpers for rank list rows. They show or hide the gift text, load either a gift image or
 * the item image, set a level icon, run the live frame animation and format values in units of
 * 10000. The type code picks the branch: type 5 uses the gift fields, type 2 uses level, and types
 * 1 and 5 use richLevel.
 */
package com.welvidor.natives.ivp.mainpage.rank

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import java.text.DecimalFormat

@SuppressLint("SetTextI18n")
fun TextView.bindGiftText(type: Int, item: RankTabBean) {
    // Only type 5 shows the text. Other types use GONE, so the view takes no space.
    if (type == 5) {
        visibility = View.VISIBLE
        text = "送出${item.giftName}${item.giftNum}个"
    } else {
        visibility = View.GONE
    }
}

fun ImageView.loadGiftImage(type: Int, item: RankTabBean) {
    // Type 5 loads the gift picture by giftSn with a default placeholder. Any other type loads
    // imgUrl without one.
    if (type == 5) {
        BitmapHelper.loadImageWithPlaceholder(
            context.applicationContext, this, UrlHelper.giftPngUrl(item.giftSn),
            R.drawable.ivp_rank_gift_default
        )
    } else {
        BitmapHelper.loadImage(context, this, item.imgUrl)
    }
}

/**
 * One shared listener starts the frame animation each time a view is attached. The cast requires
 * the view's background to be an AnimationDrawable.
 */
private val liveAnimationAttachListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        (v.background as AnimationDrawable).start()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}

fun setLiveAnimation(tvStatus: TextView? = null, imageView: ImageView, isLive: Boolean) {
    if (isLive) {
        tvStatus?.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        // The background must be set before the listener or the direct start reads it as an
        // AnimationDrawable.
        imageView.setBackgroundResource(com.welvidor.natives.ivp.resource.R.drawable.live_colorful_anim)
        // The frame animation is started when the view is attached to a window, or right away if it
        // already is.
        imageView.removeOnAttachStateChangeListener(liveAnimationAttachListener)
        // Removing the listener first keeps it from being registered twice when a recycled row is
        // bound again.
        imageView.addOnAttachStateChangeListener(liveAnimationAttachListener)
        if (imageView.isAttachedToWindow) {
            (imageView.background as AnimationDrawable).start()
        }
    } else {
        // tvStatus is optional. When it is null, only the image is hidden.
        tvStatus?.visibility = View.GONE
        imageView.clearAnimation()
        imageView.visibility = View.GONE
    }
}

fun formatRankValue(value: Int): String {
    // Whole multiples print without decimals, so 30000 gives "3". Otherwise two decimals are kept:
    // 15000 gives "1.50" and 12345 gives "1.23".
    return if (value % 10000 == 0) {
        (value / 10000).toString()
    } else {
        val format = DecimalFormat("0.00")
        format.format(value.toDouble() / 10000)
    }
}

fun ImageView.setLevelIcon(type: Int, item: RankTabBean) {
    // Any other type leaves the image unchanged, so a recycled view keeps the icon from its
    // previous binding.
    when (type) {
        2 -> setImageResource(UserLevelUtils.getLevelIconRes(item.level))
        1, 5 -> setImageResource(
            UserLevelUtils.getRichLevelIconRes(
                item.richLevel
            )
        )
    }
}
