package com.welvidor.natives.ivp.common.bean.response

/**
 * The annual ticket timer's reply: seconds until the next ticket (0 when none is coming), the
 * tickets given so far and the ones still to come.
 */
data class QueryAnnualTicketResponse(
    val nextTime: Int,
    val totalNum: Int,
    val remainNum: Int,
)
