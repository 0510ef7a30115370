/*
 * Pairs one captured value with an Int and a kind, and casts the value on invoke according to the
 * kind. Kinds 0, 1, 2 and any kind above 3 treat p1 as the Composer and call a composable, using
 * flags either as an argument or merged into the changed flags. Kind 3 is a callback that takes a
 * path and a Long, and passes them with flags to the room activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat2.RoomCallbackD
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import media.PhotoTabRowCompat
import recharge.BalanceSection
import app.recharge.BalanceViewModel
import room.RoomCallbackImpl

/**
 * flags feeds the changed flags for kind 0 and the fallback, and is passed as a plain argument for
 * kinds 1, 2 and 3.
 */
class MixedComposableLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val flags: Int

    @JvmField
    val value: Any?

    constructor(flags: Int, value: Modifier, ignored: Int) {
        // Fixes kind 2 with a Modifier value. The trailing Int is not stored.
        kind = 2
        this.flags = flags
        this.value = value
    }

    constructor(value: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.flags = flags
    }

    constructor(value: String, flags: Int, ignored: Int) {
        // Fixes kind 1 with a String value. The trailing Int is not stored.
        kind = 1
        this.value = value
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // flags or 1 sets bit 0 before updateChangedFlags. For example, flags 6 becomes 7.
            0 -> ProfileBlockInfo(
                value as ProfileInfo,
                p1 as Composer,
                updateChangedFlags(flags or 1),
            )
            1 -> SectionTitle((value as String), flags, p1 as Composer, updateChangedFlags(1))
            // PhotoTabRowCompat takes flags first, the changed flags second and the Composer
            // third.
            2 -> PhotoTabRowCompat(flags, updateChangedFlags(1), p1 as Composer, (value as Modifier))
            3 -> {
                // A null callback makes this kind do nothing.
                val callback = value as RoomCallbackD?
                val srcPath = p1 as String
                val duration = p2 as Long
                if (callback != null) {
                    // The callback is cast to RoomCallbackImpl, so other implementations throw
                    // ClassCastException. The upload runs before hideKpAfterSendMessage.
                    val activity = (callback as RoomCallbackImpl).activity
                    activity.uploadVoiceMessage(flags, srcPath, duration)
                    activity.hideKpAfterSendMessage()
                }
            }
            else -> BalanceSection(value as BalanceViewModel, p1 as Composer, updateChangedFlags(flags or 1))
        }
        return Unit
    }
}
