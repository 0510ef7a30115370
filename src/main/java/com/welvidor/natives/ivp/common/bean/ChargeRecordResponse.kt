package com.welvidor.natives.ivp.common.bean

/** One page of the charge records IvpChargeRecordActivity shows. */
data class ChargeRecordResponse(
    var list: List<ChargeRecordBean>,
)
