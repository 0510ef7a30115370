/*
 * Rebuilds a LocalCustom run-way entry from a Parcel by reading two strings, a text and an int,
 * and supplies null-filled typed arrays.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.os.Parcel
import android.os.Parcelable
import com.welvidor.ivp.core.UiText

class SnRunWayLocalCustomCreator : Parcelable.Creator<InteractiveBottomRunWay.SnRunWay.LocalCustom> {
    override fun createFromParcel(
        parcel: Parcel
    ): InteractiveBottomRunWay.SnRunWay.LocalCustom {
        // The read order must match the write order, and any missing string or text fails at the
        // !! assertion.
        return InteractiveBottomRunWay.SnRunWay.LocalCustom(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<UiText>(InteractiveBottomRunWay.SnRunWay.LocalCustom::class.java.classLoader)!!,
            parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<InteractiveBottomRunWay.SnRunWay.LocalCustom?> {
        return arrayOfNulls(size)
    }
}
