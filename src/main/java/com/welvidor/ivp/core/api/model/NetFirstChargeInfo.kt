/*
 * Holds seven Int fields plus three non-null nested objects, so equality also compares those
 * objects with their own equals.
 */
package com.welvidor.ivp.core.api.model

data class NetFirstChargeInfo(
    val firstRechargePkgCode: Int,
    val firstRechargePkgId: Int,
    val firstRechargePkgStatus: Int,
    val hasRecharged: Int,
    val needRechargeGold: Int,
    val nextVip: Int,
    val saveVipGold: Int,
    val vipCanBuyPkg: NetVipCanBuyPkg,
    val vipCanBuyPkgInfo: NetVipCanBuyPkgInfo,
    val vipUpgradePkgInfo: NetVipUpgradePkgInfo
)
