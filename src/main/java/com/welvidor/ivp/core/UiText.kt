/*
 * Parcelable UI text, held either as a ready CharSequence or as a string resource id with format
 * arguments. A Context turns either case into a String or a SpannedString, and asString and
 * resolve both delegate to resolveString.
 */
package com.welvidor.ivp.core

import android.content.Context
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A sealed hierarchy describing a text to show on the UI.
 */
@StabilityInferred(parameters = 0)
@Parcelize
sealed class UiText : Parcelable {
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class DynamicString(val value: CharSequence) : UiText()

    /**
     * This is not a data class, so equality is by identity. The RawValue args are parceled with
     * Parcel's generic value writing, so each must be a type Parcel supports.
     */
    @StabilityInferred(parameters = 0)
    @Parcelize
    class StringResource(
        @param:StringRes val resId: Int,
        vararg val args: @RawValue Any?,
    ) : UiText()

    /**
     * A DynamicString that is already a SpannedString is returned unchanged, and any other
     * CharSequence is copied with its spans. A StringResource yields text without spans, because
     * getString returns a String.
     */
    fun resolveSpanned(context: Context): SpannedString {
        return when (this) {
            is DynamicString -> if (value is SpannedString) {
                value
            } else {
                SpannedString(SpannableStringBuilder().append(value))
            }

            is StringResource -> {
                val spannedString = SpannableStringBuilder().append(
                    context.getString(resId, *args)
                )
                SpannedString(spannedString)
            }
        }
    }

    /**
     * value.toString() drops any spans that a DynamicString carries.
     */
    fun resolveString(context: Context): String {
        return when (this) {
            is DynamicString -> value.toString()
            is StringResource -> context.getString(resId, *args)
        }
    }

    /** Same as [resolveString]. */
    fun asString(context: Context): String = resolveString(context)

    /** Same as [resolveString], under the name the share builders call. */
    fun resolve(context: Context): String = resolveString(context)
}
