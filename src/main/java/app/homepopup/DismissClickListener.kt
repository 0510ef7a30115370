/*
 * Click handler for a VipRelegationDialog whose kind picks the action: kinds 0 and 1 just dismiss,
 * allowing state loss, and any other kind opens recharge before dismissing.
 */
package app.homepopup

import android.view.View
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class DismissClickListener(dialog: VipRelegationDialog, private val kind: Int) :
    Function1<View, Unit> {
    private val dialog = dialog
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                IvpCommonUtils.openRecharge()
                dialog.dismiss()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
