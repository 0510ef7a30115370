/*
 * Shows a paged history of family donations and lets the user donate one of two items. The view
 * model does the fetching and donating and reports back through an observed event stream. Paging
 * state lives in pageNumber: refresh resets it to 1, load-more increments it, and each change
 * triggers a fetch for that page. When a list event arrives, page 1 replaces the rows and later
 * pages append to them. A donation outcome either opens a result dialog or shows a toast.
 */
package com.welvidor.natives.ivp.family

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.SimpleAdapter
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.IvpCommonActivityFamilyDonateHistoryBinding
import com.welvidor.natives.ivp.sdk.R.style
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.family.FamilyDonateViewModel
import com.welvidor.natives.ivp.common.widget.XListView.IXListViewListener
import util.showToast

@AndroidEntryPoint
class IvpFamilyDonateActivity : Hilt_IvpFamilyDonateActivity(),
    View.OnClickListener,
    IXListViewListener {

    private val viewModel by viewModels<FamilyDonateViewModel>()

    /**
     * The adapter holds this same instance, so rows are changed in place and then announced with
     * notifyDataSetChanged rather than by assigning a new list.
     */
    val historyList = ArrayList<Map<String, String>>()
    private lateinit var historyAdapter: SimpleAdapter
    /**
     * Page requested by the next fetch; it starts at 1, and page 1 is the only value that clears
     * the existing rows.
     */
    var pageNumber = 1

    lateinit var binding: IvpCommonActivityFamilyDonateHistoryBinding

    override fun setContentViewByBinding() {
        val root = layoutInflater.inflate(
            R.layout.ivp_common_activity_family_donate_history,
            null,
            false
        )

        binding = IvpCommonActivityFamilyDonateHistoryBinding.bind(root)

        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.events.observe(this) { handleState(it) }

        // Keys and ids pair by position, so "history_text" fills the item text view and
        // "history_time" fills the time view.
        val saveFromId = intArrayOf(R.id.history_item_textview, R.id.history_item_time_tv)
        val saveFromKey = arrayOf("history_text", "history_time")
        historyAdapter = SimpleAdapter(
            this,
            historyList,
            R.layout.ivp_common_item_donate_history_item,
            saveFromKey,
            saveFromId
        )
        binding.donateHistoryLv.adapter = historyAdapter
        // While the adapter has no rows, the empty-state text view is shown in place of the list.
        binding.donateHistoryLv.setEmptyView(binding.emptyDonateHistoryTv)
        binding.donateHistoryLv.setXListViewListener(this)
        binding.donateHistoryLv.setPullLoadEnable(true)
        binding.donateHistoryLv.setPullRefreshEnable(true)

        binding.donateLandDeedBtn.setOnClickListener(this)
        binding.donateGoldBtn.setOnClickListener(this)

        loadHistory()
    }

    private fun loadHistory() {
        viewModel.fetchHistory(pageNumber)
    }

    override fun onRefresh() {
        pageNumber = 1
        loadHistory()
    }

    override fun onLoadMore() {
        // Incremented before the fetch, so the first load-more after a refresh requests page 2.
        pageNumber++
        loadHistory()
    }

    override fun onClick(v: View) {
        // item ids: 1811 for gold, 1810 for land deed
        if (v.id == R.id.donate_gold_btn) {
            viewModel.donate(1811)
        } else if (v.id == R.id.donate_land_deed_btn) {
            viewModel.donate(1810)
        }
    }

    private fun handleState(state: DonateEvent) {
        when (state) {
            is DonateEvent.DonateList -> {
                // Both the pull-to-refresh and the load-more states end before the list changes.
                binding.donateHistoryLv.stopRefresh()
                binding.donateHistoryLv.stopLoadMore()
                // After a refresh pageNumber is 1 and the old rows are dropped; after two
                // load-mores it is 3 and the new items are appended after the existing ones.
                if (pageNumber == 1) {
                    historyList.clear()
                }
                for (item in state.list) {
                    // The argument order (nickname, gift name, count, points) matches the
                    // placeholders in the format resource.
                    val text = getString(R.string.imi_donate_log_text, item.userNickname,
                        item.giftName.resolveString(this), item.giftNum, item.point)
                    // These keys must match saveFromKey, or the adapter leaves the item views
                    // empty.
                    historyList.add(mapOf("history_text" to text, "history_time" to item.addTime))
                }
                historyAdapter.notifyDataSetChanged()
            }
            is DonateEvent.DonateSuccess -> showDonateResultDialog(state.giftSn)
            is DonateEvent.DonateStoreInsufficient -> showToast(R.string.imi_donate_empty_goods)
        }
    }

    /**
     * Only result 0 and 1811 get a specific background; any other value keeps the layout's own
     * background. Touches outside the dialog do not dismiss it, so the OK button closes it.
     */
    fun showDonateResultDialog(value: Int) {
        val dialog = Dialog(this, style.imi_dialog)
        val view = View.inflate(this, R.layout.ivp_common_dlg_donate_gift_success_dlg, null)
        // background picked by the result code
        when (value) {
            0 -> {
                view.setBackgroundResource(R.drawable.ivp_common_family_donate_goods_not_enough_dlg_bg)
            }
            1811 -> {
                view.setBackgroundResource(R.drawable.ivp_common_family_donate_gold_dlg_bg)
            }
        }
        view.findViewById<View>(R.id.donate_ok_btn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
