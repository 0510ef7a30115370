package com.welvidor.natives.ivp.chatroom.ui

import app.chatroom2.Event

class AnnualBuffsCallback(
    private val view: RoomAnnualBuffsView,
    private val mode: Int,
) : Function1<Event, Unit> {

    override fun invoke(event: Event) {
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
