/*
 * adaptedMessage returns msg when it is non-null, otherwise message, otherwise an empty string;
 * for example, msg=null and message="x" gives "x".
 */
@file:JvmName("SimpleStatusKt")

package com.welvidor.ivp.core.api.model

fun SimpleStatus.adaptedMessage(): String {
    return msg ?: message ?: ""
}
