package com.welvidor.natives.ivp.mainpage.mine

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.mainpage.mine.adapter.CyveNixAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The gift packs waiting for the user (2315), which the main page shows when it finds any: each
 * pack's get button collects it (2316), the get-all button every pack listed (2475).
 */
@AndroidEntryPoint
class CyveNixDialogFragment : Hilt_CyveNixDialogFragment(R.layout.ivp_dialog_cyve_nix) {

    val viewModel: MyGiftPackViewModel by viewModels()
    val adapter = CyveNixAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.gift_list).adapter = adapter
        adapter.onItemClickListener = { position -> viewModel.collectGiftPack(adapter.getItem(position).pid, 1) }
        view.findViewById<View>(R.id.btn_get_all).setOnClickListener { viewModel.collectAllGiftPacks() }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        viewModel.giftList.observe(viewLifecycleOwner) { adapter.addAll(it) }
        viewModel.toast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.resolveString(requireContext()), Toast.LENGTH_SHORT).show()
        }
        viewModel.rewardToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.fetchPackList()
    }
}
