/*
 * Immutable pair of integer fields that is compared by value as a data class.
 */
package com.welvidor.ivp.core.data.model

data class MineFamilyRoleInfo(
    val familyNum: Int,
    val familyId: Int,
)
