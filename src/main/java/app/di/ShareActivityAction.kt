/*
 * Wraps one ShareActivity action as a one-argument function chosen by variant: 0 passes the
 * ShareEvent and the activity's IWXAPI to ShareHelper, 1 calls shareInvite(1), any other value
 * calls shareInvite(0), and every branch returns Unit.
 */
package app.di

import android.view.View
import app.helper.ShareHelper
import share.ShareEvent
import com.welvidor.natives.emotion.ShareActivity
import com.tencent.mm.opensdk.openapi.IWXAPI

class ShareActivityAction(
    val activity: ShareActivity,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            1 -> {
                // The input must be a non-null View, or the cast throws.
                val view = input as View
                activity.shareInvite(
                    1,
                )
                Unit
            }

            0 -> {
                // A null event makes the !! below throw NullPointerException.
                val event = input as ShareEvent?
                ShareHelper.handleShareEvent(
                    activity,
                    event!!,
                    (activity.wxApiLazy.value as IWXAPI),
                )
                Unit
            }

            else -> {
                val view = input as View
                activity.shareInvite(
                    0,
                )
                Unit
            }
        }
    }
}
