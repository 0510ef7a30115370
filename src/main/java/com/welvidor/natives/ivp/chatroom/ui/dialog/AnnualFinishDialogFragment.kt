/*
 * Shows an annual ranking dialog that fills up to three top slots from a list of AnnualFinishItem
 * passed in the arguments, with a button that dismisses it. create stores the list and onAttach
 * reads it back. onViewCreated binds the slots through the view binding, which exists only between
 * onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.sdk.databinding.DialogAnnualFinishBinding

class AnnualFinishDialogFragment : BaseDialogFragmentKt() {
    private var _binding: DialogAnnualFinishBinding? = null

    private val binding get() = _binding!!

    private lateinit var rankList: ArrayList<AnnualFinishItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()
        // Uses the typed lookup on API 33 and later and the untyped one before. A missing list
        // throws, so the fragment must be built through create.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(ARG_LIST, AnnualFinishItem::class.java)
        } else {
            bundle.getParcelableArrayList<AnnualFinishItem>(ARG_LIST)
        } ?: throw IllegalArgumentException("Required value was null.")
        rankList = list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAnnualFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Each slot is bound only if its index exists. With two items, only top1 and top2 are
        // bound and top3 keeps its layout state. Entries past the third are ignored.
        if (rankList.size > 0) {
            binding.top1.bind(rankList[0])
        }
        if (rankList.size > 1) {
            binding.top2.bind(rankList[1])
        }
        if (rankList.size > 2) {
            binding.top3.bind(rankList[2])
        }
        binding.btnDismiss.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_LIST = "annual_list"

        fun create(list: ArrayList<AnnualFinishItem>) = AnnualFinishDialogFragment().apply {
            arguments = bundleOf(ARG_LIST to list)
        }
    }
}
