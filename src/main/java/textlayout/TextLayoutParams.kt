package textlayout

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/** What a TextLayoutFactory lays out: the text up to end, in width, with these options. */
class TextLayoutParams(
    val text: CharSequence,
    val end: Int,
    val paint: TextPaint,
    val width: Int,
    val alignment: Layout.Alignment,
    val textDirection: TextDirectionHeuristic,
    val includePadding: Boolean,
    val ellipsize: TextUtils.TruncateAt?,
    val ellipsizedWidth: Int,
    val maxLines: Int,
)
