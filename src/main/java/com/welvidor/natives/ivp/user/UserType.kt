package com.welvidor.natives.ivp.user

/** Who a feature is for: hosts only, plain users only, or everyone. */
enum class UserType {
    ALL,
    HOST,
    USER,
}
