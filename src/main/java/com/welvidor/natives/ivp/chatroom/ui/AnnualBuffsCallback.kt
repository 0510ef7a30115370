/*
 * Function adapter that forwards each RoomAnnualBuff it receives to the view's onShowDetail
 * handler, and does nothing while that handler is null.
 */
package com.welvidor.natives.ivp.chatroom.ui

import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff

class AnnualBuffsCallback(
    private val view: RoomAnnualBuffsView,
    private val mode: Int,
) : Function1<RoomAnnualBuff, Unit> {

    override fun invoke(event: RoomAnnualBuff) {
        when (mode) {
            0 -> {
                view.onShowDetail?.invoke(event)
            }

            else -> {
                view.onShowDetail?.invoke(event)
            }
        }
    }
}
