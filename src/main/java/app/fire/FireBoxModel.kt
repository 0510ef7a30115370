/*
 * Holds one box slot's number, id, icon, count, mutable status and optional detail.
 */
package app.fire

import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail

data class FireBoxModel(
    val no: Int,
    val boxId: Int,
    var status: Int,
    val icon: Int,
    val number: Int,
    val boxDetail: FireBoxDetail?,
)
