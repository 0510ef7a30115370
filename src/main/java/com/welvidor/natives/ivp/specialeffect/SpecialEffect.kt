package com.welvidor.natives.ivp.specialeffect

/** The decorations that play an effect; each has its own folder on the static host. */
enum class SpecialEffect {
    ROOM_BG,
    GIFT,
    CAR,
    AVATAR,
}
