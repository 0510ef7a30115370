/*
 * Casts parentFragment to RollerDialogFragment and throws if it is null or another type.
 */
package com.welvidor.natives.ivp.game.roller

import androidx.fragment.app.Fragment

fun Fragment.rollerDialogFragment(): RollerDialogFragment {
    return parentFragment as RollerDialogFragment
}
