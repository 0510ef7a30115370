/*
 * Holds text either as a plain string or as a string resource with format arguments. It is
 * parcelable so it can travel in bundles, and it becomes a String only when resolve is given a
 * Context.
 */
package com.welvidor.ivp.core.util

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
sealed class IvpUrl : Parcelable {
    /**
     * The args are parceled as raw values, so each one must be a type that Parcel can write at
     * runtime.
     */
    @Parcelize
    class StringResource(
        val resId: Int,
        vararg val args: @RawValue Any,
    ) : IvpUrl()

    @Parcelize
    class DynamicString(val value: String) : IvpUrl() {
        override fun toString(): String {
            return "DynamicString(value=$value)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DynamicString) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    fun resolve(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
        }
    }
}
