/*
 * Dialog that shows one privilege group: its title and a list of per-level descriptions, with the
 * row for the user's level highlighted. The level and the group index travel in the arguments
 * written by newInstance and are read back in onAttach, before the view exists. setupViews then
 * uses that index for both the title list and the group list of the injected data source. The view
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.mainpage.vip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.natives.ivp.databinding.DialogCyteTroBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CyteTroDialogFragment : Hilt_CyteTroDialogFragment() {

    private var _binding: DialogCyteTroBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private var level: Int = 0

    private var position: Int = 0

    @Inject
    lateinit var vipDataSource: VipDataSource

    companion object {
        private const val LEVEL_KEY = "level"
        private const val POSITION_KEY = "position"

        /**
         * position defaults to the first group.
         */
        fun newInstance(level: Int, position: Int = 0): CyteTroDialogFragment {
            return CyteTroDialogFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putInt(LEVEL_KEY, level);
                    bundle.putInt(POSITION_KEY, position);
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing key reads as 0.
            level = it.getInt(LEVEL_KEY)
            position = it.getInt(POSITION_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCyteTroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // position must be a valid index into both lists, or this throws.
        binding.name.setText(vipDataSource.getPrivilegeTitles()[position])
        binding.close.setOnClickListener {
            closeDialog()
        }
        setupList()
    }

    private fun setupList() {
        val adapter = CyteTroAdapter()
        binding.detailList.adapter = adapter
        var found = false
        // Stays -1 when the level is below every pair, so no row is highlighted.
        var navLevel = -1
        // The group is walked in reverse, so for an ascending group the first pair the level meets
        // is the highest reached; e.g. pairs (1,a),(3,b),(5,c) with level 4 reverse to c,b,a and
        // mark index 1, which is b.
        val detailList = vipDataSource.getPrivilegeGroups()[position].reversed().mapIndexed { i, pair ->
            val pairLevel = pair.first
            val pairDesc = pair.second
            if (!found && level >= pairLevel) {
                found = true
                navLevel = i
            }
            CyteTro(pairLevel, pairDesc, active = false)
        }

        // 从高到低查找，标记用户已达到的最高级别
        if (navLevel > -1) {
            detailList[navLevel].active = true
        }
        // Reversing again restores the group's own order, and the marked row moves with it.
        adapter.addAll(detailList.reversed())
    }

    private fun closeDialog() {
        // Allows dismissal even after the host has saved its state.
        dismissAllowingStateLoss()
    }

}
