/*
 * Handles the pack screen's two buttons. Action 0 dismisses the fragment and asks the host
 * activity for the conch exchange dialog. Any other action validates the selected gift and the
 * typed quantity before calling exchangeGift.
 */
package app.norsatia.pack

import android.view.View
import app.ui2.ToastUtils
import app.ui2.CommonUtils.isIndexOutOfBounds
import app.ui2.CommonUtils.parseIntOrFallback
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.hideSoftKeyboard
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.sdk.R

class PackClickListener(
    val fragment: NorsatiaPackFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismiss()
                (fragment.host as NorsatiaActivity?)?.showConchExchangeDialog()
            }
            else -> {
                val selectedPosition = fragment.viewModel.lastPos
                if (selectedPosition == -1) {
                    ToastUtils.showToastResource(R.string.imi_toast_fruit_exchange_gift_tip)
                    return
                }
                // Also guards against a lastPos that is left over from a list that has since
                // shrunk.
                if (isIndexOutOfBounds(selectedPosition, fragment.packAdapter.getData())) {
                    return
                }
                val itemData = fragment.packAdapter.getData()[selectedPosition] as NorsatiaStoreGift
                val enterValue = parseIntOrFallback(0, fragment.binding!!.etGiftNum.text.toString().trim())
                // Example: owning 5 and typing 7 shows the shortage toast. An empty or non-numeric
                // entry falls back to 0 and passes this check.
                if (itemData.giftNum <= 0 || enterValue > itemData.giftNum) {
                    ToastUtils.showToastText("礼物数量不足")
                    return
                }

                // A quantity of 0 or below, including the fallback, gets the input prompt instead.
                if (enterValue <= 0) {
                    ToastUtils.showToastResource(R.string.imi_toast_fruit_input_num_tip)
                    return
                }
                // The keyboard is hidden only after a valid request has been sent.
                fragment.viewModel.exchangeGift(itemData.giftSn, enterValue)
                hideSoftKeyboard(fragment.binding!!.etGiftNum)
            }
        }
    }
}
