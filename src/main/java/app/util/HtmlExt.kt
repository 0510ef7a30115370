package app.util

import android.text.Html
import android.text.Spanned

/** This string parsed as HTML, in the legacy mode (Html.fromHtml(source, 0)). */
fun String.fromHtmlCompat(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
