package app.chat2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import kotlin.math.abs

/**
 * The room's chat list: a tap (a touch that moves no more than touchSlop) closes the open panel
 * and the keyboard. The touch is never consumed, so the list still scrolls and clicks.
 */
class TouchListener(private val layout: PanelSwitchContainer, private val touchSlop: Int) : View.OnTouchListener {
    private var startX = 0f
    private var startY = 0f
    private var moved = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(event.x - startX) > touchSlop || abs(event.y - startY) > touchSlop) {
                moved = true
            }
            MotionEvent.ACTION_UP -> if (!moved) layout.backToInit()
        }
        return false
    }
}
