package app.family

import com.welvidor.ivp.core.api.model.NetFamilyGoodsInfo

/**
 * Represents goods info.
 */
data class GoodsInfo(val info: NetFamilyGoodsInfo) : MissionType()
