package com.welvidor.natives.ivp.game.norsatia

/**
 * 江湖人生的用户可感知事件。
 */
sealed class NorsatiaEvent {
    /** VIP level restriction; carries the [vip] level. */
    data class VipLimited(val vip: Int) : NorsatiaEvent()

    /** Generic server-side failure. No payload. */
    data object ServerError : NorsatiaEvent()

    /** The user doesn't have enough conch. */
    data object ConchInsufficient : NorsatiaEvent()

    /**
     * The user was kicked; carries the [nickname].
     */
    data class Kicked(val nickname: String) : NorsatiaEvent()

    /** Transport-layer failure (network down, exception). No payload. */
    data object HttpError : NorsatiaEvent()

    /** Sending needs a bound mobile (or VIP 4 and above). No payload. */
    data object BindMobileRequired : NorsatiaEvent()
}
