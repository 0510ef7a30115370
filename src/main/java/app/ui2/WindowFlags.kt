package app.ui2

import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welvidor.ivp.core.util.dismissDialogFragment
import compat.DialogWindowCompat

/** Window set-up of the room's full-width dialogs, and showing/removing dialogs by class-name tag. */
object WindowFlags {
    /** Lets the dialog window draw behind the system bars (see [DialogWindowCompat.prepare]). */
    @JvmStatic fun setup(window: Window) = DialogWindowCompat.prepare(window)
    @JvmStatic fun apply(window: Window) = DialogWindowCompat.prepare(window)
    @JvmStatic fun applyTo(window: Window) = DialogWindowCompat.prepare(window)

    /** Removes the fragment shown under [tag], if any, so a fresh one can be shown under it. */
    @JvmStatic fun registerTag(fm: FragmentManager, tag: String?) = dismissDialogFragment(fm, tag)
    @JvmStatic fun dismissFragment(fm: FragmentManager, tag: String?) = dismissDialogFragment(fm, tag)

    /** Shows [fragment] under its class's canonical name, the tag [dismissFragment] removes it by. */
    @JvmStatic fun showFragment(fragment: DialogFragment, fm: FragmentManager) =
        fragment.show(fm, fragment.javaClass.canonicalName)
}
