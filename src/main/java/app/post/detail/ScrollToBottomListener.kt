/*
 * Acts as a one-time layout listener that, on the first layout change, removes itself and scrolls
 * a NestedScrollView down to its first child's height.
 */
package app.post.detail

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui2.CommonUtils

class ScrollToBottomListener : View.OnLayoutChangeListener {

    override fun onLayoutChange(
            v: View,
            i: Int,
            i2: Int,
            i3: Int,
            i4: Int,
            i5: Int,
            i6: Int,
            i7: Int,
            i8: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        (v as? NestedScrollView)?.run {
            scrollTo(0, CommonUtils.orZero(getChildAt(0)?.height))
        }
    }
}
