/*
 * One callback object serves three unrelated interfaces, and what index, target and handler hold
 * depends on which entry point runs. As a LoveActionListener it stores a new end time on a list
 * item and refreshes that row. As a ListenerSet event it passes a position discontinuity to a
 * player listener. As an Updatable it unpacks an animation archive, then plays it. Each method
 * casts the fields to its own types, so a callback built for one role throws ClassCastException if
 * another role's method is called.
 */
package app.love

import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.Updatable
import com.welvidor.natives.ivp.love.LoveHostActivity
import app.config.UserCache
import androidx.media3.common.util.ListenerSet
import app.gift2.AnimationPlayer
import unnamed.PlayerListener
import androidx.media3.common.Player.PositionInfo
import java.io.File

class LoveHostCallback(
    val index: Int,
    val target: Any,
    val handler: Any
) : LoveActionListener, ListenerSet.Event<Any>, Updatable {

    // Form used to report a position discontinuity to a player listener
    constructor(target: PositionInfo, handler: PositionInfo, index: Int) : this(index, target, handler)

    /**
     * The first argument is stored as the item's end time, and the activity's adapter then redraws
     * the row at index with the changed bean.
     */
    override fun onItemAction(animationUrl: String, pivilegeLevel: Int) {
        val privilege = target as LoveHostResponse.ListBean
        val adapter = handler as LoveHostActivity
        privilege.setEndTime(animationUrl)
        adapter.adapter.change(index, privilege)
    }

    /**
     * Both overloads are called in turn: first the reason-only form with index, then the form that
     * also takes the two positions.
     */
    override fun invoke(listener: Any) {
        target as PositionInfo
        handler as PositionInfo
        listener as PlayerListener
        listener.onPositionDiscontinuity(index)
        listener.onPositionDiscontinuity(target, handler, index)
    }

    /**
     * target is an archive path and handler the player. A blank path skips everything.
     */
    override fun onUpdate() {
        target as String
        handler as AnimationPlayer
        if (!IvpCommonUtils.isBlankString(target)) {
            try {
                // The archive is extracted into the shared animation cache directory before
                // playback, so toggleAnimation(index) only runs after a successful unzip.
                IvpCommonUtils.unzipFile(target, UserCache.animaPath)
                handler.toggleAnimation(index)
            } catch (e: Exception) {
                e.toString()
            }

            // The archive is deleted whether extraction succeeded or threw.
            val animFile = File(target)
            animFile.delete()
        }
    }
}
