/*
 * Hosts the recharge screen. On attach it reads room id and type from its arguments. Pay-way and
 * additional info from the view model's LiveData are pushed into RechargeView. View events are
 * routed out: help opens a web page for the room and type, "other amount" opens an input dialog
 * that selects the chosen amount back into the view, and the recharge click goes to the hosting
 * RechargeActivity.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.Log
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.common.util.RechargeUtil
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RechargeFragment : Hilt_RechargeFragment() {
    /**
     * Both are set in onAttach from the arguments; without arguments they keep these defaults.
     */
    private var type = 0
    private var roomId = ""

    private lateinit var mRechargeView: RechargeView

    private val viewModel: RechargeInfoViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_recharge

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)

        // This must be assigned before the observers and the listener are set up, because both
        // write into this view.
        mRechargeView = view.findViewById(R.id.recharge_view)

        // Using viewLifecycleOwner ties these subscriptions to the view, so they end when the view
        // is destroyed and are not duplicated when it is recreated.
        viewModel.payWayInfo.observe(viewLifecycleOwner) {
            showChargeTypes(it)
        }
        viewModel.additionalInfo.observe(viewLifecycleOwner) {
            onAdditionalInfoChanged(it)
        }

        mRechargeView.listener = object : RechargeView.OnRechargeListener {
            override fun onHelpClick() {
                RechargeUtil.openWebView(roomId, type)
            }

            override fun onRechargeInfoSelected(rechargeInfo: RechargeInfo) = Unit

            override fun onOtherAmountSelected(selectedAmount: Int) {
                val fragment = RechargeInputDialogFragment.newInstance(selectedAmount, false)
                fragment.setOnCustomRechargeListener(object : RechargeInputDialogFragment.OnCustomRechargeListener {
                    override fun onAmountSelected(amount: Int) {
                        mRechargeView.selectAmount(amount)
                    }

                    override fun onKeyboardToggled(visible: Boolean) = Unit

                    override fun onCancel() = Unit
                })
                // Shown on the child manager, so the dialog belongs to this fragment.
                fragment.show(childFragmentManager, null)
            }

            override fun onRechargeClick(amount: Int, payType: Int) {
                // A null activity drops the click; a host that is not a RechargeActivity fails
                // this cast.
                val activity = activity as RechargeActivity? ?: return
                activity.recharge(amount, payType)
            }
        }

    }

    private fun showChargeTypes(typeList: ChargeTypeResponseBean) {
        mRechargeView.setPayInfo(typeList)
    }

    private fun onAdditionalInfoChanged(additionalInfo: RechargeAdditionalInfo) {
        mRechargeView.setAdditionalInfo(additionalInfo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A null roomId passed to newInstance also comes back as "" here, since this getString
            // returns the default for a null value.
            roomId = it.getString("roomId", "")
            type = it.getInt("type")
        }
        Log.a("roomId: $roomId")
    }

    companion object {
        /**
         * These keys must match the ones read in onAttach.
         */
        fun newInstance(roomId: String?, type: Int): RechargeFragment {
            return RechargeFragment().apply {
                arguments = bundleOf(
                    "roomId" to roomId,
                    "type" to type,
                )
            }
        }
    }

}
