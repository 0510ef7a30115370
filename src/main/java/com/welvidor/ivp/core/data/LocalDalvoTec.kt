/*
 * Maps one row of the Room table room_bg, pairing camel-case properties with snake-case columns.
 */
package com.welvidor.ivp.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaultValue of 0 on from_type fills the column in the schema for rows inserted without it,
 * while Kotlin callers still must pass fromType.
 */
@Entity(tableName = "room_bg")
data class LocalDalvoTec(
    @PrimaryKey val id: Int,
    val icon: String,
    val name: String,
    val desc: String,
    @ColumnInfo(name = "simple_desc") val simpleDesc: String,
    @ColumnInfo(name = "preview_img_url") val previewImgUrl: String,
    @ColumnInfo(name = "acquisition_type") val acquisitionType: Int,
    @ColumnInfo(name = "display_type") val displayType: Int,
    @ColumnInfo(name = "tag_type") val tagType: Int,
    @ColumnInfo(name = "mp4_url") val mp4Url: String,
    @ColumnInfo(name = "from_type", defaultValue = "0") val fromType: Int,
)
