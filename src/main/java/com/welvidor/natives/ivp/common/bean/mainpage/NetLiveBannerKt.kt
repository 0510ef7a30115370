/*
 * Declares the integer banner type codes as top-level values.
 */
@file:JvmName("NetLiveBannerKt")

package com.welvidor.natives.ivp.common.bean.mainpage

const val TYPE_AD = 1

const val TYPE_HOST = 2

/**
 * Not const, so Java reaches it through a getter rather than a static field.
 */
@Deprecated("")
val TYPE_BUSINESS = 3

const val TYPE_RANK_GIFT = 4

const val TYPE_RANK_ACHIEVE = 5
