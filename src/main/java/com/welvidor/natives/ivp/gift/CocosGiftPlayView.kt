package com.welvidor.natives.ivp.gift

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.gift2.AnimationPlayer

class CocosGiftPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    var cocosHolder: AnimationPlayer? = null

    /** Creates the player on [activity] and starts its engine inside this view (mode 1, no game info). */
    fun init(activity: FragmentActivity) {
        cocosHolder = AnimationPlayer(activity).also {
            it.engineManager.start(activity, this, 1, "")
        }
    }

    /** Hands an activity result on to the engine; nothing happens before [init]. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cocosHolder?.engineManager?.onActivityResult(requestCode, resultCode, data)
    }

    /** Plays the gift's animation, or queues or downloads it (see AnimationPlayer.toggleAnimation). */
    fun playGiftById(giftId: Int) {
        cocosHolder?.toggleAnimation(giftId)
    }

    /**
     * Stops the engine, then drops every pending callback and message on its handler (null token
     * matches all), so nothing posted earlier runs after the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cocosHolder?.apply {
            engineManager.stop()
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // 停止时不做处理，引擎只在 onPause 中暂停
    }

    /**
     * Resume and pause mirror each other; both do nothing while cocosHolder is null.
     */
    override fun onResume(owner: LifecycleOwner) {
        cocosHolder?.engineManager?.resumeEngine()
    }

    override fun onPause(owner: LifecycleOwner) {
        cocosHolder?.engineManager?.pauseEngine()
    }

}
