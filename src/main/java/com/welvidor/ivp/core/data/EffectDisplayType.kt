/*
 * Lists the four media formats an effect can be displayed in.
 */
package com.welvidor.ivp.core.data

enum class EffectDisplayType {
    IMAGE, GIF, SVGA, MP4
}
