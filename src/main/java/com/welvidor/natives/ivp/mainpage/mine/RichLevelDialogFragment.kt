/*
 * Shows the detail of a rich level in a dialog: the level from the fragment arguments picks an
 * icon, and the text and progress come from RichLevelViewModel. by viewModels passes the same
 * arguments to the view model's SavedStateHandle, so the coin figures are derived there. The view
 * is built in onCreateView, wired in onViewCreated and released in onDestroyView.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.databinding.DialogRichLevelBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 豪气等级详情
 */
@AndroidEntryPoint
class RichLevelDialogFragment : Hilt_RichLevelDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws IllegalStateException
     * outside that span.
     */
    private var _binding: DialogRichLevelBinding? = null
    private val binding: DialogRichLevelBinding
        get() = checkNotNull(_binding)

    private val viewModel by viewModels<RichLevelViewModel>()

    private var level: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getInt gives 0 for a missing key, and level stays 0 when there are no arguments.
        arguments?.let { level = it.getInt("rich_level") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRichLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        // For example, level 5 looks up ivp_grade_icon_rich_5; an unknown name yields id 0, which
        // clears the background.
        val layId = "ivp_grade_icon_rich_$level"
        val id = resources.getIdentifier(layId, "drawable", requireContext().packageName)
        binding.levelIcon.setBackgroundResource(id)

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so the observers stop at onDestroyView and never reach the
        // cleared binding.
        viewModel.hasNextLevel.observe(viewLifecycleOwner) {
            binding.requiredCoin.isVisible = it
            binding.nextLevelName.isVisible = it
        }
        viewModel.requiredCoin2.observe(viewLifecycleOwner) {
            binding.requiredCoin.text = it
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progressBar.progress = it
        }
        viewModel.upgradeHint.observe(viewLifecycleOwner) {
            binding.requiredCoinTitle.text = it
        }
        viewModel.nextLevelName.observe(viewLifecycleOwner) {
            binding.nextLevelName.text = it
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(level: Int, currentCoin: Long, requiredCoin: Long): RichLevelDialogFragment {
            return RichLevelDialogFragment().apply {
                // The keys must match onAttach and RichLevelViewModel; only the view model reads
                // the two coin values.
                arguments = bundleOf(
                    "rich_level" to level,
                    "rich_current" to currentCoin,
                    "rich_next" to requiredCoin
                )
            }
        }
    }
}
