package com.welvidor.ivp.core.span

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import com.welvidor.ivp.core.util.dpToPx
import pl.droidsonroids.gif.GifDrawable

/** The width of the gap that [spacer] puts on each side of its content. */
private const val SPACER_GAP_DP = 2

/** [block]'s content with a narrow blank gap on each side. */
fun SpannableStringBuilder.spacer(block: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    inSpans(SpaceSpan(SPACER_GAP_DP.dpToPx())) { append(" ") }
    block()
    inSpans(SpaceSpan(SPACER_GAP_DP.dpToPx())) { append(" ") }
    return this
}

/**
 * A tappable piece of text drawn in [color] (the surrounding colour when null), underlined when
 * [underline]; a tap runs [onClick] with the tapped view. The TextView needs a LinkMovementMethod.
 */
fun SpannableStringBuilder.appendClickableName(
    text: CharSequence,
    @ColorInt color: Int?,
    underline: Boolean = false,
    onClick: (View) -> Unit,
): SpannableStringBuilder {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            if (color != null) ds.color = color
            ds.isUnderlineText = underline
        }
    }
    return inSpans(span) { append(text) }
}

fun SpannableStringBuilder.appendClickableText(
    text: CharSequence,
    @ColorInt color: Int,
    underline: Boolean = false,
    onClick: (View) -> Unit,
): SpannableStringBuilder = appendClickableName(text, color, underline, onClick)

/** [drawable] inline, drawn at width x height pixels and centred on the text. */
fun SpannableStringBuilder.appendDrawable(drawable: Drawable, width: Int, height: Int): SpannableStringBuilder {
    drawable.setBounds(0, 0, width, height)
    return inSpans(BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER)) { append(" ") }
}

/** The drawable resource [resId] inline at width x height pixels; nothing when it cannot be loaded. */
fun SpannableStringBuilder.appendDrawable(
    @DrawableRes resId: Int,
    context: Context,
    width: Int,
    height: Int,
): SpannableStringBuilder {
    val drawable = ContextCompat.getDrawable(context, resId) ?: return this
    return appendDrawable(drawable, width, height)
}

fun SpannableStringBuilder.appendDrawableRes(
    @DrawableRes resId: Int,
    context: Context,
    width: Int,
    height: Int,
): SpannableStringBuilder = appendDrawable(resId, context, width, height)

/** An animated GIF inline at width x height pixels. */
fun SpannableStringBuilder.appendGifDrawable(gif: GifDrawable, width: Int, height: Int): SpannableStringBuilder =
    appendDrawable(gif, width, height)

/** The image at [url] inline at width x height pixels; [textView] is redrawn once it has loaded. */
fun SpannableStringBuilder.appendRemoteImage(
    url: String,
    textView: TextView,
    width: Int,
    height: Int,
): SpannableStringBuilder = inSpans(VerticalUrlImageSpan(textView, url, width, height)) { append(" ") }
