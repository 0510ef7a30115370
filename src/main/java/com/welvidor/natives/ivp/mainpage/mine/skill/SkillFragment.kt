/*
 * Shows the list of skills and opens a detail dialog when an item is tapped. The view model
 * belongs to SkillListActivity when hosted there, otherwise to this fragment, and the detail
 * dialog reuses it because it is added as a child fragment. onViewCreated sets up the adapter,
 * observes skillList and then starts loading. Upgrade events from EventBus are forwarded into the
 * view model.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.welvidor.natives.ivp.databinding.FragmentSkillBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SkillFragment : Hilt_SkillFragment() {

    private var binding: FragmentSkillBinding? = null
    private fun getBinding(): FragmentSkillBinding = binding!!

    private lateinit var skillAdapter: SkillListAdapter
    /**
     * Public so the detail dialog can reach it; it is set in onViewCreated, before any item can be
     * tapped.
     */
    lateinit var viewModel: SkillViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onCreateView can run again when the view is recreated, but unregistering happens only in
        // onDestroy, so a second registration is avoided.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding = FragmentSkillBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeSkillSuccess(event: UpgradeSkillEvent) {
        // Delivered on the main thread, so the view model can be updated directly.
        viewModel.updateSkill(event.bean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = if (activity is SkillListActivity) {
            ViewModelProvider(requireActivity())[SkillViewModel::class.java]
        } else {
            ViewModelProvider(this)[SkillViewModel::class.java]
        }
        setupAdapter()
        viewModel.skillList.observe(viewLifecycleOwner) { skillList ->
            skillAdapter.submitList(skillList)
        }
        viewModel.loadSkillList()
    }

    private fun setupAdapter() {
        skillAdapter = SkillListAdapter().apply {
            // The adapter reports only a position; showSkillDetail maps it to a skill.
            itemClickListener = this@SkillFragment::showSkillDetail
        }
        getBinding().skillList.adapter = skillAdapter
    }

    private fun showSkillDetail(position: Int) {
        // The position indexes the adapter's currentList, so it has to refer to the most recently
        // submitted list.
        val skill = skillAdapter.currentList[position]
        SkillDetailDialogFragment.newInstance(skill).show(childFragmentManager, null)
    }

    companion object {
        fun newInstance() = SkillFragment()
    }
}
