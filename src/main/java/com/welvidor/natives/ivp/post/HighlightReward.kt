/*
 * A parcelable record of one highlighted gift reward on a post, held in the nullable
 * Post.highlightReward.
 */
package com.welvidor.natives.ivp.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HighlightReward(
    val avatar: String,
    val nickname: String,
    val giftName: String,
    val giftNum: Int,
    val bgColor: Int,
) : Parcelable
