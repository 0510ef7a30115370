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
 * Checks run in order. carType 4 is MP4 whatever the file. A zip is SVGA only with carType 3, and
 * any png is IMAGE. Anything else gives null.
 */
fun carDisplayType(car: Car1) = when {
    car.carType == 4 -> EffectDisplayType.MP4
    car.carFilePath.endsWith("zip") && car.carType == 3 -> EffectDisplayType.SVGA
    car.carFilePath.endsWith("png") -> EffectDisplayType.IMAGE
    else -> null
}

/**
 * validDays is fixed at -1 and activityUrl is empty. carFilePath serves as both preview and
 * resource.
 */
fun Car1.toCar(): CarModel = CarModel(
    carSn = carSn,
    carResUrl = icon,
    carName = carName,
    desc = from,
    acquisitionDesc = description,
    validDays = -1,
    previewImg = carFilePath,
    activityUrl = "",
    inUse = isUse == 1,
    fromType = fromType,
    displayType = carDisplayType(this),
    resourceUrl = carFilePath,
    showType = showType,
    carLevel = carSenderCurrency,
)

/**
 * activityUrl is cleared when relateActivity is 0. Frame types outside 1..3 fall back to IMAGE.
 */
fun NetworkWelnoVoItem.toWelnoVo() = WelnoVoModel(
    frameId = frameId,
    icon = iconImg,
    skinName = frameName,
    desc = from,
    acquisitionDesc = fromDesc,
    validDays = expiryDays,
    previewImg = previewImg,
    activityUrl = if (relateActivity == 0) "" else activityUrl,
    hasActivity = false,
    displayType = when (frameType) {
        3 -> EffectDisplayType.MP4
        2 -> EffectDisplayType.SVGA
        1 -> EffectDisplayType.GIF
        else -> EffectDisplayType.IMAGE
    },
    resourceUrl = clientResourcePath,
)

fun WelnoVo.toWelnoVo() = WelnoVoModel(
    frameId = id,
    icon = icon,
    skinName = name,
    desc = simplifiedAcquisitionDesc,
    acquisitionDesc = acquisitionDesc,
    validDays = validDays,
    previewImg = previewImg,
    activityUrl = activityUrl,
    hasActivity = false,
    displayType = displayType,
    resourceUrl = assetsUrl,
)

/**
 * Horns always display as IMAGE with no resourceUrl. bgImg becomes the left player frame image.
 */
fun NetworkHornItem.toHornModel() = HornModel(
    _skinId = skinId,
    icon = iconImg,
    skinName = skinName,
    desc = from,
    acquisitionDesc = fromDesc,
    validDays = expiryDays,
    previewImg = previewImg,
    activityUrl = activityUrl,
    fromType = fromType,
    hasActivity = false,
    displayType = EffectDisplayType.IMAGE,
    resourceUrl = "",
    leftImg = leftImg,
    rightImg = rightImg,
    leftPlayerFrameImg = bgImg,
)

/**
 * Same fields as the network mapping, but fromType is fixed at 0.
 */
fun Horn.toHornModel() = HornModel(
    _skinId = id,
    icon = icon,
    skinName = name,
    desc = simplifiedAcquisitionDesc,
    acquisitionDesc = acquisitionDesc,
    validDays = validDays,
    previewImg = previewImg,
    activityUrl = activityUrl,
    fromType = 0,
    hasActivity = false,
    displayType = EffectDisplayType.IMAGE,
    resourceUrl = "",
    leftImg = leftImg,
    rightImg = rightImg,
    leftPlayerFrameImg = bg,
)

/**
 * inUse comes from the caller, not the border data, and defaults to false.
 */
fun MessageBorder.toMessageBorderModel(isSelectedItem: Boolean = false) = MessageBorderModel(
    id = chatId,
    icon = iconImg,
    inUse = isSelectedItem,
    skinName = chatName,
    desc = from,
    acquisitionDesc = fromDesc,
    validDays = expiryDays,
    previewImg = previewImg,
    fromType = fromType,
    activityUrl = if (relateActivity == 0) "" else activityUrl,
)
