package com.welvidor.natives.ivp.push

/**
 * The payload of a clicked push notification (JSON). A non-empty pushId opens the main screen;
 * otherwise roomType "activity" opens the page at url and "host" opens the room of uid.
 */
data class NotificationBean(
    var pushId: String? = null,
    var roomType: String? = null,
    var title: String = "",
    var url: String = "",
    var type: String? = null,
    var mediaUrl: String? = null,
    var uid: String = "0",
    var nickName: String = "",
    var roomid: String = "",
)
