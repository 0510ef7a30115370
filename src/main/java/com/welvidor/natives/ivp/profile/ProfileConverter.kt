/*
 * Builds the list for the profile photo strip: the avatar comes first and is selected, approved
 * photos follow, and an add slot may come last.
 */
package com.welvidor.natives.ivp.profile

import com.welvidor.ivp.core.api.model.NetworkProfilePhoto

fun buildProfilePhotos(
    canAdd: Boolean,
    avatar: String,
    photoList: List<NetworkProfilePhoto>,
): List<ProfilePhoto> {
    return ArrayList<ProfilePhoto>().apply {
        add(
            ProfilePhoto(
                url = avatar,
                thumbnail = avatar,
                selected = true,
            )
        )
        // 要审核通过的照片
        addAll(photoList.filter { it.authStatus >= 1 }.map { it.toProfilePhoto() })
        // 可添加新照片
        if (canAdd && size <= 4) {
            // size here counts the avatar plus approved photos. With three approved photos size is
            // 4, so the slot is added; with four it is 5, so it is not.
            add(ProfilePhoto(addable = true))
        }
    }
}
