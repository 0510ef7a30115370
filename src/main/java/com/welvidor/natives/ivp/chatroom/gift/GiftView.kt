/*
 * Splits cached gift lists into pages of eight, one run of pages per category in tab order (hot,
 * lucky, conch, exclusive, luxury, store), and shows them in a ViewPager with a tab row and a page
 * strip. setup must run first: it builds the page list, the running page totals that map a page
 * index to its category and tab, then the fragments and adapter. Page changes and tab clicks then
 * update the focused tab, the strip entries shown and the send button text. They signal the host
 * with numbered Messages through the MessageSender, and store pages are left out of the pager when
 * roomInfo.count is zero or below.
 */
package com.welvidor.natives.ivp.chatroom.gift

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftTabEvent
import com.welvidor.natives.ivp.chatroom.entity.SendGiftInfo
import com.welvidor.natives.ivp.sdk.R
import databinding.GiftViewBinding
import org.greenrobot.eventbus.EventBus
import model.GiftOptions
import adapter.GiftPagerAdapter
import fragment.GiftFragment
import util.DebugLog
import util.FeatureToggle
import util.Logger
import listener.MessageSender

class GiftView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet), ViewPager.OnPageChangeListener {

    private val binding = GiftViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Page count per category, indexed by the TAB_ constants; initCategoryCounts fills it and
     * initTabTags reads it.
     */
    private var pageCount = intArrayOf()
    /**
     * Every page of every category in tab order, store pages included even when refreshPages gives
     * them no fragment.
     */
    private val pages = ArrayList<PageData>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Running totals: totalPages[c] is one past the last page index of category c, so
     * findCategoryIndex and the tab tags rest on it.
     */
    private var totalPages = intArrayOf()
    private val tabs = ArrayList<View>()
    private var fragmentManager: FragmentManager? = null
    private var roomInfo: GiftOptions? = null
    /**
     * Page last selected or jumped to; findCategoryIndex turns it into the category for focus and
     * strip visibility.
     */
    var currentPageIndex: Int = 0
        private set
    /**
     * The pixel offset from the last onPageScrolled call and a count of callbacks resting on page
     * pages.size - 2; onPageScrollStateChanged reads both.
     */
    private var currentOffset = 0
    private var currentScroll = 0
    private var giftPagerAdapter: GiftPagerAdapter? = null

    private var messageSender: MessageSender? = null

    private var exclusiveGiftMsgs: List<String>? = null
    /**
     * Makes the store list request (message 1015) go out once; resetting it to zero through
     * setReqGiftStoreTimes allows another.
     */
    var reqGiftStoreTimes = 0
    /**
     * Label supplied by the host; when empty, the default send or use string is shown instead.
     */
    var currentSendButtonText: String? = null

    inner class PageData {
        var category = 0
        var gifts: ArrayList<GiftInfo>? = null
    }

    init {
        binding.viewPager.addOnPageChangeListener(this)
        binding.tvStore.setOnClickListener { view: View ->
            onTabClick(
                view
            )
        }
        // Holds the category views in TAB_HOT to TAB_LUXURY order, so tabs[c] is category c; the
        // store tab tvStore is wired to onTabClick instead.
        tabs.add(binding.tabHot)
        tabs.add(binding.tabLucky)
        tabs.add(binding.tabConch)
        tabs.add(binding.tabExclusive)
        tabs.add(binding.tabLuxury)
        tabs.forEach { tab ->
            tab.setOnClickListener { view: View ->
                onCategoryClick(
                    view
                )
            }
        }
    }

    /**
     * Store tab click: without a positive roomInfo.count it only sends 1004 with 2333; otherwise
     * it switches the button to use, requests the store list once, hides the badge and jumps to
     * the store's first page through the tag from initTabTags.
     */
    private fun onTabClick(view: View) {
        if (roomInfo!!.count <= 0) {
            sendMessage(1004, 2333, null)
            return
        }
        setSendButtonToUse()
        if (reqGiftStoreTimes == 0) {
            reqGiftStoreTimes++
            sendMessage(1015, 0, null)
        }

        hideStoreBadge()
        currentPageIndex = view.tag as Int
        binding.viewPager.currentItem = currentPageIndex
    }

    private fun onCategoryClick(view: View) {
        selectPageForTag(view)
    }

    /**
     * 背包选项卡
     */
    val tvStore: View
        get() = binding.tvStore

    /**
     * Clears every tab first so at most one ends selected; a position outside 0 to 5 leaves none
     * selected.
     */
    private fun setTabFocus(position: Int) {
        binding.tabHot.setSelected(false)
        binding.tabLucky.setSelected(false)
        binding.tabConch.setSelected(false)
        binding.tabExclusive.setSelected(false)
        binding.tabLuxury.setSelected(false)
        binding.tvStore.setSelected(false)
        when (position) {
            TAB_HOT -> binding.tabHot.setSelected(true)
            TAB_LUCKY -> binding.tabLucky.setSelected(true)
            TAB_CONCH -> binding.tabConch.setSelected(true)
            TAB_EXCLUSIVE -> binding.tabExclusive.setSelected(true)
            TAB_LUXURY -> binding.tabLuxury.setSelected(true)
            TAB_STORE -> binding.tvStore.setSelected(true)
        }
    }

    /**
     * With count at zero or below, counts each callback that rests exactly on page pages.size - 2
     * with no pixel offset.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentOffset = positionOffsetPixels
        if (roomInfo!!.count <= 0 && position == pages.size - 2 && positionOffsetPixels == 0) {
            currentScroll++
        }
    }

    /**
     * A store page switches the button to use and, when count is positive, requests the store list
     * once; any other page switches it to send. A GiftTabEvent with the category then goes to
     * EventBus subscribers.
     */
    override fun onPageSelected(position: Int) {
        Logger.i("onPageSelected $position")
        currentPageIndex = position
        val category = findCategoryIndex(position)
        if (category == TAB_STORE) {
            setSendButtonToUse()
            if (roomInfo!!.count > 0) {
                if (reqGiftStoreTimes == 0) {
                    reqGiftStoreTimes++
                    sendMessage(1015, 0, null)
                }
            }
            hideStoreBadge()
        } else {
            setSendButtonToSend()
        }
        val event = GiftTabEvent()
        event.setTabIndex(category)
        EventBus.getDefault().post(event)
        setTabFocus(category)
        updateTabVisibility()
    }

    /**
     * After three counted resting callbacks the count resets, and if the pager still sits on that
     * page with zero offset and no count, 1004 with 2333 goes out, as for a store click without
     * count.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (currentScroll >= 3) {
            currentScroll = 0
            if (roomInfo!!.count <= 0 && currentPageIndex == pages.size - 2 && currentOffset == 0) {
                sendMessage(1004, 2333, null)
            }
        }
    }

    /**
     * Order matters: initCategoryCounts fills pageCount and pages, initTabTags turns pageCount
     * into totalPages and tags, and refreshPages needs both. roomInfo and messageSender are later
     * used with !!, so they must be non-null before any callback.
     */
    fun setup(
        roomInfo: GiftOptions?,
        fragmentManager: FragmentManager?,
        messageSender: MessageSender?,
        exclusiveGiftMsgs: List<String>?
    ) {
        this.roomInfo = roomInfo
        this.fragmentManager = fragmentManager
        this.messageSender = messageSender
        this.exclusiveGiftMsgs = exclusiveGiftMsgs
        initCategoryCounts()
        initTabTags()
        refreshPages()
    }

    /**
     * Returns the first category whose running total exceeds pageIndex: with totals [2,3,4,5,6,7],
     * page 1 gives hot, page 2 lucky, page 6 store, and 7 or more falls back to TAB_HOT.
     */
    fun findCategoryIndex(pageIndex: Int): Int {
        for (category in 0 until TAB_COUNT) {
            if (pageIndex < totalPages[category]) {
                return category
            }
        }
        return TAB_HOT
    }

    fun hideStoreBadge() {
        binding.storeBadge.visibility = GONE
    }

    /**
     * (size - 1) / PAGE_SIZE + 1 rounds up and gives an empty list one page, since -1 / 8
     * truncates to 0: 0 gifts give 1 page, 8 give 1, 9 give 2.
     */
    fun initCategoryCounts() {
        if (cache.GiftCache.storeGifts == null) {
            cache.GiftCache.storeGifts = ArrayList()
        }
        pageCount = IntArray(TAB_COUNT)
        pageCount[TAB_HOT] =
            (cache.GiftCache.hotGifts.size - 1) / PAGE_SIZE + 1
        pageCount[TAB_LUCKY] =
            (cache.GiftCache.luckyGifts.size - 1) / PAGE_SIZE + 1
        pageCount[TAB_CONCH] =
            (cache.GiftCache.conchGifts.size - 1) / PAGE_SIZE + 1
        // The exclusive count adds the number of exclusiveGiftMsgs entries to the cached exclusive
        // gifts: 6 cached plus 3 entries gives (9 - 1) / 8 + 1 = 2 pages.
        val size = if (exclusiveGiftMsgs?.isNotEmpty() == true) exclusiveGiftMsgs!!.size else 0
        pageCount[TAB_EXCLUSIVE] =
            (cache.GiftCache.exclusiveGifts.size + size - 1) / PAGE_SIZE + 1
        pageCount[TAB_LUXURY] =
            (cache.GiftCache.luxuryGifts.size - 1) / PAGE_SIZE + 1
        pageCount[TAB_STORE] =
            (cache.GiftCache.storeGifts!!.size - 1) / PAGE_SIZE + 1
        pages.clear()
        // Appends pages category by category, so their indexes line up with totalPages and the tab
        // tags.
        for (category in 0 until TAB_COUNT) {
            for (i in 0 until pageCount[category]) {
                val page = PageData()
                val gifts = when (category) {
                    TAB_HOT -> cache.GiftCache.hotGifts
                    TAB_LUCKY -> cache.GiftCache.luckyGifts
                    TAB_CONCH -> cache.GiftCache.conchGifts
                    TAB_EXCLUSIVE -> {
                        // A null or empty exclusiveGiftMsgs leaves the exclusive list as it is.
                        if (exclusiveGiftMsgs.isNullOrEmpty()) {
                            cache.GiftCache.exclusiveGifts
                        } else {
                            // Copies the cached exclusive list, then puts at its front each
                            // allGifts entry of giftCategoryType 0 whose id equals an entry (each
                            // entry must parse as an Int). Inserting at index 0 reverses the
                            // order: matches A then B end up as B, A, then the cached gifts.
                            val sortedGifts = ArrayList(
                                cache.GiftCache.exclusiveGifts
                            )
                            for (gift in cache.GiftCache.allGifts) {
                                for (id in exclusiveGiftMsgs!!) {
                                    if (gift.giftCategoryType == 0 && gift.giftId == id.toInt()) {
                                        sortedGifts.add(0, gift)
                                    }
                                }
                            }
                            sortedGifts
                        }
                    }
                    TAB_LUXURY -> cache.GiftCache.luxuryGifts
                    TAB_STORE -> cache.GiftCache.storeGifts!!
                    else -> ArrayList()
                }
                val pageGifts = ArrayList<GiftInfo>()
                // Takes the slice from i * 8 up to (i + 1) * 8, cut at the list end, so page 1 of
                // an 11-gift list holds gifts 8, 9 and 10.
                var j = i * PAGE_SIZE
                while (j < (i + 1) * PAGE_SIZE && j < gifts.size) {
                    pageGifts.add(gifts[j])
                    j++
                }
                page.gifts = pageGifts
                page.category = category
                pages.add(page)
            }
        }
    }

    /**
     * Without count, store pages get no fragment, so the fragment list can be shorter than pages;
     * the adapter is built once, and later calls hand it the new lists through updateData.
     */
    fun refreshPages() {
        fragments.clear()
        for (pageIndex in pages.indices) {
            if (pages[pageIndex].category == TAB_STORE && roomInfo!!.count <= 0) {
                continue
            }
            val fragment = GiftFragment()
            val args = Bundle()
            // pos is the page's index in pages, not its place among the fragments.
            args.putParcelableArrayList("gifts", pages[pageIndex].gifts)
            args.putInt("pos", pageIndex)
            fragment.arguments = args
            fragments.add(fragment)
        }
        if (giftPagerAdapter == null) {
            giftPagerAdapter = GiftPagerAdapter(context, fragmentManager, fragments, pages)
            DebugLog.log("" + fragments.size + "," + pages.size)
            binding.viewPager.adapter = giftPagerAdapter
        } else {
            giftPagerAdapter!!.updateData(pages, fragments)
        }
        // Applies the saved page, tab focus, strip binding and strip visibility again after the
        // adapter data changes.
        binding.viewPager.currentItem = currentPageIndex
        setTabFocus(findCategoryIndex(currentPageIndex))
        binding.tabStrip.setViewPager(binding.viewPager)
        updateTabVisibility()
    }

    /**
     * Shows the store badge only while store_package is on and store_point is still false, then
     * sets store_point so the check fails next time.
     */
    fun initTabTags() {
        val featureToggle = FeatureToggle.getInstance()
        if (!featureToggle.getBoolean("store_point")
            && featureToggle.getBoolean("store_package")
        ) {
            binding.storeBadge.visibility = VISIBLE
            featureToggle.put("store_point", true)
        }

        // Running sums: page counts [2,1,1,1,1,1] give totals [2,3,4,5,6,7], and each tab's tag is
        // the total before it, its first page: hot 0, lucky 2, conch 3, exclusive 4, luxury 5,
        // store 6.
        totalPages = IntArray(TAB_COUNT)
        var total = 0
        for (category in 0 until TAB_COUNT) {
            total += pageCount[category]
            totalPages[category] = total
            Logger.i("Tag[$category]: $total")
        }
        binding.tabHot.tag = 0
        binding.tabLucky.tag = totalPages[TAB_HOT]
        binding.tabConch.tag = totalPages[TAB_LUCKY]
        binding.tabExclusive.tag = totalPages[TAB_CONCH]
        binding.tabLuxury.tag = totalPages[TAB_EXCLUSIVE]
        binding.tvStore.tag = totalPages[TAB_LUXURY]
    }

    val isStoreTab: Boolean
        get() {
            val categoryIndex = findCategoryIndex(
                currentPageIndex
            )
            return categoryIndex == TAB_STORE
        }

    /**
     * Always sets the button to send; when the page actually changes, the pager's onPageSelected
     * call sets it again by category.
     */
    fun selectPage(page: Int) {
        setSendButtonToSend()
        currentPageIndex = page
        binding.viewPager.currentItem = page
    }

    fun selectPageForTag(view: View) {
        val page = view.tag as Int
        selectPage(page)
    }

    /**
     * category must be 0 to 4, as tabs holds only the five category views; with lucky starting at
     * page 2, offset 10 selects 2 + 10 / 8 = 3.
     */
    fun selectPageByOffset(category: Int, offset: Int) {
        val page = tabs[category].tag as Int
        selectPage(page + offset / PAGE_SIZE)
    }

    /**
     * Every host signal goes through here; messageSender comes from setup and is used with !!.
     */
    fun sendMessage(what: Int, arg1: Int, obj: Any?) {
        val msg = Message()
        msg.what = what
        msg.arg1 = arg1
        msg.obj = obj
        messageSender!!.onSendMsg(msg)
    }

    /**
     * The strip keeps visible only children inside the current category's range, [0,
     * totalPages[0]) for hot and [totalPages[c - 1], totalPages[c]) otherwise; it stops at the
     * first index with no child.
     */
    fun updateTabVisibility() {
        val category = findCategoryIndex(
            currentPageIndex
        )
        Logger.i("currentPageIndex: $currentPageIndex, categoryIndex: $category")
        for (index in 0 until totalPages[TAB_STORE]) {
            val view = binding.tabStrip.getChildAt(index) ?: return
            if (category == TAB_HOT) {
                if (index < totalPages[category]) {
                    view.visibility = VISIBLE
                } else {
                    view.visibility = GONE
                }
            } else {
                if (index >= totalPages[category - 1] && index < totalPages[category]) {
                    view.visibility = VISIBLE
                } else {
                    view.visibility = GONE
                }
            }
        }
    }

    /**
     * Message 1013 carries the button label; a non-empty currentSendButtonText takes the place of
     * the default send string.
     */
    fun setSendButtonToSend() {
        val text = if (TextUtils.isEmpty(
                currentSendButtonText
            )
        ) context.getString(R.string.imi_gift_send) else currentSendButtonText!!
        sendMessage(1013, 0, text)
    }

    /**
     * Same as setSendButtonToSend, with the default use string.
     */
    fun setSendButtonToUse() {
        val text = if (TextUtils.isEmpty(
                currentSendButtonText
            )
        ) context.getString(R.string.imi_gift_use) else currentSendButtonText!!
        sendMessage(1013, 0, text)
    }

    fun setCurrentSendButtonText(text: String?) {
        currentSendButtonText = text
    }

    /**
     * Stores the counter, and if the current page is a store page, count is positive and the
     * counter is zero, sends the store list request at once and bumps it.
     */
    fun setReqGiftStoreTimes(reqGiftStoreTimes: Int) {
        this.reqGiftStoreTimes = reqGiftStoreTimes
        if (findCategoryIndex(
                currentPageIndex
            ) == TAB_STORE && roomInfo!!.count > 0
        ) {
            if (this.reqGiftStoreTimes == 0) {
                this.reqGiftStoreTimes++
                sendMessage(1015, 0, null)
            }
        }
    }

    /**
     * Takes the sent amount off the matching store gift: the selected number, times the selected
     * times and times liansongTime when each is above zero, floored at zero. 10 in store, 3
     * selected, times 2 and no liansongTime leaves 4.
     */
    fun onGiftSent(msg: Message) {
        var sendGiftInfo: SendGiftInfo? = null
        sendGiftInfo = msg.data.get("sendGiftInfo") as SendGiftInfo? ?: return
        val giftId = sendGiftInfo.currentGift.giftId
        val giftList = cache.GiftCache.storeGifts ?: return
        val size = giftList.size
        // Stays -1 when no store gift has the sent id, and that value still goes to the fragment.
        var privilegeNum = -1
        for (i in 0 until size) {
            if (giftList[i].giftId == giftId) {
                var i1 = sendGiftInfo.currentSelectedNum.toInt()
                val i2 = sendGiftInfo.currentSelectedTimes.toInt()
                if (i2 > 0) {
                    i1 *= i2
                }
                if (sendGiftInfo.liansongTime > 0) {
                    i1 *= sendGiftInfo.liansongTime
                }
                privilegeNum = giftList[i].storeNum - i1
                if (privilegeNum < 0) {
                    privilegeNum = 0
                }
                giftList[i].storeNum = privilegeNum
                break
            }
        }
        // Asks the adapter for the fragment at the sender's pageIndex and passes it the new count;
        // skipped for a negative index or an empty adapter.
        val pageIndex = sendGiftInfo.pageIndex
        val fragmentState = binding.viewPager.adapter
        if (pageIndex >= 0 && fragmentState != null && fragmentState.count > 0) {
            val giftFragment = fragmentState.instantiateItem(
                binding.viewPager, pageIndex
            ) as GiftFragment?
            giftFragment!!.updateStoreNum(privilegeNum)
        }
    }

    /**
     * Category indexes in tab order, the number of categories and the number of gifts per page.
     */
    companion object {
        const val TAB_HOT = 0
        const val TAB_LUCKY = 1
        const val TAB_CONCH = 2
        const val TAB_EXCLUSIVE = 3
        const val TAB_LUXURY = 4
        const val TAB_STORE = 5
        const val TAB_COUNT = 6
        const val PAGE_SIZE = 8
    }
}
