/*
 * Activity message entry defaulting to view type 9 and the default border; carries icon, emphasis,
 * parts and nickname strings.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MActivity(
    override val viewType: Int = 9,
    override val border: MBorder = createDefaultBorder(),
    val icon: String,
    val emphasis: String,
    val parts: List<String>,
    val nickname: String,
) : MessageType()
