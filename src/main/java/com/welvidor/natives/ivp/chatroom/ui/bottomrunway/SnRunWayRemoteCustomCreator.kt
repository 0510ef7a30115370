/*
 * Rebuilds a RemoteCustom run-way entry from a Parcel by reading two strings, a text and a third
 * string, and supplies null-filled typed arrays.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.os.Parcel
import android.os.Parcelable
import com.welvidor.ivp.core.UiText

class SnRunWayRemoteCustomCreator :
    Parcelable.Creator<InteractiveBottomRunWay.SnRunWay.RemoteCustom> {
    override fun createFromParcel(
        parcel: Parcel
    ): InteractiveBottomRunWay.SnRunWay.RemoteCustom {
        // The read order must match the write order, and any null read fails at the !! assertion.
        return InteractiveBottomRunWay.SnRunWay.RemoteCustom(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<UiText>(InteractiveBottomRunWay.SnRunWay.RemoteCustom::class.java.classLoader)!!,
            parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<InteractiveBottomRunWay.SnRunWay.RemoteCustom?> {
        return arrayOfNulls(size)
    }
}
