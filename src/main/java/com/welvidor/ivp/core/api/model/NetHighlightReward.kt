/*
 * Carries one reward record that Android can pass between components as a Parcelable.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties.
 */
@Parcelize
data class NetHighlightReward(
    val addTime: String,
    val amount: Int,
    val avatar: String,
    val curLevel: Int,
    val giftName: String,
    val giftNum: Int,
    val giftSn: Int,
    val isEmcee: Int,
    val level: Int,
    val nickName: String,
    val richLevel: Int,
    val showTime: Long,
    val userId: Int,
    val vip: Int
) : Parcelable
