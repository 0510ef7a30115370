package com.welvidor.natives.ivp.common.util

/** The server zone the user is divided into; UNKNOWN until one has been stored. */
enum class DivideType(val value: Int) {
    UNKNOWN(0),
}
