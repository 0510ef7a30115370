/*
 * Shows a list of conch packages and lets the user buy one: tapping a package passes its packageId
 * to the view model, whose buy results and toast texts are observed here. A successful buy posts
 * an ExchangeConchEvent on the default EventBus carrying the new conch and gold amounts;
 * insufficient balance posts one with exchangeSuccess false. The list view must be looked up
 * before the adapter is set.
 */
package com.welvidor.natives.ivp.common.pay

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.event.ExchangeConchEvent
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * 贝壳兑换页面
 */
@AndroidEntryPoint
class ConchExchangeFragment : Hilt_ConchExchangeFragment() {

    private val viewModel by viewModels<ConchExchangeViewModel>()
    private lateinit var packageList: RecyclerView

    override fun getLayoutId() = R.layout.fragment_conch_exchange

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        // packageList is lateinit, so this lookup must come before setupAdapter, which reads it.
        packageList = contentView.findViewById(R.id.package_list)


        setupAdapter()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they follow the view's lifetime
        // rather than the fragment's.
        viewModel.buyResult.observe(viewLifecycleOwner, ::onBuyResult)
        viewModel.toast.observe(viewLifecycleOwner, ::showToast)
    }

    private fun onBuyResult(result: BuyConchPackageResult) {
        when (result) {
            is BuyConchPackageResult.Success -> {
                EventBus.getDefault().post(
                    ExchangeConchEvent().apply {
                        exchangeSuccess = true
                        conchAmount = result.balance.conchAmount
                        goldAmount = result.balance.goldAmount
                    }
                )
            }
            is BuyConchPackageResult.InsufficientBalance -> {
                // The failure event carries no amounts; only exchangeSuccess is set.
                EventBus.getDefault().post(ExchangeConchEvent().apply {
                    exchangeSuccess = false
                })
            }
        }
    }

    private fun showToast(text: UiText) {
        // requireContext throws if the fragment is no longer attached.
        ToastUtil.showShortIfNotEmpty(text.asString(requireContext()))
    }

    private fun setupAdapter() {
        val adapter = ConchExchangeAdapter(
            buy = ::onPackageClick
        )
        packageList.setAdapter(adapter)
    }

    private fun onPackageClick(item: ConchExchangeModel) {
        // Only the package's id goes to the view model.
        viewModel.buyPackage(item.packageId)
    }
}
