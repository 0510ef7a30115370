/*
 * Defines the Room table for frame items and the mapping from a network item to a row. Several
 * properties are stored under snake_case column names set by ColumnInfo, and displayType is stored
 * through EffectDisplayTypeConverter. toEntity always sets inUse to false and keeps activityUrl
 * only when relateActivity is nonzero. For example, relateActivity 0 stores an empty URL whatever
 * the network sent. fromType declares a schema default of 0, which existing rows receive when the
 * column is added.
 */
package com.welvidor.ivp.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.welvidor.ivp.core.api.model.NetworkWelnoVoItem

/**
 * Room entity
 */
@Entity
@TypeConverters(EffectDisplayTypeConverter::class)
data class WelnoVo(
    @PrimaryKey
    val id: Int,
    val icon: String,
    val name: String,
    @ColumnInfo(name = "desc")
    val simplifiedAcquisitionDesc: String,
    @ColumnInfo(name = "full_desc")
    val acquisitionDesc: String,
    @ColumnInfo(name = "valid_days")
    val validDays: Int,
    @ColumnInfo(name = "preview_img")
    val previewImg: String,
    @ColumnInfo(name = "activity_url")
    val activityUrl: String,
    @ColumnInfo(name = "in_use")
    var inUse: Boolean,
    @ColumnInfo(name = "display_type")
    val displayType: EffectDisplayType,
    @ColumnInfo(name = "assets_url")
    val assetsUrl: String,
    @ColumnInfo(name = "from_type", defaultValue = "0")
    val fromType: Int,
)

/**
 * Frame type: 1.GIF 2.SVGA 3.MP4, anything else is a plain image.
 */
fun NetworkWelnoVoItem.toEntity() =
    WelnoVo(
        id = frameId,
        icon = iconImg,
        name = frameName,
        simplifiedAcquisitionDesc = from,
        acquisitionDesc = fromDesc,
        validDays = expiryDays,
        previewImg = previewImg,
        activityUrl = if (relateActivity == 0) "" else activityUrl,
        inUse = false,
        displayType = when (frameType) {
            /**
             * Example: frameType 3 yields MP4, while 0 or 7 fall through to IMAGE.
             */
            1 -> EffectDisplayType.GIF
            2 -> EffectDisplayType.SVGA
            3 -> EffectDisplayType.MP4
            else -> EffectDisplayType.IMAGE
        },
        assetsUrl = clientResourcePath,
        fromType = fromType,
    )
