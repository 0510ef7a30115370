/*
 * Reacts to values observed by RollerGameFragment, with type deciding how each value is cast. Type
 * 0 shows the openable count. Type 1 fills the prize list and sets up the reset button. Type 2
 * starts the wheel spinning toward a prize. Any other type treats the value as a RollerUiState and
 * shows an error dialog, a toast or a charge prompt. A value that does not match its type fails
 * with ClassCastException, and every branch needs the fragment's view to be alive.
 */
package app.roller

import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import colors.ColorResolver
import app.ui2.ToastUtils
import app.ui2.dp
import chatroom.roller.RollerInfo
import chatroom.roller.RollerPrize
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.sdk.R

internal class RollerStateHandler(
    val fragment: RollerGameFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val info = value as NetRollerTimeInfo
                fragment.binding!!.tvRollerGameCount.text = info.canOpenCount.toString()
            }

            1 -> {
                val info = value as chatroom.roller.RollerInfo
                fragment.prizeAdapter.addAll(info.prizeList)

                // The count is captured here, so the click handler confirms the reset with the
                // value shown when this info arrived.
                val reset = info.resetTime
                fragment.binding!!.tvRollerResetNum.text = buildSpannedString {
                    append("重置")
                    color(ColorResolver.getColor(R.color.yellow_roller, fragment.requireContext())) {
                        // 15.dp gives a pixel size, which is what AbsoluteSizeSpan(int) expects.
                        inSpans(AbsoluteSizeSpan(15.dp)) {
                            append("$reset")
                        }
                    }
                    append("次")
                }
                fragment.binding!!.ibRollerReset.setOnClickAction {
                    fragment.confirmReset(reset)
                }
            }

            2 -> {
                val prize = value as RollerPrize
                val index = prize.lotteryIndex
                // The previous prize image is cleared and hidden before a new spin.
                fragment.prizeImageView.setImageDrawable(null)
                fragment.prizeImageView.visibility = View.GONE

                fragment.rollerView.apply {
                    // The target is replaced only when none is set yet (0) or the view is flagged
                    // ready; for example, lotteryIndex 5 gives 33. Otherwise the spin starts again
                    // with the old target.
                    if (targetFrame == 0 || ready) {
                        targetFrame = index + 28
                        ready = true
                    }
                    running = true
                    invalidate()
                }

                fragment.isDrawing = true
            }

            else -> when (val state = value as RollerUiState) {
                is ErrorMessage -> {
                    val text = state.message.resolveString(fragment.requireContext())
                    RollerDialogBuilder(fragment.requireContext()).apply {
                        message = text
                    }.create().show()
                }

                ServerErrorState -> {
                    ToastUtils.showToastResource(R.string.imi_toast_common_server_error)

                    (fragment.parentFragment as RollerFragment).dismissAllowingStateLoss()
                }

                ChargeRequiredState -> {
                    val context = fragment.requireContext()
                    RollerDialogBuilder(context).apply {
                        message = context.getText(R.string.imi_roller_charge) as String
                        positiveText = context.getText(R.string.imi_roller_charge_ok) as String
                        // Type 0 makes the positive button dismiss the dialog and open the
                        // activity's recharge flow.
                        positiveListener = RechargeDialogClickListener(fragment, 0)
                        negativeText = context.getText(R.string.imi_roller_charge_cancel) as String
                    }.create().show()
                }
            }
        }
    }
}
