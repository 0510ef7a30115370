/*
 * Groups six badge entries under backtick-quoted numeric property names, with entries 100 and 101
 * sharing the X100 type.
 */
package com.welvidor.ivp.core.api.model

data class EmceeBadges(
    val `100`: X100,
    val `101`: X100,
    val `102`: X102,
    val `103`: X103,
    val `104`: X104,
    val `105`: X105,
)
