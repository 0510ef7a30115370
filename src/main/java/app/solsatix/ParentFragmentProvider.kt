/*
 * For action 0 it returns the dialog's parent fragment; for any other action it hides the custom
 * limit input and returns Unit.
 */
package app.solsatix

import android.view.View

class ParentFragmentProvider(
    private val fragment: SendGiftValueLimitDialog,
    private val action: Int,
) : () -> Any {
    override fun invoke(): Any = when (action) {
        0 -> fragment.requireParentFragment()
        else -> {
            fragment.binding.customLimitLayout.visibility = View.GONE
            Unit
        }
    }
}
