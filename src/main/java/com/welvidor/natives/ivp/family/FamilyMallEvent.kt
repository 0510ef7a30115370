/*
 * Sealed event type for the family mall, with GoodsInfo wrapping a NetFamilyGoodsInfo result.
 */
package com.welvidor.natives.ivp.family

import com.welvidor.ivp.core.api.model.NetFamilyGoodsInfo

sealed class FamilyMallEvent {
    data class GoodsInfo(val info: NetFamilyGoodsInfo) : FamilyMallEvent()
}
