// Stand-in for the step-view library's StatusView (not served): a row of box icons, lit up to the current count.
package params.com.stepview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class BoxItem(val icon: Int, val number: Int)

    private var boxes: List<BoxItem> = emptyList()
    private var currentCount = 0
    private var onIconClicked: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setBoxs(items: List<BoxItem>) {
        boxes = items
        rebuild()
    }

    /** Boxes before [count] are shown reached (opaque), the rest dimmed. */
    fun setCurrentCount(count: Int) {
        currentCount = count
        rebuild()
    }

    fun setOnIconClicked(listener: (Int) -> Unit) {
        onIconClicked = listener
    }

    private fun rebuild() {
        removeAllViews()
        boxes.forEachIndexed { index, box ->
            val cell = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                alpha = if (index < currentCount) 1f else 0.5f
                setOnClickListener { onIconClicked?.invoke(index) }
            }
            cell.addView(ImageView(context).apply { setImageResource(box.icon) })
            cell.addView(TextView(context).apply { text = "x${box.number}" })
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
