/*
 * Gives each gift status the integer written into message expansions.
 */
package com.welvidor.rongim.message

enum class GiftExpansionStatus(val value: Int) {
    INITIAL(0),
    RECEIVE_SUCCESS(1),
    RECEIVE_FAIL(2)
}
