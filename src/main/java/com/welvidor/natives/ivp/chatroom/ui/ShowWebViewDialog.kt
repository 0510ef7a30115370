package com.welvidor.natives.ivp.chatroom.ui

import androidx.fragment.app.Fragment
import app.chatroom.util.ChatRoomUtils

/**
 * Opens the web dialog for [url] over the fragment's activity (nothing when it is detached): the
 * [ChatRoomUtils] extension, under the top-level name the room pages import.
 */
fun showWebViewDialog(fragment: Fragment, url: String, roomId: String = "") {
    with(ChatRoomUtils) { fragment.showWebViewDialog(url, roomId) }
}
