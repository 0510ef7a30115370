/*
 * Lowercases the md5() of a password; an empty password stays empty.
 */
package com.welvidor.ivp.login.util

import com.welvidor.ivp.core.util.md5

fun String.encryptPassword(): String {
    return if (isEmpty()) {
        ""
    } else {
        md5().lowercase()
    }
}
