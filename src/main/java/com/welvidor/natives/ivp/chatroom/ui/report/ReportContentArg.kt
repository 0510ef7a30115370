/*
 * Parcelable argument carrying a report target's id, its nickname and the reported content.
 */
package com.welvidor.natives.ivp.chatroom.ui.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportContentArg(
    val targetId: Int,
    val targetNick: String,
    val content: String,
) : Parcelable
