/*
 * Outcomes of a donation flow: store short, gift donated, or list loaded.
 */
package com.welvidor.natives.ivp.family

sealed class DonateEvent {
    data object DonateStoreInsufficient : DonateEvent()
    data class DonateSuccess(val giftSn: Int) : DonateEvent()
    data class DonateList(val list: List<FamilyDonateItem>) : DonateEvent()
}
