/*
 * A family action that carries loaded family info for the home screen to bind.
 */
package app.family

import com.welvidor.ivp.core.api.model.NetFamilyInfo

data class FamilyHomeData(val data: NetFamilyInfo) : FamilyAction()
