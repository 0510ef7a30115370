package spans

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.text.color
import androidx.core.text.inSpans
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.span.VerticalUrlImageSpan

/**
 * Appends the image at [avatar] (a user's avatar or a gift icon), [imageWidth] by [imageHeight],
 * centred on the text line; the image is loaded into [textView] when it is drawn.
 */
fun SpannableStringBuilder.appendAvatar(
    avatar: String,
    textView: TextView,
    imageWidth: Int,
    imageHeight: Int,
    glideOptions: RequestOptions = RequestOptions(),
): SpannableStringBuilder {
    val placeholder = ColorDrawable(Color.TRANSPARENT).also { it.setBounds(0, 0, imageWidth, imageHeight) }
    return inSpans(VerticalUrlImageSpan(textView, avatar, imageWidth, imageHeight, placeholder, glideOptions)) {
        append(" ")
    }
}

/** Appends [text] in [hexColor] ("#RRGGBB" or "#AARRGGBB"). */
fun SpannableStringBuilder.appendColor(text: CharSequence, hexColor: String): SpannableStringBuilder =
    color(Color.parseColor(hexColor)) { append(text) }
