/*
 * Switches the profile screen between its expanded and collapsed header as the app bar scrolls,
 * toggling which toolbar is shown, the logo, and the status bar icon style.
 */
package profile

import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import app.ui2.DimensionUtil
import app.ui2.WindowUtils
import com.google.android.material.appbar.AppBarLayout
import com.welvidor.natives.ivp.profile.ProfileActivity
import kotlin.math.abs

class ProfileOffsetListener(
    private val activity: ProfileActivity,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset runs from 0 down to minus the scroll range, so abs turns it into scrolled
        // distance; with a 600px range, only a distance of 600px counts as collapsed.
        val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        // The logo hides once the bar is within 80dp of fully collapsed
        val nearExpanded = abs(verticalOffset) >= appBarLayout.totalScrollRange - DimensionUtil.dp(80)
        with(activity.binding) {
            shrinkToolbar.setVisibility(if (collapsed) View.VISIBLE else View.GONE)
            expandToolbar.setVisibility(if (collapsed) View.GONE else View.VISIBLE)
            logo.setVisibility(if (nearExpanded) View.GONE else View.VISIBLE)
        }
        if (collapsed) {
            WindowUtils.setLightStatusBars(activity)
        } else {
            WindowInsetsControllerCompat(
                activity.window,
                activity.window.decorView,
            ).isAppearanceLightStatusBars = false
        }
    }
}
