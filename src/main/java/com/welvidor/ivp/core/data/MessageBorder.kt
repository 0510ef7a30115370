/*
 * Room entity for the border table, one row per chat keyed by chatId, with times and image paths
 * kept as plain strings.
 */
package com.welvidor.ivp.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must use the column names, which differ from several property names (iconImg is stored
 * as icon); from and fromType keep their own names and get schema defaults.
 */
@Entity(tableName = "border")
data class MessageBorder(
    @ColumnInfo(name = "activity_url") val activityUrl: String,
    @ColumnInfo(name = "add_time") val addTime: String,
    @ColumnInfo(name = "bottom_vip_limit") val bottomVipLimit: Int,
    @PrimaryKey @ColumnInfo(name = "chat_id") val chatId: Int,
    @ColumnInfo(name = "chat_name") val chatName: String,
    @ColumnInfo(name = "chat_status") val chatStatus: Int,
    @ColumnInfo(name = "resource_path") val clientResourcePath: String,
    @ColumnInfo(name = "edit_time") val editTime: String,
    @ColumnInfo(name = "expiry_days") val expiryDays: Int,
    @ColumnInfo(name = "from_desc") val fromDesc: String,
    @ColumnInfo(name = "preview_img") val previewImg: String,
    @ColumnInfo(name = "relate_activity") val relateActivity: Int,
    @ColumnInfo(name = "icon") val iconImg: String,
    @ColumnInfo(defaultValue = "") val from: String,
    @ColumnInfo(defaultValue = "0") val fromType: Int,
)
