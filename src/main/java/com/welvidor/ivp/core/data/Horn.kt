/*
 * Room entity caching one horn skin per id. It is built from network items by toEntity, and inUse
 * is the only field that can change after construction.
 */
package com.welvidor.ivp.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Horn(
    @PrimaryKey val id: Int, // NetworkHornItem::skinId
    val icon: String, // NetworkHornItem::iconImg
    val name: String, // NetworkHornItem::skinName
    @ColumnInfo(name = "desc") val simplifiedAcquisitionDesc: String, // NetworkHornItem::from
    @ColumnInfo(name = "full_desc") val acquisitionDesc: String, // NetworkHornItem::fromDesc
    @ColumnInfo(name = "valid_days") val validDays: Int, // NetworkHornItem::expiryDays
    @ColumnInfo(name = "preview_img") val previewImg: String, // NetworkHornItem::previewImg
    @ColumnInfo(name = "activity_url") val activityUrl: String, // NetworkHornItem::activityUrl
    @ColumnInfo(name = "in_use") var inUse: Boolean, // Whether in use
    @ColumnInfo(name = "left_img") val leftImg: String,
    @ColumnInfo(name = "right_img") val rightImg: String,
    val bg: String,
    @ColumnInfo(name = "from_type", defaultValue = "0") val fromType: Int
)
