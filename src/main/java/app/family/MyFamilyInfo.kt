/*
 * A family action that carries the current user's own family, which the home screen stores as
 * myFamily.
 */
package app.family

import com.welvidor.ivp.core.api.model.NetMyFamily

data class MyFamilyInfo(val info: NetMyFamily) : FamilyAction()
