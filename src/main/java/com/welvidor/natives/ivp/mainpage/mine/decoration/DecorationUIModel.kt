/*
 * Defines the item types of a decoration list: headings, empty messages, separators, and entries
 * that wrap a Parcelable model.
 */
package com.welvidor.natives.ivp.mainpage.mine.decoration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * T is covariant, so the Nothing-typed items fit any DecorationUIModel<T> list.
 */
sealed class DecorationUIModel<out T : Parcelable> {
    data class Entry(private val title: String = "") : DecorationUIModel<Nothing>() {
        fun peekTitle(): String = title
    }

    data class Empty(private val message: String = "") : DecorationUIModel<Nothing>() {
        fun peekMessage(): String = message
    }

    data class Separator(
        private val title: String,
        private val hasDivider: Boolean = false,
    ) : DecorationUIModel<Nothing>() {
        fun peekTitle(): String = title
        fun isDividerVisible(): Boolean = hasDivider
    }

    @Parcelize
    data class Decoration<T : Parcelable>(
        private val model: T,
        private var owned: Boolean = false,
    ) : DecorationUIModel<T>(), Parcelable {

        fun peekModel(): T = model

        fun isOwned(): Boolean = owned

        fun setOwned(owned: Boolean) {
            this.owned = owned
        }
    }
}
