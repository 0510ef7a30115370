package com.welvidor.ivp.core.api.model

// Property names are the numeric package ids.
data class NetVipCanBuyPkg(
    val `102`: NetFirstChargePack,
    val `86`: NetFirstChargePack,
    val `87`: NetFirstChargePack,
    val `88`: NetFirstChargePack,
    val `89`: NetFirstChargePack,
    val `90`: NetFirstChargePack,
    val `91`: NetFirstChargePack,
    val `92`: NetFirstChargePack,
    val `93`: NetFirstChargePack,
    val `94`: NetFirstChargePack,
    val `95`: NetFirstChargePack,
)
