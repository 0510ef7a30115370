/*
 * Two Int fields, no and status, compared by value under data class equality.
 */
package com.welvidor.ivp.core.api.model

data class UpdatedBox(
    val no: Int,
    val status: Int
)
