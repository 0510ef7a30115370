package gift

import android.support.v4.media.a_2
import android.text.InputFilter
import android.view.View
import app.callback.CallbackHub
import app.emotion.MultiPageAdapter
import app.emotion.MultiPageAdapterGift
import app.lazy2.OneShot
import app.love.IndexedClickListener
import app.ui.AlertDialogBuilder
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.chatroom.entity.actionString
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R
import gift2.CountUnit
import gift2.GiftCountInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One observer class serves many LiveData streams, and `mode` picks the branch. Each mode casts
 * `pp` to its own payload type, so pairing a mode with the wrong stream throws a
 * ClassCastException.
 */
class GiftPanelObserver(val host: GiftPanelFragment, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(pp: Any?) {
        when (mode) {
            0 -> {
                pp ?: return
                @Suppress("UNCHECKED_CAST")
                val map = pp as HashMap<Int, List<GiftInfo>>
                CallbackHub.logInfo()
                val dataSource = host.dataSource
                // The first delivery builds the adapter, tabs and listeners. Later deliveries only
                // refresh the data, and only when the page count has changed.
                if (dataSource == null) {
                    with(host.binding!!) {
                        val tabs = listOf(tvGifthot, tvGiftlucky, tvGiftConch, tvGiftExclusive, tvGiftluxury, tvStore)
                        vpGift.adapter = MultiPageAdapterGift(host, map as HashMap<Int, List<List<*>>>).also { host.dataSource = it }
                        indicatorGift.setViewPager(
                            vpGift,
                            host.viewModel.giftStoreLive.value?.let { a_2.k0(it) } ?: emptyList(),
                            tabs
                        )

                        // Tab selection reuses mode 7, so the value handed to the tab callback is
                        // treated as the currency type.
                        indicatorGift.onTabSelected = GiftPanelObserver(host, 7)
                        indicatorGift.onPageSelected = GiftPanelObserver(host, 8)

                        var position: Int = host.viewModel.selectedCategory
                        // A category index of 0 never triggers navigation. The index is used
                        // directly on the range list, so an out-of-range value throws.
                        if (host.navCategoryIndex > 0) {
                            host.viewModel.clearSelection()
                            position = (host.viewModel.giftStoreLive.value?.let { a_2.k0(it) }
                                ?: emptyList())[host.navCategoryIndex].index
                        }
                        CallbackHub.logInfo()
                        vpGift.setCurrentItem(position, false)
                        // Resetting the index makes the category navigation apply only once.
                        host.navCategoryIndex = -1
                        for ((index, tab) in tabs.withIndex()) {
                            tab.setOnClickListener(IndexedClickListener(host, index, 7))
                        }
                    }
                } else {
                    val pageCount = a_2.a0(map)
                    // Pages are rebuilt only when the page count differs. Content that changes
                    // while the count stays the same is not pushed to the adapter here.
                    if (a_2.a0(dataSource.payload) != pageCount) {
                        dataSource.items.clear()
                        dataSource.items.addAll(MultiPageAdapter.buildGiftList(map))
                        dataSource.notifyDataSetChanged()
                        with(host.binding!!) {
                            tabIndicator.rangeList = a_2.k0(map)
                            val giftCount = map.values.sumOf { it.size }
                            CallbackHub.logInfo()
                            // When the stored selection is at or past `giftCount`, the pager jumps
                            // to the last page.
                            if (host.viewModel.selectedCategory >= giftCount) {
                                vpGift.setCurrentItem(pageCount - 1, false)
                            }
                        }
                    }
                }
                if (host.navGiftId > 0) {
                    val viewModel = host.viewModel
                    val giftId = host.navGiftId
                    val allGifts = viewModel.allGiftsLive.value
                    if (allGifts != null) {
                        // Select the requested gift and remember the page it sits on
                        var pageIndex = 0
                        // `pageIndex` counts every inner list across all entries, so it is a
                        // global page number. The labelled break stops both loops at the first
                        // match.
                        search@ for (entry in allGifts.entries) {
                            for (list in entry.value) {
                                val index = list.indexOfFirst { it.giftId == giftId }
                                if (index != -1) {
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
                    // The gift id is cleared even when `allGifts` is null or the gift is not
                    // found, so the navigation is attempted once.
                    host.navGiftId = -1
                }
            }

            1 -> {
                if (pp as Boolean) {
                    ToastUtils.showToast(R.string.imi_godwealth)
                    // Clearing the flag keeps the toast from showing again on the next delivery.
                    host.viewModel.godWealthLive.value = false
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val countInfo = pp as GiftCountInfo?
                CallbackHub.logInfo()
                if (countInfo == null) {
                    with(host.binding!!) {
                        editGiftNumLayout.visibility = View.GONE
                        giftNumEditor.setText(host.getString(ResourceR.string.empty_string))
                    }
                } else {
                    val value = countInfo.unit.value
                    with(host.binding!!) {
                        editGiftNumLayout.visibility = View.VISIBLE
                        // This caps the number of digits, not the value. For example, a maximum of
                        // 500 still lets "999" be typed.
                        giftNumEditor.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value.toString().length))
                        giftNumEditor.hint = when (countInfo.unit) {
                            CountUnit.COUNT -> "此处输入礼物数量，至多"
                            CountUnit.COMBO -> "此处输入送礼物次数，至多"
                        } + value
                    }
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val value = pp as Int
                if (value > 0) with(host.binding!!) {
                    tvGiftNum.text = value.toString()
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val value = pp as Int
                if (value > 0) with(host.binding!!) {
                    sendTimes.text = "${value}次"
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val p = pp as Boolean
                host.binding!!.btnSendGift.visibility = if (p) View.GONE else View.VISIBLE
                val viewModel = host.viewModel
                CallbackHub.logInfo()
                viewModel.updateSelectedState(!p)
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val p = (pp as OneShot<Boolean>).take()
                // A null from `take()` leaves the branch without showing a dialog.
                if (p ?: return) {
                    val context = host.requireContext()
                    with(AlertDialogBuilder(context)) {
                        canceledOnTouchOutside = false
                        setTitle(R.string.imi_const_tip_tip)
                        message = context.getText(R.string.imi_gift_quick_message)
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

                host.currencyType = currency
                host.showBalance(host.viewModel.balanceState.balance.value)
                // Currency 2 switches the button to exchange; any other value switches it to
                // recharge.
                if (currency == 2) {
                    host.binding!!.rechargeText.setText(R.string.imi_exchange)
                    host.binding!!.rechargeLayout.setOnClickListener(GiftPanelClickListener(host, 12))
                } else {
                    host.binding!!.rechargeText.setText(R.string.imi_common_button_charge)
                    host.binding!!.rechargeLayout.setOnClickListener(GiftPanelClickListener(host, 13))
                }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val pagePos = pp as Int
                val viewModel = host.viewModel
                CallbackHub.logInfo()
                viewModel.selectedCategory = pagePos
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val pp = pp as Boolean
                CallbackHub.logInfo()
                if (pp) {
                    if (host.quickMode) {
                        host.binding!!.quickSendView.visibility = View.VISIBLE
                    }
                } else {
                    host.binding!!.quickSendView.visibility = View.GONE
                    // Passing null removes every pending callback and message on `mainHandler`,
                    // not only those for quick send.
                    host.mainHandler.removeCallbacksAndMessages(null)
                }
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val pp = pp as Boolean
                host.binding!!.giftBannerView.setWeekCardVisibility(pp)
            }

            11 -> {
                val giftInfo = pp as SelectedGift?
                if (giftInfo == null) host.binding!!.giftBannerView.bindGiftInfo(null)
                else {
                    // Only a selection made by navigation moves the pager to the gift's page.
                    if (giftInfo.navigation) {
                        giftInfo.pageIndex
                        CallbackHub.logInfo()
                        host.binding!!.vpGift.setCurrentItem(giftInfo.pageIndex, false)
                    }
                    host.binding!!.btnSendGift.text = giftInfo.actionString(host.requireContext())
                    // A default selection does not change the banner.
                    if (giftInfo.defaultSelected.not()) host.binding!!.giftBannerView.bindGiftInfo(giftInfo.giftInfo)
                }
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                host.binding!!.currentReceiver.text = (pp as GiftUserInfo).shortName
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val time = pp as Long
                if (time > 0) {
                    host.binding!!.countdownText.visibility = View.GONE
                    host.binding!!.remainingTimeText.visibility = View.VISIBLE
                    // The pair holds (seconds, minutes), and the text is written minutes first.
                    // For example, 125 gives "02:05". Minutes above 99 print three digits.
                    with(time % 60 to (time - time % 60) / 60) {
                        host.binding!!.remainingTimeText.text = StringBuilder().apply {
                            // A leading zero pads single-digit values to two characters.
                            if (second.toString().length == 1) append('0')
                            append(second).append(':')
                            if (first.toString().length == 1) append('0')
                            append(first)
                        }.toString()
                    }
                } else host.binding!!.remainingTimeText.visibility = View.GONE
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val pp = pp as Boolean
                if (pp) {
                    ToastUtils.showToast(R.string.toast_use_ray_stone)
                    host.viewModel.rayStoneLive.value = false
                }
            }

            else -> {
                // `time` is formatted as epoch milliseconds in the default time zone, so 90000
                // shows "01:30".
                val time = pp as Long
                if (time > 0) {
                    // While the mode 13 text is visible, this countdown stays hidden and is not
                    // updated.
                    if (host.binding!!.remainingTimeText.visibility != View.VISIBLE) {
                        host.binding!!.countdownText.visibility = View.VISIBLE
                        host.binding!!.countdownText.text =
                                SimpleDateFormat("mm:ss", Locale.getDefault()).format(Date().apply { setTime(time) })
                    }
                } else host.binding!!.countdownText.visibility = View.GONE
            }
        }
    }


}
