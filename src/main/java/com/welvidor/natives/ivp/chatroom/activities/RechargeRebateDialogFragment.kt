/*
 * Shows a dialog listing recharge rebate entries and lets the user collect one. The view model's
 * rebateInfo stream fills the hint text and the adapter. The adapter calls back onCollect, which
 * either collects at once or first asks for confirmation. The view model's collectEvent then opens
 * a success dialog for that position. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogRechargeRebateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RechargeRebateDialogFragment : Hilt_RechargeRebateDialogFragment(), RechargeRebateAdapter.OnCollectListener {

    private lateinit var adapter: RechargeRebateAdapter
    private val viewModelLazy: RechargeRebateViewModel by viewModels()
    private var binding: DialogRechargeRebateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val requireBinding: DialogRechargeRebateBinding
        get() = binding!!

    companion object {
        /**
         * Puts the room id into the arguments under the key roomId.
         */
        fun newInstance(roomId: String) = RechargeRebateDialogFragment().apply {
            arguments = bundleOf("roomId" to roomId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRechargeRebateBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are registered before initView sets adapter, but LiveData only delivers
        // once the view lifecycle is started, and by then initView has run.
        observeViewModel()
        initView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the list is reloaded each time the dialog comes back to the
        // foreground.
        viewModelLazy.requestRebateInfo()
    }

    private fun observeViewModel() {
        viewModelLazy.rebateInfo.observe(viewLifecycleOwner) {
            requireBinding.tvRechargeRebateHint.text = it.desc
            // Replaces the whole list and redraws every row rather than applying a diff.
            adapter.data.clear()
            adapter.addAll(it.list)
            adapter.notifyDataSetChanged()
        }

        viewModelLazy.collectEvent.observe(viewLifecycleOwner) {
            // A null content ends the callback without showing any dialog.
            val position = it.getContentIfNotHandled() ?: return@observe
            showCollectSuccessDialog(position)
        }
    }

    private fun initView() {
        // Starts empty, and rows arrive only through the rebateInfo observer.
        adapter = RechargeRebateAdapter(arrayListOf())
        requireBinding.rvRechargeRebate.adapter = adapter
        adapter.setOnCollectListener(this)
        requireBinding.btnRechargeRebate.setOnClickListener {
            (RoomUtil.getRoomActivity(this@RechargeRebateDialogFragment))?.onRecharge(
                21,
                null
            )
        }
        requireBinding.ivRechargeRebateClose.setOnClickListener {
            // Allowing state loss stops the dismissal from throwing if state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    fun showCollectConfirmDialog(position: Int) {
        val inflater = LayoutInflater.from(requireContext())
        val confirmDialogView = inflater.inflate(R.layout.dialog_recharge_debate_confirm, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(confirmDialogView)
            .create()

        val window = dialog.window
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val contentText = confirmDialogView.findViewById<TextView>(R.id.tv_recharge_rebate_confirm_content)

        // Compares the first entry with the chosen one, and both indices must hold a
        // RechargeRebateItem or the casts throw.
        contentText.text = buildUpgradeTip(
            adapter.data[0] as RechargeRebateItem,
            adapter.data[position] as RechargeRebateItem,
        )

        confirmDialogView.findViewById<Button>(R.id.btn_recharge_rebate_confirm_cancel)
            .setOnClickListener {
                dialog.dismiss()
            }

        confirmDialogView.findViewById<Button>(R.id.btn_recharge_rebate_confirm_collect)
            .setOnClickListener {
                // The success dialog is not shown here but later, through the collectEvent
                // observer.
                viewModelLazy.collectRebate(position)
                dialog.dismiss()
            }

        dialog.show()
    }

    fun showCollectSuccessDialog(position: Int) {
        val inflater = LayoutInflater.from(requireContext())
        val successDialogView = inflater.inflate(R.layout.dialog_recharge_debate_success, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(successDialogView)
            .create()

        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val contentText = successDialogView.findViewById<TextView>(R.id.tv_recharge_rebate_success_content)
        // Reads the amount from the adapter's current data, so the position must still be valid
        // when the event arrives.
        contentText.text = buildCollectSuccessText((adapter.data[position] as RechargeRebateItem).conchAmount)

        successDialogView.findViewById<Button>(R.id.btn_recharge_rebate_success_confirm)
            .setOnClickListener {
                dialog.dismiss()
            }

        dialog.show()
    }

    override fun onCollect(view: View, position: Int) {
        // The first item is collected directly, the others ask for confirmation first
        if (position == 0) {
            viewModelLazy.collectRebate(position)
        } else {
            showCollectConfirmDialog(position)
        }
    }
}
