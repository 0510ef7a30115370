/*
 * Sealed set of family events: a sign-in success marker, plus wrappers for home data, the user's
 * family info and an agreed invitation's family id.
 */
package com.welvidor.natives.ivp.family

import com.welvidor.ivp.core.api.model.NetFamilyInfo
import com.welvidor.ivp.core.api.model.NetMyFamily

sealed class FamilyEvent {

    data object SignInSuccess : FamilyEvent()

    data class FamilyHomeData(val data: NetFamilyInfo) : FamilyEvent()

    data class MyFamilyInfo(val info: NetMyFamily) : FamilyEvent()

    data class AgreeInvitation(val familyId: Int) : FamilyEvent()
}
