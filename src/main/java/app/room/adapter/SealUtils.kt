package app.room.adapter

import android.support.v4.media.LiveRoomUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R

/*
 * Helpers for rendering seal images and checking which seal ids the current user
 * may send, based on their VIP level and rich level.
 *
 * Seal id ranges:
 * - 4001..4030  Standard: available to everyone.
 * - 4101..4399  Senior:   VIP above 7 required; higher rich levels send a raised id.
 * - any other id: only when it is in the given list of exclusive seals.
 */

/**
 * Loads the image for [sealId] into this view. Seals with a bundled drawable use it;
 * others are loaded from their URL with Glide.
 */
fun ImageView.loadSealImage(sealId: Int) {
    // Null means there is no bundled drawable for this id.
    val resId = getSealImageRes(sealId)
    if (resId == null) {
        val url = android.support.v4.media.LiveRoomUtils.getSealShowPngUrl(sealId)
        try {
            // Glide.with can throw, for example when the host is already destroyed. The error is
            // only printed and the view keeps its current image.
            Glide.with(this).load(url).into(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        setImageResource(resId)
    }
}

/**
 * Ids not listed here, such as 4009, 4010 or any exclusive id, return null and are loaded by URL
 * instead.
 */
fun getSealImageRes(sealId: Int): Int? = when (sealId) {
    4001 -> R.drawable.ivp_common_seal_4001
    4002 -> R.drawable.ivp_common_seal_4002
    4003 -> R.drawable.ivp_common_seal_4003
    4004 -> R.drawable.ivp_common_seal_4004
    4005 -> R.drawable.ivp_common_seal_4005
    4006 -> R.drawable.ivp_common_seal_4006
    4007 -> R.drawable.ivp_common_seal_4007
    4008 -> R.drawable.ivp_common_seal_4008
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
    4030 -> R.drawable.ivp_common_seal_4030
    4101 -> R.drawable.ivp_common_seal_4101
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

/**
 * Checks whether [sealId] can be sent by a user with [userVip]/[richLevel].
 *
 * Senior seals (4101..4399) require a VIP level above 7; with a rich level above 25
 * the id is raised by 100, above 26 by 200. Standard seals (4001..4030) are always
 * allowed; anything else must be in [customSealList]. Returns the seal id to send,
 * or `null` if not allowed. When a senior seal fails the VIP check, [showToast] is
 * invoked with the reason.
 */
fun resolveSealId(
    sealId: Int,
    userVip: Int,
    richLevel: Int,
    customSealList: ArrayList<Int>?,
    showToast: (msg: UiText) -> Unit,
): Int? {
    // The senior range is checked first and always returns, so the later checks never see it.
    if (sealId in 4101..4399) {
        // Checked from the highest rich level down. With VIP 8, seal 4105 becomes 4305 at rich
        // level 27, 4205 at 26, and stays 4105 at 25 or below. Reordering these branches would
        // make the +200 branch unreachable.
        return if (userVip > 7 && richLevel > 26) {
            sealId + 200
        } else if (userVip > 7 && richLevel > 25) {
            sealId + 100
        } else if (userVip > 7) {
            sealId
        } else {
            // This is the only rejection that shows a toast; the others return null silently.
            showToast(UiText.StringResource(R.string.imi_room_seal_senior_seal_vip_limited))
            return null
        }
    }
    // Standard seals need no level and no list.
    if (sealId in 4001..4030) return sealId
    // A null list allows no exclusive seal.
    if (customSealList != null && customSealList.contains(sealId)) return sealId
    return null
}

/** Seal ids for the regular pages of the seal dialog: two pages of standard seals and one of senior seals. */
fun getSealGroups(): List<IntArray> = LiveRoomUtils.listOfVarargs(
    intArrayOf(4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008, 4011, 4012,
        4013, 4014, 4015, 4016, 4017),
    intArrayOf(4018, 4019, 4020, 4021, 4022, 4023, 4024, 4025, 4026, 4027, 4028, 4029, 4030),
    intArrayOf(4101, 4102, 4103, 4104, 4105, 4106, 4107, 4108, 4109, 4110,
        4111, 4112, 4113, 4114, 4115)
)
