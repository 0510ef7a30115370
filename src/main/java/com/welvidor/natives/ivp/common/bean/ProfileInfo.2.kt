package com.welvidor.natives.ivp.common.bean

import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.api.model.NetworkImpression
import com.welvidor.ivp.core.api.model.NetworkProfileGalleryItem
import com.welvidor.ivp.core.api.model.NetworkProfilePhoto

/**
 * formattedId defaults from userId at construction, so userId 1234 gives "ID 1234"; copy(userId =
 * ...) keeps the old formattedId unless it is passed too. familyList alone may be null; omitted
 * carList, shieldIM and postCount become an empty list, false and 0.
 */
data class ProfileInfo(
    val nickname: String,
    val isHost: Boolean,
    val hostLevel: Int,
    val richLevel: Int,
    val vipLevel: Int,
    val userId: Int,
    val goodNum: Int,
    val formattedId: String = "ID $userId",
    val hasFocus: Boolean,
    val isLive: Boolean,
    val avatar: String,
    val avatarId: Int,
    val badgeIds: String,
    val birthday: String,
    val constellation: String,
    val height: Int,
    val BWH: String,
    val blood: String,
    val fansNum: Int,
    val focusNum: Int,
    val familyList: List<Family>?,
    val carList: List<Car> = ArrayList(),
    val guardLevel: Int,
    val guardList: List<Guardian>,
    val roomId: String,
    val loveOpen: Int,
    val loveEndTime: String,
    val loveName: String,
    val loveList: List<Lover>,
    val giftList: List<Gift>,
    val galleryList: List<NetworkProfileGalleryItem>,
    val shieldIM: Boolean = false,
    val photoList: List<NetworkProfilePhoto>,
    val impressionAddable: Boolean,
    val impressionList: List<NetworkImpression>,
    val gender: Int,
    val postCount: Int = 0,
)
