/*
 * Gives each Normal item one span and any other item type two spans, looking up the item at that
 * position in the fragment's adapter data.
 */
package app.live

import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel

class FocusSpanSizeLookup(val fragment: FocusListFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (fragment.focusAdapter.data[position]) {
            is LivePersonalizedUIModel.Normal -> 1
            else -> 2
        }
    }
}
