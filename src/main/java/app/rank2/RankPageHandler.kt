/*
 * One function object whose behaviour is fixed by kind at construction. Kind 0 handles a tap on a
 * top-three item, kind 2 installs week-star pages into the fragment's pager and tabs, and every
 * other kind passes a RankTabPageResponse to showRankPages. The argument is an untyped Any? cast
 * separately for each kind, so a null or wrongly typed value throws.
 */
package app.rank2

import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.gallery.GalleryPagerAdapter
import app.rank3.RankTopThreeAdapter
import app.base.hilt.WeekStarPageData

class RankPageHandler(
    fragment: RankTabFragment,
    private val kind: Int
) :
    Function1<Any?, Unit> {
    private val fragment: RankTabFragment

    init {
        this.fragment = fragment

    }

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val position = it as Int
                val adapter: RankTopThreeAdapter = fragment.top3Adapter
                // position must be a valid index into the adapter's items.
                val item = adapter.items[position]

                // rankType 1 or 5 opens the user's profile, 2 opens the live room, and any other
                // value does nothing.
                if (fragment.rankType == 1 || fragment.rankType == 5) {
                    IvpCommonUtils.openProfile(
                        item.userId
                    )
                } else if (fragment.rankType == 2) {
                    IvpCommonUtils.openLiveRoom(item.roomId)
                }
            }

            2 -> {
                val pageData = (it as WeekStarPageData?)!!
                val binding = fragment.binding!!

                // The adapter is replaced on every call, so each new load rebuilds the pages.
                binding.rankTypePager.adapter = GalleryPagerAdapter(fragment, pageData)
                // Swiping is disabled, so pages change only through the tabs.
                binding.rankTypePager.setUserInputEnabled(false)

                // The flag makes sure the tab strip is bound by only one mediator, even though the
                // adapter changes on every call.
                if (!fragment.tabsInitialized) {
                    // Titles are looked up by page position, so a position above 1 would index
                    // past this array.
                    val initialTabs = arrayOf<String?>("上周", "本周")
                    TabLayoutMediator(binding.tabLayout, binding.rankTypePager) { tab, position ->
                        tab.text = initialTabs[position]
                    }.attach()

                    fragment.tabsInitialized = true

// 设置选中的tab
                    // Not smoothly: the rank pager still scrolling to this page may detach it, which
                    // stops a smooth scroll and leaves 上周 shown under the selected 本周 tab.
                    binding.rankTypePager.setCurrentItem(fragment.initialTabIndex, false)
                } else {

// 设置选中的tab
                    binding.rankTypePager.setCurrentItem(fragment.savedTabIndex)
                }
            }

            else -> fragment.showRankPages((it as RankTabPageResponse?)!!)
        }
    }
}
