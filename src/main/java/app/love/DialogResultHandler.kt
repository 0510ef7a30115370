/*
 * Applies one message to a LoveHostDialog, with the kind of message fixed by the index given at
 * construction. Index 0 handles a pay outcome: it shows the message, may notify the listener and
 * closes the dialog. Any other index shows or hides the loading bar.
 */
package app.love

import android.view.View
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.love.LovePayResult

internal class DialogResultHandler(
    private val index: Int,
    private val fragment: LoveHostDialog
) : (Any) -> Unit {

    override fun invoke(msg: Any) {
        // Index 0 expects a LovePayResult, any other index a Boolean; another type throws
        // ClassCastException.
        when (index) {
            0 -> {
                when (val result = msg as LovePayResult) {
                    is LovePayResult.Success -> {
                        val response = result.response
                        ToastUtils.showToastText(response.message)

                        // Only result 0 reaches the listener, with a null loveNum passed as 0. The
                        // toast and the dismissal happen either way.
                        if (response.result == 0) {
                            fragment.listener?.onItemAction(response.endTime, response.loveNum ?: 0)
                        }
                        fragment.dismissAllowingStateLoss()
                    }

                    // The dialog stays open here. Recharge opens only when the host activity is a
                    // RoomLayoutInitActivity; otherwise nothing happens.
                    LovePayResult.Insufficient -> {
                        (fragment.activity as? RoomLayoutInitActivity)?.onRecharge()
                    }

                    LovePayResult.Error -> {
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }

            else -> {
                val progressBar = (msg as Boolean)
                fragment.binding!!.loadingProgress.visibility = if (progressBar) View.VISIBLE else View.GONE
            }
        }
    }
}
