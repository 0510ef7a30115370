/*
 * Converts a network profile response into the ProfileInfo model. toModel maps cars, turns 1/0 int
 * flags into Booleans and replaces missing account details with empty strings or zero. It builds
 * the family list through convertFamilyList, and the authenticated flag decides both isHost and
 * the label used for guest families.
 */
package com.welvidor.natives.ivp.common.bean

import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.api.model.NetworkImpression
import com.welvidor.ivp.core.api.model.NetworkProfile
import com.welvidor.ivp.core.api.model.NetworkProfileGalleryItem
import com.welvidor.ivp.core.api.model.NetworkProfilePhoto
import com.welvidor.natives.ivp.sdk.R

/**
 * Returns null rather than an empty list when familyRoleInfo is absent. Otherwise the user's own
 * family comes first, only when hasFamily is 1, followed by one entry per guest family in
 * gustFamilyIds order.
 */
private fun NetworkProfile.convertFamilyList(
    isHost: Boolean,
): ArrayList<Family>? {
    if (familyRoleInfo == null) {
        return null
    }
    return arrayListOf<Family>().apply {
        if (familyRoleInfo!!.hasFamily == 1) {
            add(
                Family(
                    familyRoleInfo!!.familyId,
                    familyRoleInfo!!.familyBadgeWord ?: "",
                    familyRoleInfo!!.userBadgeType,
                    R.string.imi_family_member,
                ),
            )
        }
        // Each guest is destructured by position into id, badge word and badge type, and a null
        // badge word becomes an empty string. The label is the emcee string for hosts and the vip
        // string for everyone else.
        familyRoleInfo!!.gustFamilyIds.forEach { guest ->
            val (famId, badgeWord, badgeType) = guest
            add(
                Family(
                    famId,
                    badgeWord ?: "",
                    badgeType,
                    if (isHost) R.string.imi_family_emcee else R.string.imi_family_vip,
                ),
            )
        }
    }
}

fun NetworkProfile.toModel(): ProfileInfo {
    // carSn and typeLevel are parsed with toInt, so a non-numeric value throws
    // NumberFormatException. using is true only when isUse is exactly the string "1".
    val cars = car.map { car ->
        Car(
            name = car.carName,
            sn = car.carSn.toInt(),
            using = car.isUse == "1",
            remark = car.remark,
            level = car.typeLevel.toInt(),
        )
    }
    // Computed once and used twice. For example, isAuthenticated 1 gives isHost true and emcee
    // labels for guest families.
    val authenticated = isAuthenticated == 1
    return ProfileInfo(
        nickname = userNickname,
        isHost = authenticated,
        hostLevel = level,
        richLevel = richLevel,
        vipLevel = vip,
        userId = zUserId,
        goodNum = goodnum,
        hasFocus = isFollowingUser == 1,
        isLive = isLive == 1,
        avatar = userAvatarUrl,
        avatarId = avatarFrameId,
        badgeIds = badgeIds,
        birthday = accoutFullInfo.birth ?: "",
        constellation = accoutFullInfo.cns ?: "",
        height = accoutFullInfo.height ?: 0,
        BWH = accoutFullInfo.threeD ?: "",
        blood = accoutFullInfo.blood ?: "",
        fansNum = followedNum,
        focusNum = followingNum,
        familyList = convertFamilyList(authenticated),
        carList = cars,
        guardLevel = watchType,
        guardList = watchList,
        roomId = roomId,
        loveOpen = loveOpen,
        loveEndTime = loveEndTime,
        loveName = loveName,
        loveList = realLoveList,
        giftList = giftList,
        galleryList = videoAlbumList,
        shieldIM = mask == 1,
        photoList = photoWallList,
        impressionAddable = impressionRole == 1,
        impressionList = impressionList,
        gender = gender,
    )
}

/**
 * formattedId is derived from userId by default, so userId 42 gives "ID 42". Because it is a
 * default parameter, copy with a new userId keeps the old formattedId unless formattedId is passed
 * too. hasFocus, shieldIM and postCount can be reassigned after construction, and toModel never
 * sets postCount, so it starts at 0.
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
    var hasFocus: Boolean,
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
    var shieldIM: Boolean = false,
    val photoList: List<NetworkProfilePhoto>,
    val impressionAddable: Boolean,
    val impressionList: List<NetworkImpression>,
    val gender: Int,
    var postCount: Int = 0,
)
