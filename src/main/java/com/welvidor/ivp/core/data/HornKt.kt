/*
 * Maps a network horn item onto a Horn entity, which always starts as not in use.
 */
@file:JvmName("HornKt")

package com.welvidor.ivp.core.data

import com.welvidor.ivp.core.api.model.NetworkHornItem

fun NetworkHornItem.toEntity() = Horn(
    id = skinId,
    icon = iconImg,
    name = skinName,
    simplifiedAcquisitionDesc = from,
    acquisitionDesc = fromDesc,
    validDays = expiryDays,
    previewImg = previewImg,
    activityUrl = if (relateActivity == 0) {
        ""
    } else {
        // Reached only when relateActivity is nonzero; a value of 0 stores an empty string
        // instead.
        activityUrl
    },
    inUse = false,
    leftImg = leftImg,
    rightImg = rightImg,
    bg = bgImg,
    fromType = fromType
)
