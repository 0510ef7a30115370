/*
 * Routes ViewPager page events to one of several screens, chosen by tag: 0 animates the dots of a
 * pager indicator, 1 toggles three tabs, 2 passes the page to a fragment, 3 controls an input
 * view, and any other tag updates dots and price on a dialog. Most of the work happens in
 * onPageSelected. onPageScrolled acts only for tag 3, and onPageScrollStateChanged does nothing.
 * `dialog` is cast on each event, so a tag paired with the wrong object type throws
 * ClassCastException on the first event. The state these handlers compare, selectedPage and
 * dotIndex, lives on the target object and is overwritten after each selection.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.welvidor.natives.ivp.common.widget.PagerIndicator
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.welvidor.natives.ivp.love.LoveMemberActivity
import festival.SyntheticalFragment
import app.chat6.SealDialogFragment

// `tag` selects which kind of object `dialog` is and how page changes are applied to it.
class PageChangeListener(val tag: Int, val dialog: Any) : OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        when (tag) {
            0 -> {
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (tag) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            // This runs on every scroll callback, so isPrivate follows the page left of the scroll
            // offset: position 1 at offset 0.5 gives true, and position 0 at offset 0.9 gives
            // false.
            3 -> (dialog as NorsatiaActivity).isPrivate = position == 1
        }
    }

    override fun onPageSelected(position: Int) {
        when (tag) {
            0 -> {
                val indicator = dialog as PagerIndicator
                // With no adapter or no pages nothing changes, not even selectedPage.
                if (indicator.viewPager.adapter != null && indicator.viewPager.adapter!!.count > 0) {
                    // Calling end() before cancel() moves the running animation to its final
                    // values, so its current target is not left part-way before the animator is
                    // given a new target below.
                    if (indicator.unselectedAnimator.isRunning) {
                        indicator.unselectedAnimator.end()
                        indicator.unselectedAnimator.cancel()
                    }
                    if (indicator.selectedAnimator.isRunning) {
                        indicator.selectedAnimator.end()
                        indicator.selectedAnimator.cancel()
                    }
                    // Animate the previously selected dot back to its normal state
                    val lastPosition = indicator.selectedPage
                    // A negative selectedPage means no dot was selected before, so only the new
                    // dot animates.
                    if (lastPosition >= 0) {
                        // getChildAt returns null for an index outside the child range, so a stale
                        // selectedPage past the last dot is skipped.
                        val previous = indicator.getChildAt(lastPosition) as ImageView?
                        if (previous != null) {
                            previous.setImageResource(indicator.unselectedDrawableRes)
                            indicator.unselectedAnimator.setTarget(previous)
                            indicator.unselectedAnimator.start()
                        }
                    }
                    val current = indicator.getChildAt(position) as ImageView?
                    if (current != null) {
                        current.setImageResource(indicator.selectedDrawableRes)
                        indicator.selectedAnimator.setTarget(current)
                        indicator.selectedAnimator.start()
                    }
                    // This is stored even when no child exists at position, so the next selection
                    // treats that index as the previous dot.
                    indicator.selectedPage = position
                }
            }
            // Positions above 2 leave all three tabs unchanged.
            1 -> when (position) {
                0 -> {
                    (dialog as LoveMemberActivity).mTabWeek.isSelected = true
                    (dialog as LoveMemberActivity).mTabMonth.isSelected = false
                    (dialog as LoveMemberActivity).mTabTotal.isSelected = false
                }
                1 -> {
                    (dialog as LoveMemberActivity).mTabWeek.isSelected = false
                    (dialog as LoveMemberActivity).mTabMonth.isSelected = true
                    (dialog as LoveMemberActivity).mTabTotal.isSelected = false
                }
                2 -> {
                    (dialog as LoveMemberActivity).mTabWeek.isSelected = false
                    (dialog as LoveMemberActivity).mTabMonth.isSelected = false
                    (dialog as LoveMemberActivity).mTabTotal.isSelected = true
                }
            }
            2 -> (dialog as SyntheticalFragment).highlightTab(position)
            3 -> {
                if (position == 2) {
                    (dialog as NorsatiaActivity).mInput.visibility = View.GONE
                } else {
                    (dialog as NorsatiaActivity).mInput.visibility = View.VISIBLE
                }
                // Page 2 only hides the input and keeps the publicListShown value from the last
                // page that set it.
                when (position) {
                    0 -> (dialog as NorsatiaActivity).mInput.publicListShown = true
                    1 -> (dialog as NorsatiaActivity).mInput.publicListShown = false
                }
            }
            else -> {
                val helper = dialog as SealDialogFragment
                SealDialogFragment.updateDots(helper, position)
                // dotIndex still holds the previous page here; only a step between pages 1 and
                // 2 switches the price, so 0 to 2 switches none.
                val currentPage = helper.dotIndex
                if (currentPage == 1 && position == 2) {
                    SealDialogFragment.selectPrice2000(helper)
                } else if (currentPage == 2 && position == 1) {
                    SealDialogFragment.selectPrice400(helper)
                }
                // This is written last so that the check above compares the old page with the new
                // one.
                helper.dotIndex = position
            }
        }
    }
}
