package app.homepopup

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import widget.CheckableGroupListener

/**
 * A decompiled copy of a library internal that the shrinker had merged into SwitchCheckListener
 * (Material's Chip check-change forwarding to its chip group), moved out of it: the served Material
 * holds its own, and nothing in the app calls this.
 */
object SwitchCheckListenerLibraryCopies {
    @JvmStatic
    fun onChipCheckedChanged(scope: Chip, compoundButton: CompoundButton?, isChecked: Boolean) {
        val internalListener = scope.j
        if (internalListener != null) {
            val group = (internalListener as CheckableGroupListener).group
                as com.google.android.material.internal.a_2
            // Calls a or e on the group depending on the checked state; d() runs only when
            // that call returns true.
            if (if (isChecked) group.a(scope) else group.e(scope, group.e)) {
                group.d()
            }
        }
        // When i is set, it is invoked after the group step with the same button and
        // state.
        if (scope.i != null) {
            scope.i!!.onCheckedChanged(compoundButton, isChecked)
        }
    }
}
