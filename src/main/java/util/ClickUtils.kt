package util

import android.view.View
import com.welvidor.natives.ivp.common.util.runIfNotFastClick

/**
 * Click throttling: each call runs its action unless the same view (by id) was clicked within the
 * click interval, so a double tap acts once.
 */
object ClickUtils {
    @JvmStatic
    fun throttleClick(view: View, action: () -> Unit) = runIfNotFastClick(view, action)

    /** Same as [throttleClick]. */
    @JvmStatic
    fun singleClick(view: View, action: () -> Unit) = runIfNotFastClick(view, action)

    /** Same as [throttleClick]. */
    @JvmStatic
    fun click(view: View, action: () -> Unit) = runIfNotFastClick(view, action)

    /** Same as [throttleClick]. */
    @JvmStatic
    fun handleClick(view: View, action: () -> Unit) = runIfNotFastClick(view, action)
}

/** Runs [action] unless this view was clicked within the click interval, as [ClickUtils.click]. */
fun View.click(action: () -> Unit) = runIfNotFastClick(this, action)
