// Stand-in for the step-view library's StatusViewScroller (not served): a horizontal scroller holding one StatusView.
package params.com.stepview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class StatusViewScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    val statusView: StatusView = StatusView(context)

    init {
        isFillViewport = true
        addView(statusView)
    }
}
