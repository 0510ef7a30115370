/*
 * Immutable reference to a comment and its author, sent through Android Parcels.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplyComment(
    val commentId: Int,
    val userId: Int,
    val nickname: String,
) : Parcelable {
}
