/*
 * Defines the shared shape of decoration shop items and maps network and core data records for
 * cars, frames, horns and message borders into their model classes. Each mapper fills the common
 * fields and uses fixed defaults where the source has nothing, such as 0 for the preview resource
 * and tag type. Cars get their effect type from carDisplayType, frames from frameType, and both
 * horn mappers use IMAGE.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.api.model.NetworkWelnoVoItem
import com.welvidor.ivp.core.api.model.NetworkHornItem
import com.welvidor.ivp.core.data.WelnoVo
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.core.data.Horn
import com.welvidor.ivp.core.data.MessageBorder
import android.os.Parcelable

/**
 * An item of the decoration shop (car, avatar frame, horn, room background, message border): what
 * the list and detail pages show of it. [displayType] says how its effect in [assetsUrl] plays;
 * [validDays] -1 means it never expires.
 */
abstract class DecorationModel : Parcelable {
    abstract val id: Int
    abstract val name: String
    abstract val acquisitionDesc: String
    abstract val validDays: Int
    abstract val previewImg: String
    abstract val activityUrl: String
    abstract val defaultPreviewResId: Int
    abstract val displayType: EffectDisplayType?
    abstract val assetsUrl: String

    /** Whether the user has this item equipped. */
    abstract val isInUse: Boolean
}

/**
 * Checks run in order: carType 4 wins over the file suffix, SVGA needs both a path ending in zip
 * and carType 3, a png path gives IMAGE, and anything else gives null; for example carType 3 with
 * a png file yields IMAGE.
 */
fun carDisplayType(car: Car1) = when {
    car.carType == 4 -> EffectDisplayType.MP4
    car.carFilePath.endsWith("zip") && car.carType == 3 -> EffectDisplayType.SVGA
    car.carFilePath.endsWith("png") -> EffectDisplayType.IMAGE
    else -> null
}

/**
 * Cars get validDays -1, so they never expire, and no activity link; the file path serves as both
 * the preview image and the asset URL, and isUse 1 marks the car as in use.
 */
fun Car1.toCar(): CarModel = CarModel(
    id = carSn,
    icon = icon,
    name = carName,
    simplifiedAcquisitionDesc = from,
    acquisitionDesc = description,
    validDays = -1,
    previewImg = carFilePath,
    activityUrl = "",
    defaultPreviewResId = 0,
    inUse = isUse == 1,
    acquisitionType = fromType,
    displayType = carDisplayType(this),
    assetsUrl = carFilePath,
    showType = showType,
    cost = carSenderCurrency,
)

/**
 * The activity URL is kept only when relateActivity is non-zero; inUse starts as false for every
 * frame mapped here.
 */
fun NetworkWelnoVoItem.toWelnoVo() = WelnoVoModel(
    id = frameId,
    icon = iconImg,
    name = frameName,
    simplifiedAcquisitionDesc = from,
    acquisitionDesc = fromDesc,
    validDays = expiryDays,
    previewImg = previewImg,
    activityUrl = if (relateActivity == 0) "" else activityUrl,
    defaultPreviewResId = 0,
    inUse = false,
    acquisitionType = fromType,
    displayType = when (frameType) {
        // Any frameType other than 3, 2 or 1, including 0, falls back to IMAGE.
        3 -> EffectDisplayType.MP4
        2 -> EffectDisplayType.SVGA
        1 -> EffectDisplayType.GIF
        else -> EffectDisplayType.IMAGE
    },
    assetsUrl = clientResourcePath,
    tagType = 0,
)

/**
 * Copies a core frame record field for field, taking acquisitionType from fromType.
 */
fun WelnoVo.toWelnoVo() = WelnoVoModel(
    id = id,
    icon = icon,
    name = name,
    simplifiedAcquisitionDesc = simplifiedAcquisitionDesc,
    acquisitionDesc = acquisitionDesc,
    validDays = validDays,
    previewImg = previewImg,
    activityUrl = activityUrl,
    defaultPreviewResId = 0,
    inUse = inUse,
    acquisitionType = fromType,
    displayType = displayType,
    assetsUrl = assetsUrl,
    tagType = 0,
)

/**
 * Unlike frames and borders, the activity URL is copied without a relateActivity check.
 */
fun NetworkHornItem.toHornModel() = HornModel(
    id = skinId,
    icon = iconImg,
    name = skinName,
    simplifiedAcquisitionDesc = from,
    acquisitionDesc = fromDesc,
    validDays = expiryDays,
    previewImg = previewImg,
    activityUrl = activityUrl,
    acquisitionType = fromType,
    defaultPreviewResId = 0,
    displayType = EffectDisplayType.IMAGE,
    leftImg = leftImg,
    rightImg = rightImg,
    bg = bgImg,
    tagType = 0,
)

/**
 * acquisitionType is fixed to 0 here, while the network horn mapper copies fromType.
 */
fun Horn.toHornModel() = HornModel(
    id = id,
    icon = icon,
    name = name,
    simplifiedAcquisitionDesc = simplifiedAcquisitionDesc,
    acquisitionDesc = acquisitionDesc,
    validDays = validDays,
    previewImg = previewImg,
    activityUrl = activityUrl,
    acquisitionType = 0,
    defaultPreviewResId = 0,
    displayType = EffectDisplayType.IMAGE,
    leftImg = leftImg,
    rightImg = rightImg,
    bg = bg,
    tagType = 0,
)

/**
 * inUse comes from the caller's isSelectedItem flag, which defaults to false; the activity link
 * follows the same relateActivity rule as frames.
 */
fun MessageBorder.toMessageBorderModel(isSelectedItem: Boolean = false) = MessageBorderModel(
    id = chatId,
    icon = iconImg,
    inUse = isSelectedItem,
    name = chatName,
    simplifiedAcquisitionDesc = from,
    acquisitionDesc = fromDesc,
    validDays = expiryDays,
    previewImg = previewImg,
    acquisitionType = fromType,
    activityUrl = if (relateActivity == 0) "" else activityUrl,
)
