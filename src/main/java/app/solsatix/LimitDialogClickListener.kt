/*
 * Routes clicks on the live settings panel: type 0 dismisses the fragment, types 1 and 2 open a
 * SendGiftValueLimitDialog for the single or daily limit, and any other type opens it for
 * reminders.
 */
package app.solsatix

import android.view.View

class LimitDialogClickListener(fragment: LiveSettingFragment, val type: Int) : View.OnClickListener {

    val fragment = fragment

    private fun showDialog(limitType: LimitType) {
        SendGiftValueLimitDialog().apply {
            type = limitType
        }.show(fragment.childFragmentManager, null)
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.dismissAllowingStateLoss()
            1 -> showDialog(LimitType.SINGLE_LIMIT)
            2 -> showDialog(LimitType.DAILY_LIMIT)
            else -> showDialog(LimitType.REMIND)
        }
    }
}
