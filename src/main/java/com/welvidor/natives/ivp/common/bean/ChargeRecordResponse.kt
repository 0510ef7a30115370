package com.welvidor.natives.ivp.common.bean

import com.google.gson.annotations.SerializedName

/** One page of the charge records IvpChargeRecordActivity shows. */
data class ChargeRecordResponse(
    var list: List<ChargeRecordBean>,
    /** Whether the server holds another page after this one. */
    @SerializedName("hasNextPage") var isHasNextPage: Boolean = false,
)
