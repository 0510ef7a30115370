/*
 * Shows a recharge picker dialog over a room activity and hands the chosen charge back to that
 * activity. The RoomRechargeBundle argument is read in onAttach, then used in onViewCreated to
 * show the balance and preselect an amount. Pay-way info, additional info and first-recharge packs
 * arrive from RechargeInfoViewModel observers. RechargeView reports user actions through the
 * listener callbacks. A custom amount opens RechargeInputDialogFragment and hides this dialog
 * until an amount comes back.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.databinding.DialogRechargeDarkBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RechargeDialogFragment : Hilt_RechargeDialogFragment(), RechargeView.OnRechargeListener {

    companion object {
        const val ARGS_KEY = "recharge_args"

        /**
         * The bundle is stored in arguments under ARGS_KEY, where onAttach reads it back, so it
         * survives fragment recreation.
         */
        fun newInstance(bundle: RoomRechargeBundle): RechargeDialogFragment {
            return RechargeDialogFragment().apply {
                arguments = bundleOf(ARGS_KEY to bundle)
            }
        }
    }

    private val viewModel by viewModels<RechargeInfoViewModel>()

    private lateinit var bundle: RoomRechargeBundle
    private var _binding: DialogRechargeDarkBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private var firstRechargeHeader: FirstRechargeHeaderView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // API 33 and above use the typed getParcelable, older versions cast. A missing or wrongly
        // typed argument makes the !! throw, so instances should come from newInstance.
        bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARGS_KEY, RoomRechargeBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(ARGS_KEY) as? RoomRechargeBundle
        }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogRechargeDarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindDismissArea(binding.rechargeBoundary)
        observeViewModel()

        binding.rechargeView.listener = this
        // Only a positive custom amount is preselected; null or 0 keeps RechargeView's default
        // selection.
        bundle.customAmount?.let {
            if (it > 0) {
                binding.rechargeView.selectAmount(it)
            }
        }
        binding.goldNum.text = bundle.balance.toString()
        viewModel.getFirstRechargeInfo()
    }

    private fun observeViewModel() {
        viewModel.payWayInfo.observe(viewLifecycleOwner) {
            binding.rechargeView.setPayInfo(it)
        }
        viewModel.additionalInfo.observe(viewLifecycleOwner) {
            binding.rechargeView.setAdditionalInfo(it)
        }
        viewModel.firstRechargePacks.observe(viewLifecycleOwner) {
            showFirstRechargeHeader(it)
        }
    }

    /**
     * Each emission builds a fresh header and clears headerContainer first, so only one header is
     * ever attached. It is seeded from the current rechargeInfo so it matches the selection before
     * onRechargeInfoChanged next fires.
     */
    private fun showFirstRechargeHeader(list: List<FirstRechargePackInfo>) {
        val headerView = FirstRechargeHeaderView(requireContext()).apply {
            setPackList(list)
            val rechargeInfo = binding.rechargeView.rechargeInfo
            updateForAmount(rechargeInfo.amount, rechargeInfo.gold)
        }
        firstRechargeHeader = headerView
        with(binding.headerContainer) {
            removeAllViews()
            addView(firstRechargeHeader)
        }
    }

    /**
     * Requires the host activity to be a RoomLayoutInitActivity, since the cast is unchecked.
     */
    override fun onRechargeSelected(chargeId: Int, amount: Int) {
        (activity as RoomLayoutInitActivity).recharge(chargeId, amount)
        dismiss()
    }

    override fun onRechargeClosed() {
    }

    override fun onCustomRecharge(chargeId: Int) {
        activity?.let {
            RechargeInputDialogFragment.newInstance(chargeId, true).apply {
                setOnCustomRechargeListener(object : RechargeInputDialogFragment.OnCustomRechargeListener {
                    override fun onAmountSelected(amount: Int) {
                        binding.rechargeView.selectAmount(amount)
                        // The root, set INVISIBLE in onCustomRecharge, becomes visible again 150
                        // ms after an amount is chosen.
                        binding.root.postDelayed({
                            binding.root.visibility = View.VISIBLE
                        }, 150)
                    }

                    override fun onKeyboardToggled(visible: Boolean) {
                        this@RechargeDialogFragment.activity?.let {
                            (it as RoomLayoutInitActivity).onToggleRechargeInput(visible)
                        }
                    }

                    // Cancelling the input dialog closes this dialog as well. State loss is
                    // allowed so the dismissal still runs after the state has been saved.
                    override fun onCancel() {
                        this@RechargeDialogFragment.dismissAllowingStateLoss()
                    }
                })
                show(it.supportFragmentManager, null)
            }
        }
        // Hidden while the custom amount input dialog is shown.
        binding.root.visibility = View.INVISIBLE
    }

    /**
     * Stays a no-op until the first-recharge packs have created a header.
     */
    override fun onRechargeInfoChanged(rechargeInfo: RechargeInfo) {
        firstRechargeHeader?.updateForAmount(rechargeInfo.amount, rechargeInfo.gold)
    }
}
