/*
 * Shows a bottom-aligned dialog for choosing and sending a social gift. It is driven by a
 * SocialGiftViewModel that a subclass provides in initInjection. onCreateView registers with
 * EventBus, runs the injection and inflates the binding. onViewCreated then styles the checkboxes,
 * attaches LiveData observers and click listeners, and asks the view model to load gifts. The
 * loaded list goes into an IMGiftItemAdapter, whose row taps move the selected flag between items
 * and write the chosen item back to viewModel.selectedGift.
 */
package com.welvidor.rongim.gift

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.pay.isConch
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import com.welvidor.natives.ivp.common.bean.event.RechargeSuccessEvent
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog
import com.welvidor.natives.ivp.common.util.DialogUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.gift.SocialGiftViewModel
import com.welvidor.rongim.R
import com.welvidor.rongim.databinding.DialogImGiftBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.welvidor.natives.ivp.sdk.R as SdkR

abstract class SocialGiftDialogFragment : BaseDialogFragmentKt() {

    private var _binding: DialogImGiftBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only code tied to the view's
     * lifetime should use it.
     */
    val binding: DialogImGiftBinding
        get() = _binding!!

    /**
     * Must be assigned by the subclass inside initInjection, which runs in onCreateView before any
     * observer or click handler reads it.
     */
    lateinit var viewModel: SocialGiftViewModel

    abstract fun initInjection()

    private lateinit var itemAdapter: IMGiftItemAdapter

    private var selectedItem: SocialGiftItem? = null

    /**
     * Read once in initView and again whenever showGiftList builds an adapter, so it must be set
     * before the view is created.
     */
    var darkTheme: Boolean = false

    /**
     * Adapter position of the row whose selected flag is true; starts at 0 to match showGiftList
     * marking the first gift.
     */
    private var selectedIndex = 0
    private var lastSelectedIndex = 0

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop with the view and never touch binding
        // after it is cleared.
        viewModel.exchangeDialogVisible.observe(viewLifecycleOwner, { visible ->
            if (visible) {
                // The child fragment manager ties the exchange dialog to this dialog rather than
                // to the host activity.
                showExchangeDialogFragment(childFragmentManager)
            }
        })

        viewModel.recharging.observe(viewLifecycleOwner, { recharging ->
            if (recharging) {
                UmengAnalyticsEvent.trackSweetRecharge(context)
            }
        })

        viewModel.payLabel.observe(viewLifecycleOwner, { label ->
            binding.tvImGiftPay.text = label.asString(requireContext())
        })

        viewModel.balanceLabel.observe(viewLifecycleOwner, { label ->
            binding.tvImGiftGold.text = label.asString(requireContext())
        })

        viewModel.balanceText.observe(viewLifecycleOwner, { text ->
            binding.tvImGiftGoldNum.text = text
        })

        viewModel.noRank.observe(viewLifecycleOwner, { noRank ->
            binding.imRankCheck.isChecked = !noRank
        })

        // Keeps the conch checkbox and every row's price currency in step; if no gift list has
        // loaded yet, updateItemCurrency does nothing to the rows.
        viewModel.currency.observe(viewLifecycleOwner, { currency ->
            binding.imConchCheck.isChecked = currency.isConch()
            updateItemCurrency(currency.isConch())
        })

        viewModel.currencyEvent.observe(viewLifecycleOwner, { currencyEvent ->
            currencyEvent.getContentIfNotHandled()?.let {
                DialogUtil.showConfirmDialog(
                    context,
                    SdkR.string.imi_roller_charge,
                    SdkR.string.imi_roller_charge_ok,
                    SdkR.string.imi_roller_charge_cancel,
                    { _, _ ->
                        viewModel.openRecharge()
                    }
                )
            }
        })

        viewModel.giftList.observe(viewLifecycleOwner, { giftList ->
            Timber.d("gift list size: ${giftList?.size}")
            // A null list is only logged; each non-null list rebuilds the adapter.
            if (giftList != null) {
                showGiftList(giftList)
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            binding.loadingProgress.isVisible = loading
        })
    }

    private fun initView() {
        HitAreaHelper.expandHitArea(binding.tvImGiftPay)
        if (darkTheme) {
            binding.imRankCheck.setButtonDrawable(R.drawable.im_cb_rank_dark)
            binding.imConchCheck.setButtonDrawable(R.drawable.im_cb_conch_dark)
        } else {
            binding.imRankCheck.setButtonDrawable(R.drawable.im_cb_rank)
            binding.imConchCheck.setButtonDrawable(R.drawable.im_cb_conch)
        }
    }

    private fun bindClickListeners() {
        // Pay and send taps go through runIfNotFastClick to drop rapid repeats, while the checkbox
        // taps go straight to the view model.
        binding.tvImGiftPay.setOnClickListener {
            it.runIfNotFastClick {
                viewModel.onPayButtonClicked()
            }
        }

        binding.imRankCheck.setOnClickListener {
            viewModel.onNoRankClicked()
        }

        binding.imConchCheck.setOnClickListener {
            viewModel.onPayTypeClicked()
        }

        binding.tvImGiftSend.setOnClickListener {
            it.runIfNotFastClick {
                viewModel.sendSelectedGift()
            }
        }
    }

    fun notifySelectedGift() {
        viewModel.selectedGift = selectedItem
    }

    fun showExchangeDialogFragment(fragmentManager: FragmentManager) {
        val dialog = ConchExchangeDialog.newInstance()
        dialog.setUpdateAmountListener(object : ConchExchangeDialog.UpdateAmountListener {
            // Dismisses the exchange dialog, stores both new balances, rebuilds the balance text
            // and then tells the view model the dialog has closed.
            override fun onAmountUpdated(conchValue: Long, goldValue: Long) {
                dialog.dismiss()
                viewModel.updateConchBalance(conchValue)
                viewModel.updateGoldBalance(goldValue)
                viewModel.refreshBalanceText()
                viewModel.dismissExchangeDialog()
            }
        })
        dialog.show(fragmentManager, null)
    }

    /**
     * Example: with row 0 selected, tapping row 3 clears row 0's flag, redraws it, sets row 3's
     * flag, redraws it and makes row 3 selectedItem. Tapping the row that is already selected
     * changes nothing.
     */
    fun selectIndex(index: Int) {
        if (selectedIndex != index) {
            lastSelectedIndex = selectedIndex
            selectedIndex = index

            itemAdapter.currentList[lastSelectedIndex].selected = false
            itemAdapter.notifyItemChanged(lastSelectedIndex)

            itemAdapter.currentList[selectedIndex].selected = true
            itemAdapter.notifyItemChanged(selectedIndex)

            selectedItem = itemAdapter.currentList[selectedIndex]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, SdkR.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unregister in onDestroyView, so recharge events are received only while the
        // view exists.
        EventBus.getDefault().register(this)
        initInjection()
        _binding = DialogImGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeSuccessEvent) {
        // Guards against an event arriving before initInjection has assigned viewModel.
        if (this::viewModel.isInitialized) {
            viewModel.requestBalance()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(SdkR.style.imi_MobUserDialog_anim)
        alignBottom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        bindClickListeners()
        viewModel.loadGiftList()
    }

    fun showGiftList(giftList: ArrayList<SocialGiftItem>) {
        // Each call builds a new adapter whose row taps update the selection and then pass it to
        // the view model.
        itemAdapter = IMGiftItemAdapter(darkTheme, { index ->
            selectIndex(index)
            notifySelectedGift()
        })
        binding.socialGiftList.adapter = itemAdapter
        // Turning off change animations stops rows from flashing when only their selected flag
        // changes; the cast expects a SimpleItemAnimator.
        binding.socialGiftList.setAnimation(null)
        (binding.socialGiftList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // For an empty list the adapter is attached with nothing submitted, and selectedItem keeps
        // its previous value.
        if (giftList.size > 0) {
            giftList[0].selected = true
            itemAdapter.submitList(giftList)
            selectedItem = itemAdapter.currentList[0]
            notifySelectedGift()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItemCurrency(isConch: Boolean) {
        if (this::itemAdapter.isInitialized) {
            for (item in itemAdapter.currentList) {
                item.useConch = isConch
            }
            // A full refresh is used because every row's currency changes together.
            itemAdapter.notifyDataSetChanged()
        }
    }

}
