/*
 * Holds an app configuration as nullable values, mostly strings, plus an integer code, a nested
 * NetworkAppConfigData, a list of NetworkLootActivityConfig entries and a NetHomeActivity. There
 * is no logic here, so callers must parse any flag or interval strings and handle null for every
 * field. As a data class, it takes equality, copy and componentN functions from the constructor,
 * so reordering parameters changes positional destructuring.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAppConfig(
    val bigCustomerUrl: String?,
    val billboardType: String?,
    val busWifiInterval: String?,
    val busWifiTimes: String?,
    val chiefAndIsOpen: String?,
    val closePersonalRec: String?,
    val code: Int?,
    val data: NetworkAppConfigData?,
    val defaultPlayerFlag: String?,
    val etpAuth: String?,
    val firePower: String?,
    val fruitGame9008IsOpen: String?,
    val gamePayType: String?,
    val grayFlag: String?,
    val hasIMFee: String?,
    val hasRegistered: String?,
    val iaMode: String?,
    val inviteTipsTimeInterval: String?,
    @Deprecated("点券道具入口，已改由2461接口控制")
    val isCouponOpen: String?,
    val isDianJoyOpen: String?,
    val isDisplayDailyTask: String?,
    val isDisplayPayChannel: String?,
    val isFDNOpen: String?,
    val isFriendCallOpen: String?,
    val isFruitGameOpen: String?,
    val isGameCenterOpen: String?,
    val isPPState: String?,
    val isPrimeDay: String?,
    val isReviewing: String?,
    val isSPOpen: String?,
    val isShowBigCustomerReg: String?,
    val isShowBillboard: String?,
    val isShowCatchDoll: String?,
    val isShowForgetPassword: String?,
    val loginRatio: String?,
    val lootActivityConfig: List<NetworkLootActivityConfig>?,
    val luckyGameVisible: String?,
    @Deprecated("年度盛典相关UI显示已改为由后台下发")
    val ndsdStatus: String?,
    val officialDomainInfo: String?,
    val payIntroTypeARatio: String?,
    val personNewsEntry: String?,
    val popActConfig: NetHomeActivity?,
    val privacyCheckStatus: String?,
    val privacyStatus: String?,
    val randomPkActUrl: String?,
    val rechargeForGift: String?,
    val registerType: String?,
    val showImageCode: String?,
    @Deprecated("always follow privacy rule")
    val showPrivacyItem: String?,
    val showRegistPage: String?,
    val taskSysUrl: String?,
    val wmFriend: String?,
    val wmIndex: String?,
    val wxPay: String?,
    val newAchieveH5Url: String?,
    val privacyUpdateTime: String?,
)
