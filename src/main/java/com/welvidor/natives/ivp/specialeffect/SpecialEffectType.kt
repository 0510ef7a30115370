package com.welvidor.natives.ivp.specialeffect

/** How an effect plays; each kind keeps its downloads in its own folder. */
enum class SpecialEffectType {
    SVGA,
    MP4,
}
