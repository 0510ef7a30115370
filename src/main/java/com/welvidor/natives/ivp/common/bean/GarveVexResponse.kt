package com.welvidor.natives.ivp.common.bean

/** One page of the list IvpGarveVexActivity shows. */
data class GarveVexResponse(
    var list: List<GarveVexBean>,
)
