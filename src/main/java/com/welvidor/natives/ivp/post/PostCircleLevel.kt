/*
 * A parcelable pair of an optional background image URL and an optional CircleLevel, held by
 * Post.circleLevel.
 */
package com.welvidor.natives.ivp.post

import android.os.Parcelable
import com.welvidor.ivp.core.data.model.CircleLevel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostCircleLevel(
    val bgUrl: String?,
    val level: CircleLevel?,
) : Parcelable
