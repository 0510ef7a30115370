/*
 * Rebuilds a Gift run-way entry from a Parcel by reading a string, an image source, a text and two
 * ints, and supplies null-filled arrays of Gift for array reads.
 */
package com.welvidor.natives.ivp.chatroom.ui.bottomrunway

import android.os.Parcel
import android.os.Parcelable
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText

class SnRunWayGiftCreator : Parcelable.Creator<InteractiveBottomRunWay.SnRunWay.Gift> {
    override fun createFromParcel(parcel: Parcel): InteractiveBottomRunWay.SnRunWay.Gift {
        // Reads must follow the exact order the fields were written; a null string or parcelable
        // fails at the !! assertion.
        return InteractiveBottomRunWay.SnRunWay.Gift(
            parcel.readString()!!,
            parcel.readParcelable<ImageSource>(InteractiveBottomRunWay.SnRunWay.Gift::class.java.classLoader)!!,
            parcel.readParcelable<UiText>(InteractiveBottomRunWay.SnRunWay.Gift::class.java.classLoader)!!,
            parcel.readInt(),
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<InteractiveBottomRunWay.SnRunWay.Gift?> {
        return arrayOfNulls(size)
    }
}
