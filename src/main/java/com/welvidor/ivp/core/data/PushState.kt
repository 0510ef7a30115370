/*
 * Bundles push-related user state and derives whether push is enabled.
 */
package com.welvidor.ivp.core.data

data class PushState(
    val uid: Int,
    val teenagerModeOn: Boolean,
    val pushDisable: Boolean,
) {
    /**
     * Requires a positive uid with both flags off, so uid 0 yields false.
     */
    val isEnabled: Boolean
        get() = uid > 0 && !teenagerModeOn && !pushDisable

    fun toLogString(): String {
        return "pushEnable: $isEnabled (uid=$uid, teenagerModeOn=$teenagerModeOn, pushDisable=$pushDisable)"
    }
}
