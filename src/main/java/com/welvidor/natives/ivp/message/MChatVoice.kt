/*
 * Voice clip data that an MChat message can optionally carry.
 */
package com.welvidor.natives.ivp.message

data class MChatVoice(
    val msgId: Int,
    val url: String,
    val duration: Int,
)
