/*
 * One debug menu entry: a fixed id and a title that can change.
 */
package com.welvidor.natives.ivp.setting

data class DebugModel(
    val id: Int,
    var title: String,
)
