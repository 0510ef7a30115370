/*
 * Full-screen dialog that shows the user's conch and gold balance, lists the packages for sale and
 * buys one through ConchExchangeViewModel. A tap in the list passes the package id to buyPackage.
 * The view model answers through its balance, buyResult and toast LiveData, which the dialog
 * observes to refresh the two counters, notify its listeners and show messages. Views are bound
 * and observers attached in onContentViewCreated, and the balance is fetched again on every
 * resume.
 */
package com.welvidor.natives.ivp.common.pay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.Balance
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConchExchangeDialog : Hilt_ConchExchangeDialog() {
    val viewModel: ConchExchangeViewModel by viewModels()

    /**
     * These are optional caller hooks; when they are unset, a purchase result still updates the
     * views but notifies no one.
     */
    private var updateAmountListener: UpdateAmountListener? = null
    private var insufficientBalanceListener: InsufficientBalanceListener? = null

    /**
     * These are bound in onContentViewCreated. updateBalanceViews writes to them, so it must not
     * run before that.
     */
    private lateinit var tvConch: TextView
    private lateinit var tvCoins: TextView
    private lateinit var packageList: RecyclerView

    fun setUpdateAmountListener(listener: UpdateAmountListener) {
        this.updateAmountListener = listener
    }

    fun setInsufficientBalanceListener(listener: InsufficientBalanceListener?) {
        this.insufficientBalanceListener = listener
    }

    fun interface UpdateAmountListener {
        fun onAmountUpdated(conchAmount: Long, goldAmount: Long)
    }

    fun interface InsufficientBalanceListener {
        fun onInsufficientBalance()
    }

    override fun getLayoutId(): Int {
        return R.layout.ivp_common_conch_exchange_dlg
    }

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        tvConch = view.findViewById(R.id.tv_conch)
        tvCoins = view.findViewById(R.id.tv_coins)
        packageList = view.findViewById(R.id.package_list)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { onCloseClick(it) }
        // Views are looked up before observers are attached, because the first LiveData delivery
        // can call updateBalanceViews straight away.
        setupPackageList()
        observeViewModel()
    }

    private fun setupPackageList() {
        packageList.adapter = ConchExchangeDialogAdapter { model ->
            onPackageClick(model)
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed and are attached again when a new view is created.
        viewModel.balance.observe(viewLifecycleOwner) { balance ->
            handleBalance(balance)
        }
        viewModel.buyResult.observe(viewLifecycleOwner) { result ->
            handleBuyResult(result)
        }
        viewModel.toast.observe(viewLifecycleOwner) { text ->
            showToast(text)
        }
    }

    private fun handleBalance(balance: Balance) {
        updateBalanceViews(balance)
    }

    private fun handleBuyResult(result: BuyConchPackageResult) {
        when (result) {
            is BuyConchPackageResult.Success -> {
                val balance = result.balance
                updateBalanceViews(balance)
                updateAmountListener?.onAmountUpdated(balance.conchAmount, balance.goldAmount)
            }
            // Besides the listener, the dialog asks the room activity to open recharge if RoomUtil
            // finds one; with no room activity, only the listener runs.
            BuyConchPackageResult.InsufficientBalance -> {
                insufficientBalanceListener?.onInsufficientBalance()
                val parentActivity = RoomUtil.getRoomActivity(this)
                parentActivity?.onRecharge()
            }
        }
    }

    private fun showToast(text: UiText) {
        ToastUtil.showShortIfNotEmpty(text.asString(requireContext()))
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPackageClick(model: ConchExchangeModel) {
        viewModel.buyPackage(model.packageId)
    }

    override fun onResume() {
        super.onResume()
        // The window size is set on each resume so the dialog fills the screen, and fetchConchInfo
        // then reloads the balance it shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewModel.fetchConchInfo()
    }

    private fun updateBalanceViews(balance: Balance) {
        tvConch.text = balance.conchAmount.toString()
        tvCoins.text = balance.goldAmount.toString()
    }

    companion object {
        fun newInstance(): ConchExchangeDialog {
            return ConchExchangeDialog()
        }
    }
}
