/*
 * Shows the family mall's goods list with an HTML-formatted buying tip above it. The view model
 * loads the goods information and reports it through an observed event stream. Each GoodsInfo
 * event passes its goods to the list adapter, and a null event changes nothing. The observer is
 * registered in onCreate before the fetch call.
 */
package com.welvidor.natives.ivp.family

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.IvpCommonActivityFamilyDonateMallBinding
import com.welvidor.natives.ivp.sdk.R.string
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.family.FamilyMallViewModel
import app.family.ItemListAdapter
import app.ui2.CommonUtils

@AndroidEntryPoint
class IvpFamilyMallActivity : Hilt_IvpFamilyMallActivity() {

    val viewModel by viewModels<FamilyMallViewModel>()

    lateinit var binding: IvpCommonActivityFamilyDonateMallBinding
    private lateinit var mallAdapter: ItemListAdapter

    override fun setContentViewByBinding() {
        val root = layoutInflater.inflate(
            R.layout.ivp_common_activity_family_donate_mall,
            null,
            false
        )
        this.binding = IvpCommonActivityFamilyDonateMallBinding.bind(root)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.events.observe(this) { handleState(it) }

        setTitle(string.imi_family_mall)
        val tipsText = findViewById<TextView>(R.id.donate_buying_tips)
        // The tip resource is rendered as HTML, so any markup in it shows as styled text rather
        // than as raw tags.
        tipsText.text = CommonUtils.fromHtmlCompat(getString(string.imi_donate_buying_tips))
        mallAdapter = ItemListAdapter(this@IvpFamilyMallActivity)
        binding.donateGoodsListView.adapter = mallAdapter
        // Results come back through events, not as a return value.
        viewModel.fetchGoodsInfo()
    }

    private fun handleState(state: FamilyMallEvent?) {
        when (state) {
            is FamilyMallEvent.GoodsInfo -> {
                // Runs for every GoodsInfo event, so each later event hands its own goods list to
                // the adapter in the same way as the first.
                mallAdapter.resetData(state.info.goods)
            }
            // A null event is ignored and leaves the list as it was.
            null -> {}
        }
    }
}
