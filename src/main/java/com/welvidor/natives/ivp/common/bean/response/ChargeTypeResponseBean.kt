/*
 * All five properties are nullable but have no defaults, so every constructor call must pass each
 * one.
 */
package com.welvidor.natives.ivp.common.bean.response

data class ChargeTypeResponseBean(
    var isDisplay: List<ChargeItem>?,
    var isOpen: String?,
    var showAliDiscount: String?,
    val rechargeAgreementStatus: Int?,
    val showAliExtraReward: Int?,
){

}
