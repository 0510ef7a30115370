package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.welvidor.natives.ivp.message.MGiftPrize
import app.ui2.dp
import com.welvidor.natives.ivp.message.span.buildPrizeToast
import com.welvidor.natives.ivp.sdk.R
import dimension.dpF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay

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
        // Only the running children are cancelled, so the scope can still launch after a reattach.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Floats one prize line (built from [prize], else [tip]) over the room: half a second after the
     * call it rises prizeSize px while fading in, stays about 2.5 s, then rises as far again while
     * fading out and is removed.
     */
    suspend fun show(prize: MGiftPrize?, tip: String?) {
        delay(500L)
        val view = AppCompatTextView(context)
        view.text = if (prize != null) buildPrizeToast(view, prize) else tip
        view.setTextColor(Color.YELLOW)
        view.setBackgroundResource(R.drawable.ivp_chatroom_win_a_prize_bg)
        view.gravity = Gravity.CENTER
        view.textSize = 14f
        view.setPadding(paddingLarge, paddingSmall, paddingLarge, paddingSmall)
        // translationY prizeSize and top margin -prizeSize cancel out at first.
        view.translationY = prizeSize
        view.alpha = 0f
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        params.setMargins(paddingLarge, -prizeSize.toInt(), paddingLarge, 0)
        addView(view, params)
        val showAnimator = view.animate().translationY(0f).alpha(1f)
            .setDuration(500L).setInterpolator(AccelerateDecelerateInterpolator())
        showAnimator.start()
        animators.add(showAnimator)
        // Counted from the start of the 500 ms fade-in.
        delay(3000L)
        animators.remove(showAnimator)
        val hideAnimator = view.animate().alpha(0f).translationY(-prizeSize).setDuration(1000L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(MultiAnimatorListener(1, this, view))
        hideAnimator.withEndAction { pendingAnimators.remove(hideAnimator) }
        hideAnimator.start()
        pendingAnimators.add(hideAnimator)
    }

}
