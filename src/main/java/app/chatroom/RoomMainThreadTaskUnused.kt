package app.chatroom

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.sdk.R
import gift.GiftPanelFragment
import gift.GiftPanelClickListener

/**
 * Another version's kind 2 of RoomMainThreadTask (the gift panel's recharge tag placed beside its
 * anchor view), moved out of it: nothing constructs that kind, and the members it reads
 * (pauseAudio, anchorView, barView, quickMode, rechargeTagVisible) are not the built panel's.
 */
class RoomMainThreadTaskUnused(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as GiftPanelFragment
                val panel = fragment.binding ?: return
                val icon = panel.rechargeTag
                icon.setImageResource(
                    if (flag) R.drawable.room_first_recharge_tag else R.drawable.recharge_gift_tag,
                )
                if (flag) {
                    icon.setOnClickListener(GiftPanelClickListener(fragment, 11))
                    val hideRunnable = io.rong.push.DeferredActionRunnable(6, icon, fragment)
                    fragment.pauseAudio = hideRunnable
                    // The runnable is stored in pauseAudio before it is posted for 12 s.
                    fragment.mainHandler.postDelayed(hideRunnable, 12_000L)
                }
                // Place the tag right after the anchor view, vertically centred on the bar.
                val leftLocation = IntArray(2)
                fragment.binding!!.anchorView.getLocationInWindow(leftLocation)
                val layoutParams = icon.layoutParams as ConstraintLayout.LayoutParams
                // An anchor at x=100 with width 40 gives a left margin of 140.
                layoutParams.leftMargin = leftLocation[0] + fragment.binding!!.anchorView.width
                icon.layoutParams = layoutParams
                // A bar 120 high with an anchor 80 high gives translationY 20.
                icon.translationY =
                    (fragment.binding!!.barView.height - fragment.binding!!.anchorView.height).toFloat() / 2
                fragment.quickMode = true
                // Visibility is set last. A null rechargeTagVisible counts as hidden.
                icon.visibility = if (fragment.viewModel.rechargeTagVisible.value == true) View.VISIBLE else View.GONE
            }
        }
    }
}
