/*
 * Parcelable value where icon must be a drawable resource ID and color a packed ARGB integer, per
 * the annotations.
 */
package com.welvidor.ivp.core.data.model

import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleLevel(
    val level: Int,
    @DrawableRes val icon: Int,
    val value: Int,
    val name: String,
    @ColorInt val color: Int,
) : Parcelable
