/*
 * Shut and recover-shut successes that carry byUser, a follow state, and a kick success.
 */
package com.welvidor.natives.ivp.common.widget

/**
 * 对用户执行操作后的结果。
 */
sealed class UserAction {
    data class ShutSuccess(val byUser: Boolean) : UserAction()
    data class RecoverShutSuccess(val byUser: Boolean) : UserAction()
    data class Follow(val followed: Boolean) : UserAction()

    data object KickSuccess : UserAction()
}
