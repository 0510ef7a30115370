/*
 * New-user guide message with no payload, using view type 24 and a transparent border instead of
 * the default one.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createTransparentBorder

data class MNewUserGuide(
    override val viewType: Int = 24,
    override val border: MBorder = createTransparentBorder(),
) : MessageType()
