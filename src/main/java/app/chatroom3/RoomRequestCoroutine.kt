/*
 * Queries the teenager mode status for the current user and an anchor, passing success to
 * onTeenagerModeStatus with the listener.
 */
package app.chatroom3

import util.AppUtils
import app.chat.message.MSender
import app.network.error.ifSuccessElseReport

suspend fun LiveRoomViewModel.checkTeenagerMode(emceeId: Int, listener: MSender) {
    levelRepository.requestTeenagerModeStatus(AppUtils.buildEmceeRequest(currentUser.uid, emceeId))
        .ifSuccessElseReport { onTeenagerModeStatus(it, listener) }
}
