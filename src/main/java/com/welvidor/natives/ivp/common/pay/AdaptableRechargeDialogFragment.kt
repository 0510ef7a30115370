/*
 * Bottom-aligned recharge dialog that shows the gold balance, the payment methods and an optional
 * first-recharge pack header, and turns pay clicks into WeChat or Alipay payments. Clicks from
 * RechargeView go to RechargeViewModel, which emits either a WeChat request, sent through a lazily
 * created IWXAPI, or Alipay order info, paid through PayTask off the main thread with the result
 * passed back to the view model. EventBus subscriptions live from onCreateView to onDestroyView: a
 * recharge success clears the header and may mark a pending first-recharge success dialog, which
 * onResume shows once. Choosing a custom amount hides this dialog until an amount is applied.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.welvidor.natives.ivp.common.bean.event.RechargeSuccessEvent
import com.welvidor.natives.ivp.common.bean.event.SelectFirstRechargePackEvent
import com.welvidor.natives.ivp.common.util.LiveDialogUtil
import com.welvidor.natives.ivp.common.util.createWxApi
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogRechargeLightBinding
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil
import kotlin.math.max

@AndroidEntryPoint
internal class AdaptableRechargeDialogFragment : Hilt_AdaptableRechargeDialogFragment(),
    RechargeView.OnRechargeListener {

    /**
     * newInstance puts the optional custom amount into the arguments, and onAttach reads it back
     * into customAmount.
     */
    companion object {
        const val ARG_CUSTOM_AMOUNT = "custom_amount"

        fun newInstance(customAmount: Int? = null): AdaptableRechargeDialogFragment {
            return AdaptableRechargeDialogFragment().apply {
                arguments = bundleOf(ARG_CUSTOM_AMOUNT to customAmount)
            }
        }
    }

    private lateinit var binding: DialogRechargeLightBinding
    /**
     * Created on first use by getWxApi and detached in onDestroyView.
     */
    private var wxApi: IWXAPI? = null
    private lateinit var aliPayTask: PayTask
    private val rechargeViewModel by viewModels<RechargeViewModel>()
    private val rechargeInfoViewModel by viewModels<RechargeInfoViewModel>()
    private var firstRechargeHeader: FirstRechargeHeaderView? = null
    private var customAmount: Int? = null
    /**
     * Set only when a first-recharge success arrives while a pack is selected; onResume consumes
     * it together with selectedFirstRechargePack.
     */
    private var showFirstRechargeSuccess = false
    private var selectedFirstRechargePack: FirstRechargePackInfo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customAmount = arguments?.getInt(ARG_CUSTOM_AMOUNT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registering here and unregistering in onDestroyView means the subscribers, which touch
        // binding, only run while the view binding exists.
        EventBus.getDefault().register(this)
        binding = DialogRechargeLightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        wxApi?.detach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecharge(event: RechargeSuccessEvent) {
        binding.rechargeView.refresh()
        rechargeInfoViewModel.markRecharged()
        // Any successful recharge drops the first-recharge header.
        binding.headerContainer.removeAllViews()
        if (event.firstRecharge && selectedFirstRechargePack != null) {
            showFirstRechargeSuccess = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (showFirstRechargeSuccess && selectedFirstRechargePack != null) {
            // The success dialog waits for the next onResume; clearing both fields afterwards
            // makes it appear once per first recharge.
            RoomFirstRechargeSuccessDialogFragment.newInstance(packInfo = selectedFirstRechargePack!!)
                .show(childFragmentManager, null)
            showFirstRechargeSuccess = false
            selectedFirstRechargePack = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFirstRechargePack(event: SelectFirstRechargePackEvent) {
        selectedFirstRechargePack = event.packInfo
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        alignBottom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before addObserver, because the zfbOrderInfo observer reads this
        // lateinit field.
        aliPayTask = PayTask(requireActivity())
        initView()
        addObserver()
        rechargeViewModel.requestBalanceInfo()
        rechargeInfoViewModel.getFirstRechargeInfo()
    }

    private fun addObserver() {
        rechargeViewModel.wxRequest.observe(viewLifecycleOwner) {
            getWxApi()?.sendReq(it)
        }
        rechargeViewModel.zfbOrderInfo.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                // PayTask.pay blocks, so it runs on the IO dispatcher, and onPayResult is called
                // back on the main thread inside lifecycleScope.
                val result = withContext(Dispatchers.IO) {
                    aliPayTask.pay(it, true)
                }
                rechargeViewModel.onPayResult(result)
            }
        }
        // 支付完成
        rechargeViewModel.rechargeSuccess.observe(viewLifecycleOwner) {
            // A true value is reset straight away, so the LiveData goes back to false after each
            // success.
            if (it) rechargeViewModel.resetRechargeSuccess()
        }
        // 未成年
        rechargeViewModel.payEnabled.observe(viewLifecycleOwner) {
            if (it) LiveDialogUtil.showTeenagerDialog(requireContext(), false)
        }
        // 金币
        rechargeViewModel.amount.observe(viewLifecycleOwner) {
            binding.goldNum.text = it.toString()
        }
        // 支付方式
        rechargeInfoViewModel.payWayInfo.observe(viewLifecycleOwner) {
            binding.rechargeView.setPayInfo(it)
        }
        // 附加信息
        rechargeInfoViewModel.additionalInfo.observe(viewLifecycleOwner) {
            binding.rechargeView.setAdditionalInfo(it)
        }
        rechargeInfoViewModel.firstRechargePacks.observe(viewLifecycleOwner) {
            showFirstRechargeHeader(it)
        }
    }

    private fun initView() {
        binding.rechargeView.listener = this
        customAmount?.let {
            // 不低于 10000，按每 1000 一档向上取整
            val targetAmount = ceil(max(it, 10000).toFloat() / 1000).toInt()
            setRechargeAmount(targetAmount)
        }
    }

    override fun onRechargeClosed() {

    }

    override fun onPayClick(payType: Int, amount: Int) {
        rechargeViewModel.pay(payType, amount)
    }

    /**
     * Builds the API only once per dialog and reuses it for later WeChat requests.
     */
    private fun getWxApi(): IWXAPI? {
        if (wxApi == null) {
            wxApi = createWxApi(requireContext())
        }
        return wxApi
    }

    private fun showFirstRechargeHeader(packs: List<FirstRechargePackInfo>) {
        // The header is rebuilt on every pack list emission and is sized from the amount currently
        // selected in RechargeView.
        firstRechargeHeader = FirstRechargeHeaderView(requireContext()).apply {
            setPackList(packs)
            val current = binding.rechargeView.rechargeInfo
            updateForAmount(current.amount, current.gold)
        }
        // Clearing the container first keeps a single header when packs are emitted more than
        // once.
        binding.headerContainer.removeAllViews()
        binding.headerContainer.addView(firstRechargeHeader)
    }

    /**
     * Keeps the header in step with each amount change coming from RechargeView.
     */
    override fun onRechargeInfoChanged(rechargeInfo: RechargeInfo) {
        firstRechargeHeader?.updateForAmount(
            amount = rechargeInfo.amount,
            gold = rechargeInfo.gold,
        )
    }

    override fun onCustomInputRequested(currentAmount: Int) {
        activity?.let { act ->
            RechargeInputDialogFragment.newInstance(currentAmount).apply {
                setOnCustomRechargeListener(object : RechargeInputDialogFragment.OnCustomRechargeListener {
                    override fun onAmountSelected(amount: Int) {
                        setRechargeAmount(amount)
                    }

                    override fun onKeyboardToggled(visible: Boolean) {}

                    override fun onCancel() {
                        // Cancelling the input dialog closes this whole recharge dialog, because
                        // its root was hidden when the input dialog opened.
                        this@AdaptableRechargeDialogFragment.dismissAllowingStateLoss()
                    }
                })
            }.show(act.supportFragmentManager, null)
        }
        // The root stays hidden while the input dialog is open; setRechargeAmount makes it visible
        // again once an amount is chosen.
        binding.root.isInvisible = true
    }

    fun setRechargeAmount(amount: Int) {
        // Also used by initView for the amount given at creation.
        binding.rechargeView.selectAmount(amount)
        // Visibility returns 150 ms after the amount is selected.
        binding.root.postDelayed({
            binding.root.isVisible = true
        }, 150)
    }
}
