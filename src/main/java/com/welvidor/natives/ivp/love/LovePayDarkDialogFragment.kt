/*
 * A bottom-aligned purchase dialog lets the user pick a number of months, shows the coin price for
 * that choice, and asks LovePayViewModel to buy it. newInstance packs the host details into
 * arguments, onAttach reads them back, and onViewCreated binds the views, wires the radio group
 * and starts observing the view model. selectedMonths is shared state: the radio group writes it,
 * and both the price text and the buy call read it. The result LiveData decides the outcome:
 * success shows a toast, may notify the listener and closes; insufficient funds opens recharge; an
 * error closes.
 */
package com.welvidor.natives.ivp.love

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.bean.response.BuyLoveResponse
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLoveBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LovePayDarkDialogFragment : Hilt_LovePayDarkDialogFragment() {

    private var _binding: DialogLoveBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * before and after it.
     */
    val binding get() = _binding!!

    private lateinit var hostAvatar: ImageView
    private lateinit var hostNick: TextView
    private lateinit var hostGroup: TextView

    private lateinit var radioGroup: RadioGroup
    private lateinit var coinView: TextView
    private lateinit var openButton: Button

    val viewModel by viewModels<LovePayViewModel>()

    private var avatarUrl: String? = null
    private var nickname: String? = null
    private var groupName: String? = null
    private var isRenew = false
    private var expireTime: String? = null

    private var listener: OnOpenLoveListener? = null

    /**
     * Keeps its previous value when a checked id matches none of the four radio options.
     */
    private var selectedMonths: Int = 1

    companion object {
        const val groupNameKey = "group_name"
        const val renewKey = "renew"
        const val expireTimeKey = "expireTime"

        fun newInstance(
            avatarUrl: String?,
            nickname: String?,
            groupName: String?,
            hostId: Int,
            renew: Boolean,
            expireTime: String?,
        ): LovePayDarkDialogFragment {
            return LovePayDarkDialogFragment().apply {
                // Keys must match the reads in onAttach; a missing string key reads back as null
                // and a missing renew key as false.
                arguments = bundleOf(
                    "avatarUrl" to avatarUrl,
                    "nickname" to nickname,
                    groupNameKey to groupName,
                    "hostId" to hostId,
                    renewKey to renew,
                    expireTimeKey to expireTime,
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so the fields are filled before bindViews uses them; without
        // arguments the defaults stay, which means null strings and non-renew mode.
        arguments?.run {
            avatarUrl = getString("avatarUrl")
            nickname = getString("nickname")
            groupName = getString(groupNameKey)
            isRenew = getBoolean(renewKey)
            expireTime = getString(expireTimeKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogLoveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later binding access throws instead of touching a
        // dead view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        alignBottom()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupRadioGroup()
        observeViewModel()
    }

    private fun bindViews(view: View) {
        hostAvatar = view.findViewById(R.id.iv_love_host_avatar)
        hostNick = view.findViewById(R.id.tv_love_host_nick)
        hostGroup = view.findViewById(R.id.tv_love_host_group)
        radioGroup = view.findViewById(R.id.radiogroup)
        coinView = view.findViewById(R.id.room_guide_pay_tv_coin)
        openButton = view.findViewById(R.id.guard_pay_btn_open)

        BitmapHelper.loadAvatar(hostAvatar, avatarUrl.orEmpty())
        hostNick.text = nickname
        LoveInfoUtil.setLoveName(hostGroup, groupName)
        // Fills the price once for the starting month count, before any radio change fires.
        updateCoinText()
        // Renew mode takes its label from resources; otherwise a fixed literal is used.
        openButton.text = if (isRenew) {
            getString(R.string.renew_immediately)
        } else {
            "立即开通"
        }

        view.findViewById<View>(R.id.tv_love_more).setOnClickListener {
            dismiss()
            NavUtil.openWebPageForTab(0)
        }
        openButton.setOnClickListener {
            // Reads selectedMonths at click time, so the latest radio choice is what gets bought.
            viewModel.buyLove(selectedMonths)
        }
    }

    private fun setupRadioGroup() {
        // Maps each option to a month count, for example ivp_room_guard_pay_time_3 sets 6 months,
        // then recomputes the price for 6.
        radioGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.ivp_room_guard_pay_time_1 -> selectedMonths = 1
                R.id.ivp_room_guard_pay_time_2 -> selectedMonths = 3
                R.id.ivp_room_guard_pay_time_3 -> selectedMonths = 6
                R.id.ivp_room_guard_pay_time_4 -> selectedMonths = 12
            }
            updateCoinText()
        }
    }

    private fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LovePayResult.Success -> {
                    val response: BuyLoveResponse = result.response
                    ToastUtil.showShortIfNotEmpty(response.message)
                    when (response.result) {
                        // Only result code 0 notifies the listener, with a null loveNum passed as
                        // 0; other codes just show the toast and close.
                        0 -> listener?.onOpenLove(response.endTime, response.loveNum ?: 0)
                    }
                    // The state-loss variant lets the dialog close even if the result arrives
                    // after state was saved.
                    dismissAllowingStateLoss()
                }

                is LovePayResult.Insufficient -> {
                    // The dialog stays open so the user can buy after recharging; nothing happens
                    // if no room activity is found.
                    RoomUtil.getRoomActivity(this)?.onRecharge()
                }

                is LovePayResult.Error -> dismissAllowingStateLoss()
            }
        }
        // Tied to viewLifecycleOwner, so binding is only touched while the view exists.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    fun updateCoinText() {
        // Renew mode adds the possibly null expireTime to the price span; otherwise only the month
        // count is used.
        coinView.text = if (isRenew) {
            buildCoinSpanWithExpiry(selectedMonths, expireTime).build()
        } else {
            buildCoinSpan(selectedMonths).build()
        }
    }

    /**
     * The listener is not saved in arguments, so a fragment recreated by the system has none until
     * this is called again.
     */
    fun setListener(listener: OnOpenLoveListener?) {
        this.listener = listener
    }
}
