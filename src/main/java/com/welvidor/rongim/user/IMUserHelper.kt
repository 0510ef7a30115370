/*
 * Tells whether a user id string exactly matches one fixed id, with no trimming or numeric
 * parsing.
 */
package com.welvidor.rongim.user

object IMUserHelper {

    fun isSystemUserId(userId: String): Boolean = userId == "105"
}
