/*
 * Gathers small Android helpers: a lazily created, cached SharedPreferences file named "aegis",
 * HTML parsing with compact block spacing, and thin wrappers over LocaleList, ICU decimal symbols
 * and the hand pointer icon.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import android.icu.text.DecimalFormatSymbols
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.LocaleList
import android.text.Html
import android.text.Spanned
import android.view.PointerIcon
import java.util.Locale

object CommonUtils {
    /**
     * Filled on the first successful getPreferences call and reused after that.
     */
    var preferences: SharedPreferences? = null
    @Synchronized
    public fun getPreferences(context: Context): SharedPreferences? {
        if (preferences == null) {
            // From API 24 on, device-protected storage can be read before the user unlocks the
            // device. Earlier versions fall back to the application context.
            if (VERSION.SDK_INT >= VERSION_CODES.N) {
                preferences = context.createDeviceProtectedStorageContext()
                    .getSharedPreferences("aegis", Context.MODE_PRIVATE)
            } else {
                preferences = context.getApplicationContext()
                    .getSharedPreferences("aegis", Context.MODE_PRIVATE)
            }
        }
        return preferences
    }

    fun localeListOf(vararg locales: Locale): LocaleList {
        return LocaleList(*locales)
    }

    /**
     * Together the six separator flags equal FROM_HTML_MODE_COMPACT, so block elements are split
     * by one newline. This overload and those below need API 24.
     */
    fun fromHtml(source: String): Spanned {
        return Html.fromHtml(
            source,
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
    }

    /**
     * Uses the same flags as fromHtml, plus an image getter for <img> tags and no custom tag
     * handler.
     */
    fun fromHtmlWithGetter(source: String, imageGetter: Html.ImageGetter): Spanned {
        return Html.fromHtml(
            source,
            Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
            imageGetter,
            null
        )
    }

    fun getDecimalSymbols(locale: Locale): DecimalFormatSymbols {
        return DecimalFormatSymbols.getInstance(locale)
    }

    fun getSystemPointerIcon(context: Context): PointerIcon {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND)
    }
}
