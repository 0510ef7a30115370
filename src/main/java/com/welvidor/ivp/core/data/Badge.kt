/*
 * Declares the Room row type for the Badge table, keyed on badgeId, which can also be passed
 * between Android components as a Parcelable.
 */
package com.welvidor.ivp.core.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Badge(
    @PrimaryKey val badgeId: Int,
    @ColumnInfo(name = "badge_name") val badgeName: String,
    val description: String,
    @ColumnInfo(name = "expiry_days") val expiryDays: String,
    val icon: String,
    val tips: String,
    @ColumnInfo(defaultValue = "") val from: String,
    @ColumnInfo(defaultValue = "0") val fromType: Int,
) : Parcelable
