package app.game

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The cast assumes the pager adapter is a FragmentListPagerAdapter whose fragments list is indexed
 * by page position.
 */
class GamePageChangeCallback(private val host: GameDialogFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val host = this.host

        // The guide button is shown only on the interactive game page and only when a guide is set.
        (host.binding!!.tertiary as View).visibility = if (
            !(host.viewModel.gameGuide.isEmpty()) &&
            ((((host.binding!!.secondary as ViewPager2).adapter as FragmentListPagerAdapter)
                .fragments.get(position)) is InteractiveGameListFragment)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
