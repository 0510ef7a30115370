package com.welvidor.natives.ivp.common.bean

import com.google.gson.annotations.SerializedName

/** One page of the list IvpGarveVexActivity shows. */
data class GarveVexResponse(
    var list: List<GarveVexBean>,
    /** Whether the server holds another page after this one. */
    @SerializedName("hasNextPage") var isHasNextPage: Boolean = false,
)
