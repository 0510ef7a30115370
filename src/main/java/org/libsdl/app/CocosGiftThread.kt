/*
 * Plays a Cocos animation file once the Cocos activity is visible, and skips playback if the room
 * activity is finishing.
 */
package org.libsdl.app

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.GameViewController
import org.cocos2dx.lib.Cocos2dxHelper
import app.ui2.LogHolder

class CocosGiftThread constructor(
    private val activity: RoomLayoutInitActivity,
    private val cocosFile: String,
    private val roomC2dxUtils: GameViewController,
    private val stageMode: Int,
    private val priorityEffect: Boolean
) : GiftThread() {

    /**
     * Returns the constructor flag, so setPriorityEffect on the base class has no effect here.
     */
    override fun isPriorityEffect(): Boolean {
        return priorityEffect
    }

    fun isPrivateGift(): Boolean {
        return stageMode == 1
    }

    override fun run() {
        // Polls every 500 ms until the activity is visible or finishing, then waits 200 ms more;
        // an interrupt is only logged and the wait goes on.
        if (!Cocos2dxHelper.isActivityVisible()) {
            do {
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    LogHolder.logger.e()
                }
            } while (!Cocos2dxHelper.isActivityVisible() && !activity.isFinishing)

            try {
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                LogHolder.logger.e()
            }

        }
        if (!activity.isFinishing) {
            roomC2dxUtils.manager.playAnimation(cocosFile)
        }
    }
}
