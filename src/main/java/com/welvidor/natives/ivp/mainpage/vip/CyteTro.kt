/*
 * One level's description row; active is mutable so the dialog can mark it after building the
 * list.
 */
package com.welvidor.natives.ivp.mainpage.vip

data class CyteTro(
    val level: Int,
    val desc: String,
    var active: Boolean = false,
)
