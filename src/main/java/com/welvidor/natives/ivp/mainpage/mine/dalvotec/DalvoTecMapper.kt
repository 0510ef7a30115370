/*
 * Converts DalvoTec data between the network item, the locally stored record and the UI model.
 * Network items go either straight to DalvoTecModel or into LocalDalvoTec, which
 * localToDalvoTecModel later turns into DalvoTecModel.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec

import com.welvidor.ivp.core.api.model.NetDalvoTecItem
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.core.data.LocalDalvoTec
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel

fun LocalDalvoTec.localToDalvoTecModel(): DalvoTecModel {
    return DalvoTecModel(
        id,
        icon,
        name,
        simpleDesc,
        desc,
        previewImg = previewImgUrl,
        acquisitionType = acquisitionType,
        displayType = when (displayType) {
            // Only codes 1 and 4 have a display type; any other value, such as 2, leaves
            // displayType null.
            1 -> EffectDisplayType.IMAGE
            4 -> EffectDisplayType.MP4
            else -> null
        },
        mp4Url = mp4Url,
        tagType = tagType,
    )
}

fun NetDalvoTecItem.toDalvoTecModel(): DalvoTecModel {
    return DalvoTecModel(
        bgSn,
        smallImg,
        bgName,
        from,
        description,
        previewImg = bgFilePath,
        acquisitionType = fromType,
        displayType = when (bgType) {
            // Same code mapping as the local conversion, so both paths yield the same displayType
            // for one item.
            1 -> EffectDisplayType.IMAGE
            4 -> EffectDisplayType.MP4
            else -> null
        },
        mp4Url = mp4,
        tagType = showType,
    )
}

/**
 * Arguments are positional, so their order must match the LocalDalvoTec constructor. bgType is kept
 * raw and mapped only when read back.
 */
fun NetDalvoTecItem.toLocalDalvoTec(): LocalDalvoTec {
    return LocalDalvoTec(
        bgSn,
        smallImg,
        bgName,
        description,
        from,
        bgFilePath,
        fromType,
        bgType,
        showType,
        mp4,
        fromType,
    )
}
