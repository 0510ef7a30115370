package com.welvidor.natives.ivp.common.bean.response

/** The share-reward withdrawals: how many were invited, the reward amount now held, and the withdraw records. */
data class ShareWithdrawInfoResponse(
    val totalNum: Int,
    val curAmount: Int,
    val list: List<ListBean>,
) {
    /** One withdrawal: when, and how many yuan. */
    data class ListBean(val addTime: String, val depositNum: Int)
}
