package app.mainpage.banner

import android.view.View
import app.chat6.SealDialogFragment

/**
 * Picks the seal price on the seal dialog: price code 0 is the 400-bean option, any other code
 * the 2000-bean one. kind is the listener's selector (the seal dialog passes 1).
 */
class PriceClickListener(
    private val fragment: SealDialogFragment,
    private val price: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (price == 0) {
            SealDialogFragment.selectPrice400(fragment)
        } else {
            SealDialogFragment.selectPrice2000(fragment)
        }
    }
}
