/*
 * One function class whose kind, fixed at construction, decides what a delivered value means:
 * alert text, a new car list, a car to select or use, or, for any other kind, a CarModel to offer
 * for purchase.
 */
package app.car

import app.solsatix.ConfirmClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.decoration.CarModel
import app.decoration.ui.DecorationItem as MultiDecorationUIModel
import app.ui.AlertDialogBuilder
import app.ui2.LogHolder

internal class CarListCallback(private val fragment: CarListFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        value: Any?,
    ) {
        // Each branch casts value unchecked, so a value of the wrong type for the kind throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val text = value as String
                AlertDialogBuilder(fragment.requireContext()).apply {
                    message = text; negativeText = "关闭"; negativeListener = null
                }.create().show()
            }
            1 -> {
                val list = value as ArrayList<MultiDecorationUIModel>
                LogHolder.logger.debug()
                // Submitting a copy means later changes to the observed list do not reach the list
                // the adapter holds.
                fragment.carAdapter.submitList(ArrayList(list))
            }
            2 -> fragment.updateCarSelection(value as Int)
            3 -> fragment.viewModel.useCar(value as Int)
            else -> {
                val model = value as CarModel
                AlertDialogBuilder(fragment.requireContext()).apply {
                    // The confirmation text is built from the model's name and cost at the moment
                    // the callback runs.
                    message = "购买座驾“${model.name}”将花费${model.cost}金豆，是否确认购买？"
                    positiveText = "购买"
                    positiveListener = ConfirmClickListener(model.id, 1, fragment)
                    setNegativeButton(R.string.imi_common_button_cancel, null)
                }.create().show()
            }
        }
    }
}
