package com.welvidor.natives.ivp.common.pay

/**
 * Codes are not in declaration order, so send value and never ordinal.
 */
enum class PayType(val value: Int) {
    WX(1),
    ZFB(0),
    YSF(2),
}
