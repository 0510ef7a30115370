/*
 * Gift model that Gson fills from the JSON keys id, name and number, and that can be passed in a
 * Parcel or Bundle.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Gift(
    @SerializedName("id")
    val giftId: Int,
    @SerializedName("name")
    val giftName: String,
    @SerializedName("number")
    val giftNum: Int,
) : Parcelable
