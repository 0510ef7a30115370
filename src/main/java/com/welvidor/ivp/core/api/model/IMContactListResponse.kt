/*
 * Paged contact list reply where data may be null and hasMore is an integer.
 */
package com.welvidor.ivp.core.api.model

data class IMContactListResponse(
    var result: Int,
    var data: List<IMContact>?,
    var total: Int,
    var hasMore: Int,
)
