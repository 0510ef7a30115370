package util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object DialogUtils {
    /** Shows [dialog] in [fragmentManager], tagged with its class name. */
    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) {
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }
}
