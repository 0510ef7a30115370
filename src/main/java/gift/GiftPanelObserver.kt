/*
 * Reacts to values delivered to the gift panel fragment, with each instance choosing its behaviour
 * from the mode fixed at construction. Mode 0 builds the paged gift grid and its tab indicator on
 * first delivery, and refreshes them on later ones, from a category-to-pages map. It then turns
 * any pending navigation gift id into a SelectedGift on the view model. Mode 11 reacts to that
 * selection by scrolling the pager. Modes 7 and 8 also serve as indicator callbacks created here,
 * so tab and page events come back through this class. Most modes use host.binding!!, so they must
 * run only while the fragment's view exists.
 */
package gift

import android.support.v4.media.LiveRoomUtils as a_2
import android.view.View
import app.callback.CallbackHub
import app.emotion.MultiPageAdapterGift
import app.lazy2.OneShot
import app.love.IndexedClickListener
import app.ui.AlertDialogBuilder
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.chatroom.entity.actionString
import com.welvidor.natives.ivp.sdk.R

/**
 * mode selects the branch of invoke; a mode with no branch makes invoke do nothing, and pp is cast
 * per branch, so a value of the wrong type throws ClassCastException.
 */
class GiftPanelObserver(val host: GiftPanelFragment, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(pp: Any?) {
        when (mode) {
            0 -> {
                // A null map skips the whole branch, including the navigation lookup below, so
                // navGiftId stays pending until a non-null map arrives.
                pp ?: return
                @Suppress("UNCHECKED_CAST")
                val map = pp as HashMap<Int, List<GiftInfo>>
                CallbackHub.logInfo()
                val dataSource = host.giftPagerAdapter
                // No adapter yet means first delivery: pager, indicator and tab listeners are
                // wired once here; later maps take the else branch.
                if (dataSource == null) {
                    with(host.binding!!) {
                        // The position of each view in this list is the tab index given to the
                        // indicator and to IndexedClickListener below.
                        val tabs = listOf(tvGifthot, tvGiftlucky, tvGiftConch, tvGiftExclusive, tvGiftluxury, tvStore)
                        vpGift.adapter = MultiPageAdapterGift(host, map as HashMap<Int, List<List<*>>>).also { host.giftPagerAdapter = it }
                        indicatorGift.setup(
                            vpGift,
                            host.viewModel.allGifts.value?.let { a_2.buildIndexRanges(it as HashMap<Int, List<*>>) } ?: emptyList(),
                            tabs
                        )

                        // Tab selections reach mode 7 and page changes reach mode 8 of new
                        // observers on the same host.
                        indicatorGift.onTabSelected = GiftPanelObserver(host, 7)
                        indicatorGift.onPageSelected = GiftPanelObserver(host, 8)

                        // selectedCategory holds the last page position written by mode 8, so the
                        // pager reopens on that page.
                        var position: Int = host.viewModel.selectedCategory
                        // Only an index above zero counts as a requested category; the first value
                        // of its range becomes the start page, and an index past the ranges
                        // throws.
                        if (host.navCategoryIndex > 0) {
                            host.viewModel.clearSelection()
                            position = (host.viewModel.allGifts.value?.let { a_2.buildIndexRanges(it as HashMap<Int, List<*>>) }
                                ?: emptyList())[host.navCategoryIndex].first
                        }
                        CallbackHub.logInfo()
                        vpGift.setCurrentItem(position, false)
                        // Reset to -1 so the category request is applied once.
                        host.navCategoryIndex = -1
                        for ((index, tab) in tabs.withIndex()) {
                            tab.setOnClickListener(IndexedClickListener(host, index, 7))
                        }
                    }
                } else {
                    // Pages are rebuilt only when countAllItems differs between the new map and
                    // the adapter's payload; an equal count keeps the current pages.
                    val pageCount = a_2.countAllItems(map as HashMap<Int, List<List<*>>>)
                    if (a_2.countAllItems(dataSource.payload) != pageCount) {
                        dataSource.items.clear()
                        dataSource.items.addAll(MultiPageAdapterGift.buildGiftList(map as HashMap<Int, List<List<*>>>))
                        dataSource.notifyDataSetChanged()
                        with(host.binding!!) {
                            indicatorGift.setRanges(a_2.buildIndexRanges(map as HashMap<Int, List<*>>))
                            val giftCount = map.values.sumOf { it.size }
                            CallbackHub.logInfo()
                            // giftCount is the total number of inner lists across categories; if
                            // the stored position is at or past it, the pager jumps to the last
                            // page, pageCount - 1.
                            if (host.viewModel.selectedCategory >= giftCount) {
                                vpGift.setCurrentItem(pageCount - 1, false)
                            }
                        }
                    }
                }
                // A positive navGiftId is a pending request to select one gift.
                if (host.navGiftId > 0) {
                    val viewModel = host.viewModel
                    val giftId = host.navGiftId
                    @Suppress("UNCHECKED_CAST")
                    val allGifts = viewModel.allGifts.value as HashMap<Int, List<List<GiftInfo>>>?
                    if (allGifts != null) {
                        // Select the requested gift and remember the page it sits on
                        var pageIndex = 0
                        // pageIndex counts inner lists across all categories in the map's
                        // iteration order. Example: if the first entry has 2 lists and the gift
                        // sits at index 3 of the second entry's first list, pageIndex is 2 and
                        // index is 3.
                        search@ for (entry in allGifts.entries) {
                            for (list in entry.value) {
                                val index = list.indexOfFirst { it.giftId == giftId }
                                if (index != -1) {
                                    // navigation = true makes mode 11 scroll vpGift to pageIndex;
                                    // defaultSelected = false lets it fill the banner.
                                    viewModel.currentUserLive.value =
                                        SelectedGift(
                                            list[index], defaultSelected = false,
                                            navigation = true, index, pageIndex, entry.key
                                        )
                                    
                                    break@search
                                }
                                pageIndex++
                            }
                        }
                    }
                    // Cleared even when the gift is not found or allGifts is null, so the request
                    // is never retried.
                    host.navGiftId = -1
                }
            }

            1 -> {
                // Only true shows the toast; the live value is then set back to false so it is not
                // shown again.
                if (pp as Boolean) {
                    ToastUtils.showToast(R.string.imi_godwealth)
                    host.viewModel.godWealthLive.value = false
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val value = pp as Int
                // Zero or negative counts leave the previous text in place.
                if (value > 0) with(host.binding!!) {
                    tvGiftNum.text = value.toString()
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val value = pp as Int
                if (value > 0) with(host.binding!!) {
                    // The count is shown with a literal suffix appended.
                    sendTimes.text = "${value}次"
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val p = pp as Boolean
                // true hides the send button and passes false to updateSelectedState; false does
                // the reverse.
                host.binding!!.btnSendGift.visibility = if (p) View.GONE else View.VISIBLE
                val viewModel = host.viewModel
                CallbackHub.logInfo()
                viewModel.updateSelectedState(!p)
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val p = (pp as OneShot<Boolean>).take()
                // A null from take() ends here, and false shows nothing.
                if (p ?: return) {
                    val context = host.requireContext()
                    with(AlertDialogBuilder(context)) {
                        canceledOnTouchOutside = false
                        setTitle(R.string.imi_const_tip_tip)
                        message = context.getText(R.string.imi_gift_quick_message)
                        // Listener mode 0 handles the confirm button and mode 1 the cancel button.
                        setPositiveButton(
                            R.string.imi_common_button_ok,
                            DialogClickListener(host, 0)
                        )
                        setNegativeButton(
                            R.string.imi_common_button_cancel,
                            DialogClickListener(host, 1)
                        )
                        create().show()
                    }
                }
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val currency = pp as Int

                // currencyType is updated before showBalance is called with the current balance
                // state.
                host.currencyType = currency
                host.showBalance(host.viewModel.balanceState.value)
                // Currency type 2 gets the exchange label and click mode 12; any other type gets
                // the charge label and mode 13.
                if (currency == 2) {
                    host.binding!!.btnLiveGiftAdd.setText(R.string.imi_exchange)
                    host.binding!!.rechargeClickGroup.setOnClickListener(GiftPanelClickListener(host, 12))
                } else {
                    host.binding!!.btnLiveGiftAdd.setText(R.string.imi_common_button_charge)
                    host.binding!!.rechargeClickGroup.setOnClickListener(GiftPanelClickListener(host, 13))
                }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val pagePos = pp as Int
                val viewModel = host.viewModel
                CallbackHub.logInfo()
                // Stored page position is what mode 0 later restores or bounds-checks.
                viewModel.selectedCategory = pagePos
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val pp = pp as Boolean
                host.binding!!.giftBannerView.setWeekCardVisibility(pp)
            }

            11 -> {
                // null clears the banner; otherwise the send button text always follows the
                // selection.
                val giftInfo = pp as SelectedGift?
                if (giftInfo == null) host.binding!!.giftBannerView.bindGiftInfo(null)
                else {
                    // Only selections made by navigation move the pager, using the page counted in
                    // mode 0.
                    if (giftInfo.navigation) {
                        giftInfo.pageIndex
                        CallbackHub.logInfo()
                        host.binding!!.vpGift.setCurrentItem(giftInfo.pageIndex, false)
                    }
                    host.binding!!.btnSendGift.text = giftInfo.actionString(host.requireContext())
                    // Default selections leave the banner unchanged.
                    if (giftInfo.defaultSelected.not()) host.binding!!.giftBannerView.bindGiftInfo(giftInfo.giftInfo)
                }
            }

            // The receiver label shows the short name of the GiftUserInfo delivered.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                host.binding!!.currentReceiver.text = (pp as GiftUserInfo).shortName
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val pp = pp as Boolean
                // Same one-time pattern as mode 1: toast on true, then reset the live value to
                // false.
                if (pp) {
                    ToastUtils.showToast(R.string.toast_use_ray_stone)
                    host.viewModel.rayStoneLive.value = false
                }
            }
        }
    }


}
