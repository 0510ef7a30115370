package app.chatroom

import com.welvidor.natives.ivp.common.util.ImageCallback
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity

/**
 * Another version's part of ActivityEventAdapter (the game page's ready callback), moved out of
 * it: nothing constructs the adapter for it, and NorsatiaActivity.handleReady exists nowhere.
 */
class ActivityEventAdapterUnused(private val target: Any, private val flag: Boolean) : ImageCallback {

    /**
     * target must be the type each callback casts to; a mismatched target throws
     * ClassCastException only when that callback fires.
     */
    override fun onReady() {
        NorsatiaActivity.handleReady(target as NorsatiaActivity, flag)
    }
}
