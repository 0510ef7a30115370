package com.welvidor.ivp.core.util

import java.security.MessageDigest

/** The MD5 digest of this string's UTF-8 bytes, as 32 hex digits (callers pick the case). */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it.toInt() and 0xff) }
