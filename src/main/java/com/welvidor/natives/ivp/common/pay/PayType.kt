package com.welvidor.natives.ivp.common.pay

/**
 * Codes are not in declaration order, so send value and never ordinal.
 */
enum class PayType(val value: Int) {
    WX(1),
    ZFB(0),
    YSF(2),
    ;

    /** The same code as [value], under the name the pay-way views read. */
    val code: Int get() = value
}
