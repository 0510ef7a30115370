/*
 * Maps each footer kind to a fixed integer value: FIRE is 0 and STAR is 1.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

enum class RankFooterType(val value: Int) {
    FIRE(0),
    STAR(1),
}
