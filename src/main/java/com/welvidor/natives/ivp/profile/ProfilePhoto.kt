/*
 * Holds one slot of the profile photo strip and converts a network photo into it, using minUrl as
 * the thumbnail.
 */
package com.welvidor.natives.ivp.profile

import com.welvidor.ivp.core.api.model.NetworkProfilePhoto

data class ProfilePhoto(
    val url: String = "",
    val thumbnail: String = "",
    var selected: Boolean = false,
    var addable: Boolean = false,
)

fun NetworkProfilePhoto.toProfilePhoto() = ProfilePhoto(
    url = url,
    thumbnail = minUrl,
)
