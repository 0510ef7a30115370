/*
 * Maps seal IDs to images and decides which seal ID may be shown. setSealImage asks
 * getSealDrawableRes for a bundled drawable and, when that returns null, loads a PNG from the URL
 * that UrlHelper builds for the ID. resolveSealId classifies an ID with isSeniorSeal and
 * isNormalSeal, whose inclusive ranges come from the four constants, and for senior seals it picks
 * a variant ID from the level and VIP level. getSealGroups returns fixed rows of IDs that skip the
 * same 4009 and 4010 gap as the drawable table.
 */
package com.welvidor.natives.ivp.chatroom.seal

import android.widget.ImageView
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.sdk.R

/**
 * Normal bounds are inclusive in isNormalSeal, so 4001..4030 covers 30 IDs, including 4009 and
 * 4010, which have no bundled drawable.
 */
const val normalSealStart = 4001
const val normalSealEnd = 4030
/**
 * The senior range 4101..4399 also covers the 42xx and 43xx IDs that resolveSealId makes by adding
 * 100 or 200 to 4101..4115, so a resolved ID is still classed as senior.
 */
const val seniorSealStart = 4101
const val seniorSealEnd = 4399

fun ImageView.setSealImage(sealId: Int) {
    // A null here means no bundled drawable for this ID, which holds for 4009, 4010 and every ID
    // missing from the table below.
    val sealResId = getSealDrawableRes(sealId)
    if (sealResId == null) {
        // No bundled drawable, load the seal image from the server
        BitmapHelper.loadImage(context, this, UrlHelper.sealPngUrl(sealId))
    } else {
        setImageResource(sealResId)
    }
}

fun getSealDrawableRes(sealId: Int): Int? {
    // Returns a resource only for listed IDs. Unlisted IDs such as 4009, 4010, 4116 or 4400 fall
    // to else and give null, and setSealImage then loads them from the server. The constants serve
    // as case labels at the range ends, so changing a constant changes which ID maps to the 4001,
    // 4030 or 4101 drawable.
    return when (sealId) {
        normalSealStart -> R.drawable.ivp_common_seal_4001
        4002 -> R.drawable.ivp_common_seal_4002
        4003 -> R.drawable.ivp_common_seal_4003
        4004 -> R.drawable.ivp_common_seal_4004
        4005 -> R.drawable.ivp_common_seal_4005
        4006 -> R.drawable.ivp_common_seal_4006
        4007 -> R.drawable.ivp_common_seal_4007
        4008 -> R.drawable.ivp_common_seal_4008
        // Missing seal_4009, seal_4010
        4011 -> R.drawable.ivp_common_seal_4011
        4012 -> R.drawable.ivp_common_seal_4012
        4013 -> R.drawable.ivp_common_seal_4013
        4014 -> R.drawable.ivp_common_seal_4014
        4015 -> R.drawable.ivp_common_seal_4015
        4016 -> R.drawable.ivp_common_seal_4016
        4017 -> R.drawable.ivp_common_seal_4017
        4018 -> R.drawable.ivp_common_seal_4018
        4019 -> R.drawable.ivp_common_seal_4019
        4020 -> R.drawable.ivp_common_seal_4020
        4021 -> R.drawable.ivp_common_seal_4021
        4022 -> R.drawable.ivp_common_seal_4022
        4023 -> R.drawable.ivp_common_seal_4023
        4024 -> R.drawable.ivp_common_seal_4024
        4025 -> R.drawable.ivp_common_seal_4025
        4026 -> R.drawable.ivp_common_seal_4026
        4027 -> R.drawable.ivp_common_seal_4027
        4028 -> R.drawable.ivp_common_seal_4028
        4029 -> R.drawable.ivp_common_seal_4029
        normalSealEnd -> R.drawable.ivp_common_seal_4030
        seniorSealStart -> R.drawable.ivp_common_seal_4101
        4102 -> R.drawable.ivp_common_seal_4102
        4103 -> R.drawable.ivp_common_seal_4103
        4104 -> R.drawable.ivp_common_seal_4104
        4105 -> R.drawable.ivp_common_seal_4105
        4106 -> R.drawable.ivp_common_seal_4106
        4107 -> R.drawable.ivp_common_seal_4107
        4108 -> R.drawable.ivp_common_seal_4108
        4109 -> R.drawable.ivp_common_seal_4109
        4110 -> R.drawable.ivp_common_seal_4110
        4111 -> R.drawable.ivp_common_seal_4111
        4112 -> R.drawable.ivp_common_seal_4112
        4113 -> R.drawable.ivp_common_seal_4113
        4114 -> R.drawable.ivp_common_seal_4114
        4115 -> R.drawable.ivp_common_seal_4115
        // The 42xx and 43xx entries match the +100 and +200 variants that resolveSealId derives
        // from 4101..4115; for example, 4105 becomes 4205 or 4305.
        4201 -> R.drawable.ivp_common_seal_4201
        4202 -> R.drawable.ivp_common_seal_4202
        4203 -> R.drawable.ivp_common_seal_4203
        4204 -> R.drawable.ivp_common_seal_4204
        4205 -> R.drawable.ivp_common_seal_4205
        4206 -> R.drawable.ivp_common_seal_4206
        4207 -> R.drawable.ivp_common_seal_4207
        4208 -> R.drawable.ivp_common_seal_4208
        4209 -> R.drawable.ivp_common_seal_4209
        4210 -> R.drawable.ivp_common_seal_4210
        4211 -> R.drawable.ivp_common_seal_4211
        4212 -> R.drawable.ivp_common_seal_4212
        4213 -> R.drawable.ivp_common_seal_4213
        4214 -> R.drawable.ivp_common_seal_4214
        4215 -> R.drawable.ivp_common_seal_4215
        4301 -> R.drawable.ivp_common_seal_4301
        4302 -> R.drawable.ivp_common_seal_4302
        4303 -> R.drawable.ivp_common_seal_4303
        4304 -> R.drawable.ivp_common_seal_4304
        4305 -> R.drawable.ivp_common_seal_4305
        4306 -> R.drawable.ivp_common_seal_4306
        4307 -> R.drawable.ivp_common_seal_4307
        4308 -> R.drawable.ivp_common_seal_4308
        4309 -> R.drawable.ivp_common_seal_4309
        4310 -> R.drawable.ivp_common_seal_4310
        4311 -> R.drawable.ivp_common_seal_4311
        4312 -> R.drawable.ivp_common_seal_4312
        4313 -> R.drawable.ivp_common_seal_4313
        4314 -> R.drawable.ivp_common_seal_4314
        4315 -> R.drawable.ivp_common_seal_4315
        // 4405..4413 lie above seniorSealEnd, so isSeniorSeal is false for them, and resolveSealId
        // returns them only when they appear in specialSealIds.
        4405 -> R.drawable.ivp_common_seal_4405
        4406 -> R.drawable.ivp_common_seal_4406
        4407 -> R.drawable.ivp_common_seal_4407
        4408 -> R.drawable.ivp_common_seal_4408
        4409 -> R.drawable.ivp_common_seal_4409
        4410 -> R.drawable.ivp_common_seal_4410
        4411 -> R.drawable.ivp_common_seal_4411
        4412 -> R.drawable.ivp_common_seal_4412
        4413 -> R.drawable.ivp_common_seal_4413
        else -> null
    }
}

fun isNormalSeal(sealId: Int): Boolean {
    // The range is inclusive at both ends, so 4009 counts as normal even though it has no bundled
    // drawable.
    return sealId in normalSealStart..normalSealEnd
}

fun isSeniorSeal(sealId: Int): Boolean {
    return sealId in seniorSealStart..seniorSealEnd
}

/**
 * @return final sealId, null if it can not be shown
 */
fun resolveSealId(
    sealId: Int,
    level: Int,
    vipLevel: Int,
    specialSealIds: List<Int>? = null,
    showToast: ((UiText) -> Unit)? = null,
): Int? {
    // Checks run in order, so an ID in the senior range is judged by level and VIP level even if
    // it is also in specialSealIds. A normal ID passes with no level check. Any other ID passes
    // only if specialSealIds is non-null and contains it, so a null list rejects it.
    return when {
        //  senior_seal
        isSeniorSeal(sealId) -> {
            when {
                // Branches go from the highest VIP requirement down. Example: for sealId 4103 and
                // level 8, vipLevel 27 gives 4303, vipLevel 26 gives 4203 and vipLevel 5 gives
                // 4103; level 7 leads to the toast and null whatever the VIP level.
                level > 7 && vipLevel > 26 -> {
                    sealId + 200
                }

                level > 7 && vipLevel > 25 -> {
                    sealId + 100
                }

                level > 7 -> {
                    sealId
                }

                else -> {
                    // level <= 7 toast
                    showToast?.invoke(UiText.StringResource(R.string.imi_room_seal_senior_seal_vip_limited))
                    // The toast is shown only when a callback was passed, and null is returned
                    // either way.
                    null
                }
            }
        }

        // normal seal
        isNormalSeal(sealId) -> {
            sealId
        }

        // special seal
        specialSealIds?.contains(sealId) == true -> {
            sealId
        }

        else -> {
            null
        }
    }
}

fun getSealGroups(): List<IntArray> {
    // There are three rows: 15 normal IDs without 4009 and 4010, the other 13 normal IDs, and the
    // 15 base senior IDs 4101..4115. Every listed ID has a bundled drawable in getSealDrawableRes.
    return listOf(
        intArrayOf(
            4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008,
            4011, 4012, 4013, 4014, 4015, 4016, 4017,
        ),
        intArrayOf(
            4018, 4019, 4020, 4021, 4022, 4023, 4024, 4025,
            4026, 4027, 4028, 4029, 4030,
        ),
        intArrayOf(
            4101, 4102, 4103, 4104, 4105, 4106, 4107, 4108,
            4109, 4110, 4111, 4112, 4113, 4114, 4115,
        ),
    )
}
