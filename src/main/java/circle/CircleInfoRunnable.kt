/*
 * Slides a TextView so its centre sits at max / efficientGiftCount of circleLevelProgress's width;
 * it runs after layout, once both widths are known.
 */
package circle

import android.widget.TextView
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity
import dialog.placeView

class CircleInfoRunnable(
    @JvmField
    val max: Int,
    @JvmField
    val efficientGiftCount: Int,
    @JvmField
    val activity: CircleInfoActivity,
    @JvmField
    val view: TextView,
) : Runnable {

    override fun run() {
        // Float division; zero efficientGiftCount yields infinity or NaN.
        val location = max.toFloat() / efficientGiftCount
        view.apply {
            placeView(
                left = activity.binding.circleLevelProgress.width * location - width / 2,
            )
        }
    }
}
