package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * Public or Whisper Message
 */
data class MChat(
    override val viewType: Int = 0,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val receiver: MReceiver? = null,
    val content: String,
    val customContent: CharSequence? = null,
    val flyText: Boolean = false,
    val whisper: Boolean = false,
    val norsatia: Boolean = false,
    val voice: MChatVoice? = null,
    var pauseAudio: Boolean = false,
) : MessageType()
