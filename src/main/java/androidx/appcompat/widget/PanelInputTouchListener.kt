package androidx.appcompat.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer

/**
 * A touch listener on a panel switcher's input field (kind 3): a tap on the field while a panel is
 * open brings the keyboard back in the panel's place. The touch is not consumed, so the field
 * still takes focus and places the cursor.
 */
class PanelInputTouchListener(private val kind: Int, private val target: Any) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 3 && event.action == MotionEvent.ACTION_UP) {
            val container = target as PanelSwitchContainer
            if (container.isPanelVisible) container.resetPanelState()
        }
        return false
    }
}
