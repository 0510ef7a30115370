package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.os.Parcelable
import com.welvidor.natives.ivp.gift.GiftDao
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekStarModel(
    val live: Boolean,
    val giftId: String,
    val nickname: String,
    val richLevel: Int,
    val giftNum: String,
    val stage: Int,
    val upgradeable: Boolean,
    val prizeList: ArrayList<WeekStarPrize>,
    val userInfo: WeekStarUser?,
    val hostList: ArrayList<WeekStarHost>,
) : Parcelable {
    /**
     * giftId.toInt() throws NumberFormatException unless giftId is a plain decimal integer; the
     * name is looked up in GiftDao.
     */
    fun getGiftName(): String = GiftDao.getGiftNameById(giftId.toInt())
}
