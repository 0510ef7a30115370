/*
 * Shows a list of packs and a VIP hint, driven by a FirstChargeViewModel shared with the parent
 * fragment. Once the view exists, it observes toast and superData on the view lifecycle. Each
 * superData emission rebuilds the adapter, whose click callback sends the pack to buyPack, and
 * rewrites the hint. The recharge button goes through the hosting room activity and dismisses the
 * parent dialog, or else falls back to RechargeUtil with the room id.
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
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpPayFirstChargeTabThreeLayoutBinding
import kotlin.math.max

class SuperValuableFragment : Fragment() {

    private var _binding: IvpPayFirstChargeTabThreeLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so sibling tabs share one instance; requireParentFragment
     * throws if there is no parent.
     */
    private val viewModel: FirstChargeViewModel by viewModels({ requireParentFragment() })

    private fun observeViewModel() {
        viewModel.toast.observe(viewLifecycleOwner) { ToastUtil.showShortIfNotEmpty(it.asString(requireContext())) }
        viewModel.superData.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    private fun render(model: SuperUIModel) {
        val p = model.nextVipLevel
        val vipRank = p - 1
        val mAdapter = SupremacyListViewAdapter(requireContext(), model)
        mAdapter.clickListener = {
            viewModel.buyPack(it)
        }
        binding.listView.adapter = mAdapter

        var gradeHintText = HtmlCompat.fromHtml(
            getString(R.string.imi_valuable_charge_hint_text_prefix),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        ).toString()
        val gradeHint = binding.gradeChargeHint
        // Three cases: for nextVipLevel 3 (rank 2) with a nonzero keepLevelAmount, the coin suffix
        // is appended; rank 0 or below gets the level-1 text; a positive rank with amount 0 keeps
        // only the prefix.
        if (vipRank > 0 && model.keepLevelAmount != 0) {
            val coins = model.keepLevelAmount
            val suffixHintStr = getString(R.string.imi_valuable_charge_hint_text_suffix, coins.toString())
            gradeHintText += HtmlCompat.fromHtml(suffixHintStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else if (vipRank <= 0) {
            gradeHintText += HtmlCompat.fromHtml(getString(R.string.imi_vip_1_need_golds), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        gradeHint.text = gradeHintText

        // Scrolls two rows back from nextVipLevel, clamped to 0: level 5 selects row 3, levels 1
        // and 2 select row 0.
        val to = max((p - 2).toDouble(), 0.0).toInt()
        binding.listView.setSelection(to)
        binding.btnFirstCharge.setOnClickListener {
            // Both paths pass the same source code 61.
            if (activity is RoomLayoutInitActivity) {
                (activity as RoomLayoutInitActivity).onRecharge(61, null)
                (parentFragment as? DialogFragment)?.dismiss()
            } else {
                RechargeUtil.openRechargeIfNeeded(viewModel.roomId, 61)
            }
        }
    }

    companion object {
        fun newInstance() = SuperValuableFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IvpPayFirstChargeTabThreeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
