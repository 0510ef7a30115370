package com.welvidor.natives.ivp.love

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R

/**
 * Shared view setters of the love-group (fan club) screens: rank place, gap to the next place,
 * group name and group level.
 */
object LoveInfoUtil {

    /** Places 1 to 3 show a medal image; any other rank shows as text. */
    @JvmStatic
    fun setRankView(placeText: TextView?, placeImage: ImageView?, rank: String?) {
        val medal = when (rank?.trim()) {
            "1" -> R.drawable.achieve_ic_rank_first
            "2" -> R.drawable.achieve_ic_rank_second
            "3" -> R.drawable.achieve_ic_rank_third
            else -> 0
        }
        if (medal != 0) {
            placeImage?.setImageResource(medal)
            placeImage?.visibility = View.VISIBLE
            placeText?.visibility = View.GONE
        } else {
            placeImage?.visibility = View.GONE
            placeText?.visibility = View.VISIBLE
            placeText?.text = if (rank.isNullOrEmpty() || rank == "0") "-" else rank
        }
    }

    /** The love value still needed to pass the place above; the first place has none to pass. */
    @JvmStatic
    fun setLoveDiff(context: Context, diffText: TextView?, needNum: Int, rank: String?) {
        diffText ?: return
        if (rank?.trim() == "1") {
            diffText.visibility = View.GONE
        } else {
            diffText.visibility = View.VISIBLE
            diffText.text = String.format(context.resources.configuration.locales[0], "距上一名还差%d", needNum)
        }
    }

    /** The group's name, or a placeholder label when it has none. */
    @JvmStatic
    fun setLoveName(nameText: TextView?, loveName: String?) {
        nameText?.text = if (loveName.isNullOrEmpty()) "未设置" else loveName
    }

    /** The group's level badge: its name with the level number; hidden for a group without a level. */
    @JvmStatic
    fun setLoveLevel(levelText: TextView?, loveName: String?, loveLv: Int) {
        levelText ?: return
        if (loveLv <= 0) {
            levelText.visibility = View.GONE
            return
        }
        levelText.visibility = View.VISIBLE
        levelText.text = if (loveName.isNullOrEmpty()) "Lv.$loveLv" else "$loveName Lv.$loveLv"
    }

    /**
     * The price line of the love-group pay dialogs: 8000 beans a month and the 30% bean return,
     * with the amounts in pink. [light] gives dark text for the light dialog; otherwise it is white.
     */
    @JvmStatic
    fun buildCoinSpanWithColor(months: Int, light: Boolean): SpannableTextBuilder {
        val plain = if (light) Color.parseColor("#333333") else Color.WHITE
        return SpannableTextBuilder().apply {
            coinPart("共需金豆 ", 12, plain)
            coinPart("${months * 8000}", 14, COIN_HIGHLIGHT)
            coinPart(" 开通即返", 10, plain)
            coinPart("30%", 10, COIN_HIGHLIGHT)
            coinPart("的金豆", 10, plain)
        }
    }
}

/** The pink of the amounts, #fc45a9. */
private val COIN_HIGHLIGHT = 0xFFFC45A9.toInt()

private fun SpannableTextBuilder.coinPart(text: String, sizeDip: Int, color: Int) {
    setText(text)
    textSize = sizeDip
    sizeInDip = true
    foregroundColor = color
}

/** The dark dialog's price line for a first purchase. */
fun buildCoinSpan(months: Int): SpannableTextBuilder = LoveInfoUtil.buildCoinSpanWithColor(months, false)

/** The dark dialog's renew line: the price line followed by the current expiry date. */
fun buildCoinSpanWithExpiry(months: Int, expireTime: String?): SpannableTextBuilder =
    LoveInfoUtil.buildCoinSpanWithColor(months, false).apply {
        coinPart("    有效期至", 10, Color.WHITE)
        coinPart(expireTime.orEmpty(), 10, COIN_HIGHLIGHT)
    }
