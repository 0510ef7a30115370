/*
 * Reacts to a dialog button: kind 0 toggles quick mode in the view model, and any other kind
 * unchecks the quick-mode checkbox.
 */
package gift

import android.content.DialogInterface

internal class DialogClickListener(
    private val panel: GiftPanelFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            panel.viewModel.toggleQuickMode()
        } else {
            // Uncheck the switch without notifying its listener
            panel.binding.quickModeCheckbox.run {
                setOnCheckedChangeListener(null)
                isChecked = false
                // The listener is restored so later user taps reach it again.
                setOnCheckedChangeListener(panel.quickModeListener)
            }
        }
    }
}
