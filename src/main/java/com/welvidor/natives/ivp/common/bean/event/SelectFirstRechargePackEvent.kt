/*
 * Carries the selected first-recharge pack, and packInfo may be null.
 */
package com.welvidor.natives.ivp.common.bean.event

import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo

data class SelectFirstRechargePackEvent(
    val packInfo: FirstRechargePackInfo?,
)
