/*
 * Maps a decoration model to the special effect that plays it. Subtypes without a match give null,
 * and GIFT is never produced here.
 */
package com.welvidor.natives.ivp.specialeffect

import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.CarModel
import com.welvidor.natives.ivp.user.decoration.DecorationModel
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel

/**
 * The first matching is-branch wins, so branch order matters if these model types ever overlap.
 */
fun DecorationModel.toSpecialEffect(): SpecialEffect? = when (this) {
    is CarModel -> SpecialEffect.CAR
    is WelnoVoModel -> SpecialEffect.AVATAR
    is DalvoTecModel -> SpecialEffect.ROOM_BG
    else -> null
}
