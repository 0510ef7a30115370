/*
 * Turns the two results of PelnoRexFragment's view model into UI. Kind 0 builds one pager page per
 * mission list plus a trailing guard page, sets the title by whether any mission is unfinished,
 * and fills the tab strip. Kind 1 builds seven day cells plus a guard cell for the fragment's
 * missionAdapter and writes a numbered prize list. Both kinds read and write the fragment's public
 * fields, so the fragment's view and adapter must exist when the LiveData emits.
 */
package app.pelnorex

import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chatroom.DispatchClickListener
import app.live.adapter.FragmentListPagerAdapter
import app.ui.ListenerDispatcher
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse
import com.welvidor.natives.ivp.chatroom.entity.MissionStatusBean
import com.welvidor.natives.ivp.chatroom.entity.MissionTabBean
import com.welvidor.natives.ivp.chatroom.pelnorex.PelnoRexTabLayout
import com.welvidor.natives.ivp.common.widget.PagerIndicator
import com.welvidor.ivp.core.widget.OverlapItemDecoration as SpaceItemDecoration
import org.greenrobot.eventbus.EventBus

/**
 * Observer callback of [PelnoRexFragment]: kind 0 shows the mission pages,
 * any other kind fills the weekly status list.
 */
class PelnoRexResultHandler(
    private val fragment: PelnoRexFragment,
    private val _arity: Int
) : Function1<Any, Unit> {
    /**
     * Kind 0 casts the result to NetworkPelnoRex and any other kind casts it to
     * PelnoRexStatusResponse, so the wrong type throws ClassCastException.
     */
    override fun invoke(result: Any) {
        when (_arity) {
            0 -> {
                val networkPelnoRex = result as NetworkPelnoRex
                val pagerFragments = ArrayList<Fragment>()
                // Each inner list becomes one page. It is copied into an ArrayList so the page can
                // read it back with getParcelableArrayList.
                for (missions in networkPelnoRex.datas) {
                    val missionList = ArrayList(missions)
                    val pageFragment = PelnoRexPagerFragment()
                    pageFragment.setArguments(
                        bundleOf(
                            kotlin.Pair("ARG_HOST_MISSIONS", missionList)
                        )
                    )
                    pagerFragments.add(pageFragment)
                    // The scan stops at the first mission with taskStatus 0. One such mission
                    // anywhere marks the whole result as unfinished.
                    val iterator = missions.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        if (value.taskStatus == 0) {
                            fragment.hasUnfinishedMission = true
                            break
                        }
                    }
                }
                val currStar: Int = networkPelnoRex.currStar
                // The result is posted on the EventBus only in the unfinished case. Both branches
                // format the star count into the title and render it as HTML.
                if (fragment.hasUnfinishedMission) {
                    EventBus.getDefault().post(networkPelnoRex)
                    val textView = fragment.binding!!.title as TextView
                    val string = fragment.getString(com.welvidor.natives.ivp.sdk.R.string.host_mission_title, currStar)
                    textView.setText(CommonUtils.fromHtmlCompat(string))
                } else {
                    val textView = fragment.binding!!.title as TextView
                    val string = fragment.getString(com.welvidor.natives.ivp.sdk.R.string.host_mission_title_alldone, currStar)
                    textView.setText(CommonUtils.fromHtmlCompat(string))
                }
                // The guard page is appended after all mission pages, so the page count is
                // datas.size + 1.
                val safeList2 = ArrayList(networkPelnoRex.safe)
                val desc: String? = networkPelnoRex.safeDesc
                val guardFragment = PelnoRexPagerFragment()
                guardFragment.setArguments(
                    bundleOf(
                        kotlin.Pair("ARG_HOST_MISSIONS_GUARD", safeList2),
                        kotlin.Pair("ARG_HOST_MISSIONS_GUARD_DESC", desc)
                    )
                )
                pagerFragments.add(guardFragment)
                LogHolder.hub.logInfo()
                // The child fragment manager makes the pages belong to this fragment rather than
                // the activity.
                val adapter = FragmentListPagerAdapter(
                    fragment.getChildFragmentManager(),
                    pagerFragments
                )
                (fragment.binding!!.pager as ViewPager).setAdapter(adapter)
                val tabLayout = fragment.binding!!.missionTabLayout as PelnoRexTabLayout
                val viewPager = fragment.binding!!.pager as ViewPager
                val hasUnfinished = fragment.hasUnfinishedMission
                val tabBinding = tabLayout.binding
                // currStar is 1-based, while the tab index and progress are 0-based. For example,
                // currStar 3 selects tab index 2.
                tabLayout.selectedIndex = currStar - 1
                tabLayout.progress = currStar - 1
                tabLayout.partialProgress = hasUnfinished
                // The tab layout follows swipes as a page-change listener. Taps go the other way,
                // through the dispatcher set below.
                viewPager.addOnPageChangeListener(tabLayout)
                val pagerAdapter = viewPager.getAdapter()
                if (pagerAdapter != null) {
                    val missionSize = pagerAdapter.getCount()
                    val data = tabLayout.tabs
                    tabLayout.tabCount = missionSize
                    // The last page is the guard page, so tabs cover only mission pages. For
                    // example, 4 mission lists give 5 pages and tabs numbered 1 to 4.
                    val limit = missionSize - 1
                    var currStarInt = 0
                    for (i in 0 until limit) {
                        val bean = MissionTabBean()
                        val number = currStarInt + 1
                        bean.number = number
                        if (currStarInt == tabLayout.selectedIndex) {
                            bean.selected = true
                        }
                        // With no unfinished mission, every tab is marked done. Otherwise only
                        // tabs before the selected one are. For example, with selectedIndex 2,
                        // tabs 1 and 2 are done, and tab 3 is selected but not done.
                        if (!tabLayout.partialProgress || currStarInt < tabLayout.selectedIndex) {
                            bean.status = 1
                        }
                        data.add(bean)
                        currStarInt = number
                    }
                    val missionTabAdapter = MissionTabAdapter(data)
                    val dispatcher = ListenerDispatcher(17, tabLayout, viewPager)
                    missionTabAdapter.setOnItemClickListener(dispatcher)
                    tabLayout.adapter = missionTabAdapter
                    val recyclerView = tabBinding.missionTabRecycler as RecyclerView
                    recyclerView.setAdapter(missionTabAdapter)
                    // The negative 16 dp spacing makes neighbouring tab items overlap.
                    val decoration = SpaceItemDecoration(-DimensionUtil.dpToPx(16), true)
                    recyclerView.addItemDecoration(decoration)
                    // Opens the page for the current star, so the pager and the selected tab agree
                    // on the first display.
                    viewPager.setCurrentItem(tabLayout.selectedIndex)
                }
                // The guard icon gets its own listener with the tab layout and pager, because the
                // guard page has no numbered tab.
                val clickListener = DispatchClickListener(23, tabLayout, viewPager)
                (tabBinding.missionTabGuard as ImageView).setOnClickListener(clickListener)
                (fragment.binding!!.pagerIndicator as PagerIndicator).setViewPager(fragment.binding!!.pager as ViewPager)
            }
            else -> {
                val response = result as PelnoRexStatusResponse
                val items = ArrayList<Any>()
                // The labels array has eight entries, so this gives seven day cells and leaves the
                // last label for the guard cell.
                val dayCount = fragment.weekdayLabels.size - 1
                var dayIndex = 0
                while (dayIndex < dayCount) {
                    val item = MissionStatusBean()
                    val currentDay = dayIndex + 1
                    val itemDay: Int = response.day
                    // response.day is 1-based. The matching cell gets a fixed label instead of its
                    // weekday, e.g. day 3 replaces the label at index 2.
                    if (itemDay == currentDay) {
                        item.setType("\u4eca\u5929")
                    } else {
                        item.setType(fragment.weekdayLabels[dayIndex])
                    }
                    // If datas holds fewer than seven values, the later cells keep no number.
                    if (dayIndex < response.datas.size) {
                        val status: Int = response.datas[dayIndex]
                        item.setNumber(status)
                    }
                    val today: Int = response.day
                    // Cells up to and including today are marked started. For example, day 3 marks
                    // indices 0, 1 and 2.
                    item.setStart(dayIndex < today)
                    items.add(item)
                    dayIndex = currentDay
                }
                // The guard cell is always started and shows saveStars rather than a per-day
                // value.
                val guardItem = MissionStatusBean()
                guardItem.setStart(true)
                val guardLabel = fragment.weekdayLabels[fragment.weekdayLabels.size - 1]
                guardItem.setType(guardLabel)
                val guardStars: Int = response.saveStars
                guardItem.setNumber(guardStars)
                items.add(guardItem)
                // addAll appends, so each status result adds eight more cells to whatever the
                // adapter already holds.
                fragment.missionAdapter!!.addAll(items)
                val sb = StringBuilder()
                val prizeList = response.prizeDesc
                val prizeSize = prizeList.size
                var index = 0
                // Numbering starts at 1 because index is incremented before it is appended. For
                // example, ["A","B"] gives "1. A\n2. B\n" with a trailing newline.
                while (index < prizeSize) {
                    val prize = prizeList[index]
                    index++
                    sb.append(index)
                    sb.append(". ")
                    sb.append(prize)
                    sb.append("\n")
                }
                if (fragment.prizeDescView != null) {
                    fragment.prizeDescView!!.setText(sb.toString())
                }
            }
        }
    }
}
