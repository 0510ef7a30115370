/*
 * Dialog that shows two first-charge pages in a tabbed ViewPager2. It asks its view model for
 * first-charge info once the content view is ready, and again after each recharge-success event.
 * newInstance packs the launch arguments, onAttach unpacks them, and the pager setup then uses
 * them. The view binding is valid only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.common.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.util.Log
import com.welvidor.natives.ivp.common.bean.event.RechargeSuccessEvent
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogFirstChargeBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FirstChargeDialogFragment : Hilt_FirstChargeDialogFragment() {

    private var roomId: String = ""
    private var initialTab: Int = 0
    private var _binding: DialogFirstChargeBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: FirstChargeViewModel by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        binding.tabFirstCharge.setTabTextColors(Color.WHITE, Color.YELLOW)
        binding.tabFirstCharge.setSelectedTabIndicatorColor(Color.YELLOW)
        // The adapter must be set before TabLayoutMediator.attach below, which rejects a pager
        // with no adapter.
        binding.firstChargeViewpager.adapter = FirstChargePagerAdapter(this)
        binding.firstChargeViewpager.setCurrentItem(initialTab)
        TabLayoutMediator(binding.tabFirstCharge, binding.firstChargeViewpager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.imi_grade_charge_pkg_text)
                1 -> getString(R.string.imi_charge_pkg_text)
                else -> ""
            }
        }.attach()
        // request data
        loadData()
        binding.ivFirstChargeClose.setOnClickListener {
            dismiss()
        }
    }

    override fun makeBackgroundTransparent() {
        super.makeBackgroundTransparent()
        // Window features must be requested before the window content is set, or Android throws;
        // dialog!! fails when no dialog exists.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.imi_translucent
                )
            )
        )
    }

    override fun getThemeStyle(): Int {
        return R.style.NoBackgroundDimDialog
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // Missing keys fall back to defaults: an absent "roomId" becomes empty, and an absent
            // "tab" reads as 0, the first page.
            roomId = getString("roomId").orEmpty()
            initialTab = getInt("tab")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFirstChargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeSuccessEvent) {
        Log.a("recharge success")
        loadData()
    }

    private fun loadData() {
        viewModel.fetchFirstChargeInfo()
    }

    companion object {
        /**
         * Arguments go in a Bundle so the framework can restore them when it recreates the
         * fragment; the keys must match those read in onAttach.
         */
        fun newInstance(roomId: String, tab: Int): FirstChargeDialogFragment {
            val fragment = FirstChargeDialogFragment()
            val bundle = Bundle()
            bundle.putString("roomId", roomId)
            bundle.putInt("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
