/*
 * Wraps a network family detail model as one FestivalInfo case.
 */
package app.family

import com.welvidor.ivp.core.api.model.NetFamilyDetail

data class Detail(val detail: NetFamilyDetail) : FestivalInfo()
