package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import app.ui2.dp
import dimension.dpF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class SendGiftLargePrizeView(context: Context) : FrameLayout(context) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val animators = ArrayList<ViewPropertyAnimator>()
    private val pendingAnimators = ArrayList<ViewPropertyAnimator>()
    private val prizeSize = 80.dpF
    private val paddingLarge = 20.dp
    private val paddingSmall = 10.dp

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animators.forEach {
            it.cancel()
        }
        pendingAnimators.forEach {
            it.cancel()
        }
        // Once cancelled the scope cannot start new work, even if the view is attached again.
        scope.cancel()
    }

}
