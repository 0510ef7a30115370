/*
 * Wraps the NetFamilyBasic entries of a family search in one list.
 */
package com.welvidor.ivp.core.api.model

data class NetSearchFamilyResult(
    val list: List<NetFamilyBasic>,
)
