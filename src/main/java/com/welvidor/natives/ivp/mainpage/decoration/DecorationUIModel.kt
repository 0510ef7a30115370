package com.welvidor.natives.ivp.mainpage.decoration

import android.os.Parcelable
import app.decoration.ui.DecorationItem
import com.welvidor.natives.ivp.user.decoration.DecorationModel
import kotlinx.parcelize.Parcelize

/**
 * Base type for the rows of the decoration list: Decoration, Empty, Entry and Separator. The rows
 * that carry no model use Nothing, so with covariant T they fit in a list of any
 * DecorationUIModel<T>.
 */
sealed class DecorationUIModel<out T : Parcelable> : DecorationItem() {

    /**
     * owned is a constructor property, so setting it changes equals and hashCode of an existing
     * instance. The parcel holds the model first, then owned as the int 1 or 0.
     */
    @Parcelize
    data class Decoration<out T : DecorationModel>(
        val model: T,
        var owned: Boolean = false,
    ) : DecorationUIModel<T>(), Parcelable

    data class Empty(val message: String = "") : DecorationUIModel<Nothing>()

    data class Entry(val title: String = "") : DecorationUIModel<Nothing>()

    data class Separator(
        val title: String,
        val hasDivider: Boolean = false,
    ) : DecorationUIModel<Nothing>()
}
