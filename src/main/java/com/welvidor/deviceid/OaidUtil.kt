/*
 * Treats an OAID as unusable when it is empty or, with hyphens removed, is 32 zeros.
 */
package com.welvidor.deviceid

fun isInvalidOaid(id: String): Boolean {
    return id.isEmpty()
            || isZeroOaid(id)
}

fun isZeroOaid(oaid: String): Boolean {
    return oaid.replace("-", "")
        .equals("00000000000000000000000000000000", ignoreCase = true)
}
