/*
 * Holds a user buff tile and a room buff tile from one layout and sends taps on either tile to a
 * single onShowDetail callback.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ViewRoomAnnualBuffsBinding

class RoomAnnualBuffsView constructor(context: Context) : LinearLayout(context) {
    val binding: ViewRoomAnnualBuffsBinding
    var onShowDetail: ((RoomAnnualBuff) -> Unit)? = null


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_room_annual_buffs, this, false)
        addView(view)
        // The child callbacks read onShowDetail at tap time, so it can be set after construction;
        // while it is null, taps do nothing.
        binding = ViewRoomAnnualBuffsBinding.bind(view).apply {
            userBuffView.onShowDetail = {
                onShowDetail?.invoke(it)
            }
            roomBuffView.onShowDetail = {
                onShowDetail?.invoke(it)
            }
        }
    }
}
