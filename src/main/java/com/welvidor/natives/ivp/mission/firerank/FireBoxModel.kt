/*
 * One fire box entry, with a mutable status and an optional detail.
 */
package com.welvidor.natives.ivp.mission.firerank

data class FireBoxModel(
    val no: Int,
    val boxId: Int,
    var status: Int,
    val icon: Int,
    val number: Int,
    val boxDetail: FireBoxDetail?,
)
