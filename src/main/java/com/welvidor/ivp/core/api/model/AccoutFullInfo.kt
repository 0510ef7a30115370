/*
 * Holds account details in which every field is nullable, so any may be absent.
 */
package com.welvidor.ivp.core.api.model

data class AccoutFullInfo(
    val birth: String?,
    val blood: String?,
    val cns: String?,
    val gender: String?,
    val height: Int?,
    val threeD: String?,
    val videoList: List<Any>?
)
