package com.welvidor.natives.ivp.chatroom.gift.data

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in Android arguments; isRealLoveMember and daemonType stay mutable
 * after construction.
 */
@Parcelize
data class GiftDialogBundle(
    val uid: Int,
    val roomId: String,
    val hostId: Int,
    val hostNick: String,
    val newHost: Boolean,
    val defaultCommand: String,
    var isRealLoveMember: Boolean,
    var daemonType: Int,
    val userExclusiveIdList: List<String>,
    val specialGifts: Array<String>?,
    val annualFreeGiftId: String,
    val userSecretKey: String,
    val giftStarIdList: List<String>,
    val godWealthRemainSecond: Long,
) : Parcelable {
    /** State the gift panel keeps with the bundle while the room is open (not parcelled);
     * bonus gifts ask for verification until isVerified is set. */
    @IgnoredOnParcel
    var treasureIndex: Int = 0
    @IgnoredOnParcel
    var flag: Boolean = false
    @IgnoredOnParcel
    var isVerified: Boolean = false
}
