/*
 * Event that carries the IMUser of a message notification.
 */
package com.welvidor.rongim.message

import com.welvidor.ivp.core.data.IMUser

data class MessageNotificationEvent(var imUser: IMUser)
