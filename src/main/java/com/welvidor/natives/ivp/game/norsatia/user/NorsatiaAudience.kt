package com.welvidor.natives.ivp.game.norsatia.user

import com.welvidor.ivp.core.api.model.NetworkAudience
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; sealId is the only mutable field.
 */
@Parcelize
data class NorsatiaAudience(
    val userId: Int,
    val avatar: String,
    val nickname: String,
    val vip: Int,
    val rich: Int,
    val sort: Int,
    var sealId: Int?,
) : Parcelable

/** The audience entry as the game lists it; no seal is known yet. */
fun NetworkAudience.toNorsatiaAudience() = NorsatiaAudience(userId, avatar, nickName, vip, richLevel, sort, null)
