/*
 * One reward item's name, count and type for the reward message.
 */
package com.welvidor.natives.ivp.mainpage.mine

data class PackItemModel (
    val stuffName: String,
    var stuffNum: Int,
    val stuffType: Int,
)
