/*
 * Handles a click on a VIP invite on the family home screen. Mode 0 accepts the invite and any
 * other mode declines it. Both paths hide the invite layout and show the invite message for the
 * position.
 */
package app.family

import android.view.View
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity

class FamilyClickListener(
  private val activity: IvpFamilyHomeActivity,
  private val position: Int,
  private val mode: Int
) : View.OnClickListener {
  /**
   * The flag is per listener instance, so a newly created listener shows the message again.
   */
  private var showMessage = false

  override fun onClick(v: View) {

    // Only 0 means accept, so modes such as 1 or -1 both decline.
    when (mode) {
      0 -> {
        activity.apply {
          binding.inviteLayout.visibility = View.INVISIBLE
          respondToVipInvite(true)
          // only the first click shows the message
          if (!showMessage) {
            IvpFamilyHomeActivity.showVipInviteMessage(activity, position)
            showMessage = true
          }
        }
      }
      else -> {
        activity.binding.inviteLayout.visibility = View.INVISIBLE
        activity.respondToVipInvite(false)
        // only the first click shows the message
        if (!showMessage) {
          IvpFamilyHomeActivity.showVipInviteMessage(activity, position)
          showMessage = true
        }
      }
    }
  }
}
