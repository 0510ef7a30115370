/*
 * Pairs a non-null list of integers with a nullable list of pack details, so callers must handle
 * allDetailList being absent.
 */
package com.welvidor.ivp.core.api.model

data class GetPackListResponse(
    val allList: List<Int>,
    val allDetailList: List<PackDetailBean>?,
)
