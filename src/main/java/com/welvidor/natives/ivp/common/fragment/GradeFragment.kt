/*
 * Shows the VIP grade tab of a first-charge screen. It observes a view model owned by its parent
 * fragment and renders a recharge hint and a ten-row VIP gift list from each GradeUIModel. Gift
 * claims and recharge taps go back out through the view model or the host activity. Data flows
 * from viewModel.grade through handleModel into renderModel, which builds a new adapter each time,
 * while toasts arrive on a separate stream. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.welvidor.natives.ivp.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpPayFirstChargeTabTwoLayoutBinding
import kotlin.math.max

class GradeFragment : Fragment() {
    companion object {
        fun newInstance(): GradeFragment = GradeFragment()
    }

    // Shared with the parent fragment
    private val viewModel: FirstChargeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Non-null only while the view exists, and cleared in onDestroyView so the fragment stops
     * referencing the destroyed views.
     */
    private var _binding: IvpPayFirstChargeTabTwoLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it from
     * view-lifecycle callbacks.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IvpPayFirstChargeTabTwoLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeData() {
        // Both observers are bound to viewLifecycleOwner, so they stop before the binding is
        // cleared and never render into a destroyed view.
        viewModel.toast.observe(viewLifecycleOwner) { handleToast(it) }
        viewModel.grade.observe(viewLifecycleOwner) { handleModel(it) }
    }

    private fun handleToast(text: UiText) {
        ToastUtil.showShortIfNotEmpty(text.asString(requireContext()))
    }

    private fun handleModel(model: GradeUIModel) {
        renderModel(model)
    }

    /**
     * The hint is the prefix plus at most one suffix chosen from nextVip and upgradeAmount; the
     * list is rebuilt from scratch on every call.
     */
    fun renderModel(model: GradeUIModel) {
        var chargeHint = HtmlCompat.fromHtml(
            getString(R.string.imi_grade_charge_hint_text_prefix),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
        ).toString()
        val nextVip = model.nextVipLevel
        val needRechargeGold = model.upgradeAmount
        // Example: nextVip 5 and amount 300 append the suffix filled with "300" and "5". A nextVip
        // of 0 or less appends the VIP1 text instead. A positive level with amount 0 leaves only
        // the prefix.
        if (nextVip > 0 && needRechargeGold != 0) {
            chargeHint += HtmlCompat.fromHtml(
                getString(
                    R.string.imi_grade_charge_hint_text_suffix,
                    needRechargeGold.toString(),
                    nextVip.toString(),
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else if (nextVip <= 0) {
            chargeHint += HtmlCompat.fromHtml(
                getString(
                    R.string.imi_vip_1_need_golds
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        binding.gradeChargeHint.text = chargeHint

        // The status list is copied into a new ArrayList, so the adapter never shares the model's
        // list.
        val adapter = GradeListViewAdapter(requireContext(), ArrayList(model.vipUpgradePackStatusList))
        adapter.onItemClick = { position, level ->
            onLevelSelected(position, level)
        }
        binding.listView.adapter = adapter

        // The list starts at VIP2
        val selection = max(nextVip - 2, 0)
        // Scrolls so the next level's row is on top: nextVip 5 gives row 3, which the adapter
        // labels VIP5, and levels below 2 clamp to row 0.
        binding.listView.setSelection(selection)

        binding.btnFirstCharge.setOnClickListener { onRechargeClick() }
    }

    private fun onLevelSelected(position: Int, level: Int) {
        viewModel.obtainGift(position, level)
    }

    /**
     * The recharge route depends on the host activity.
     */
    private fun onRechargeClick() {
        val activity = activity
        if (activity is RoomLayoutInitActivity) {
            // Inside a RoomLayoutInitActivity the room activity handles the recharge, and then the
            // parent dialog, if there is one, is dismissed.
            RoomUtil.getRoomActivity(this)?.onRecharge(61, null)
            val parentFragment = parentFragment
            if (parentFragment is DialogFragment) {
                parentFragment.dismiss()
            }
        } else {
            // Outside a room, the recharge goes through RechargeUtil with the view model's room
            // id.
            RechargeUtil.openRechargeIfNeeded(viewModel.roomId, 61)
        }
    }
}
