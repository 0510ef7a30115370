/*
 * Sealed base for message kinds, each supplying a view type and border.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder

sealed class MessageType {
    abstract val viewType: Int
    abstract val border: MBorder
    open val isPrivate: Boolean = false
    var enabled: Boolean = false
}
