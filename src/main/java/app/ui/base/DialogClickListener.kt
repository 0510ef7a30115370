/*
 * Routes clicks from the real-name dialog: mode 0 submits the form through a throttled click, and
 * any other mode dismisses the dialog, allowing state loss.
 */
package app.ui.base

import android.view.View
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class DialogClickListener(private val dialog: RealNameAuthDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The click needs a non-null view here.
                IvpCommonUtils.onThrottledClick(v!!) {
                    dialog.submit()
                }
            }

            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
