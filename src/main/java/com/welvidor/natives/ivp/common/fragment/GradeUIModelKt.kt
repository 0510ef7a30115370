/*
 * Converts network first-charge info into the GradeUIModel the grade tab renders. It pairs the
 * next VIP level and the upgrade amount with a ten-entry status list.
 */
package com.welvidor.natives.ivp.common.fragment

import com.welvidor.ivp.core.api.model.NetFirstChargeInfo
import com.welvidor.ivp.core.util.parseIntOrDefault

fun NetFirstChargeInfo.toGradeUIModel(): GradeUIModel {
    // Entries run from VIP2 to VIP11 in the adapter's row order. The parsed values use -1 as their
    // fallback, which the adapter shows as a disabled not-complete row.
    val list = arrayListOf(
        vipUpgradePkgInfo.get2.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get3.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get4.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get5.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get6.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get7.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get8.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get9.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get10.parseIntOrDefault(-1),
        vipUpgradePkgInfo.get11
    )
    return GradeUIModel(
        vipUpgradePackStatusList = list,
        nextVipLevel = nextVip,
        upgradeAmount = needRechargeGold
    )
}
