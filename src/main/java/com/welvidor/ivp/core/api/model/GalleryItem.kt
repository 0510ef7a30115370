/*
 * Gallery entry read by Gson; JSON keys "time" and "faceUrl" fill duration and cover.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class GalleryItem(
    val userId: Int,
    val url: String,
    @SerializedName("time")
    val duration: Long = 0,
    val addTime: Long = 0,
    @SerializedName("faceUrl")
    val cover: String = "",
)
