/*
 * One click listener class serves several buttons of a SealDialogFragment. Kinds 0, 1 and 2 switch
 * the pager to pages 0, 2 and 3. Any other kind starts recharge and dismisses the dialog, unless
 * CommonUtils.hasValidId returns true for the view.
 */
package app.room.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

class ViewClickListener(
    @JvmField val owner: SealDialogFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner.binding!!.pager as ViewPager).currentItem = 0
            1 -> (owner.binding!!.pager as ViewPager).currentItem = 2
            2 -> (owner.binding!!.pager as ViewPager).currentItem = 3
            else -> if (!CommonUtils.hasValidId(view)) {
                (owner.activity as? RoomLayoutInitActivity)?.onRecharge()
                owner.dismissAllowingStateLoss()
            }
        }
    }
}
