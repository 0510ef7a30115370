/*
 * Moves the LoveMemberActivity pager to the clicked tab: itemType 0 and 1 select pages 0 and 1,
 * and any other value selects page 2.
 */
package app.love

import android.view.View
import com.welvidor.natives.ivp.love.LoveMemberActivity

class TabClickListener(val activity: LoveMemberActivity, val itemType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (itemType) {
            0 -> activity.mPager.setCurrentItem(0)
            1 -> activity.mPager.setCurrentItem(1)
            else -> activity.mPager.setCurrentItem(2)
        }
    }
}
