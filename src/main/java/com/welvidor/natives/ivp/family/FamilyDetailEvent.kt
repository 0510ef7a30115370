/*
 * Outcomes the family detail screen reacts to: leaving, or detail loaded.
 */
package com.welvidor.natives.ivp.family

import com.welvidor.ivp.core.api.model.NetFamilyDetail

sealed class FamilyDetailEvent {
    data object Exit : FamilyDetailEvent()
    data class Detail(val detail: NetFamilyDetail) : FamilyDetailEvent()
}
