/*
 * Shows the user's roller open count and a list of entries, fed by a RollerViewModel that is owned
 * by the parent fragment. Each timeInfo value from the view model updates the count text and is
 * handed to the adapter, and a BindMobile timeEvent opens a prompt to bind a mobile number. Clicks
 * in the adapter go back out, either to the view model to claim or to the room activity to
 * recharge. The adapter must exist before the observers are registered, because the first timeInfo
 * delivery writes into it.
 */
package com.welvidor.natives.ivp.game.roller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentRollerCountBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RollerCountFragment : Fragment() {

    // Shared with the parent fragment
    private val viewModel: RollerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private var _binding: FragmentRollerCountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    private lateinit var mAdapter: RollerCountAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRollerCountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. LiveData can deliver a stored value as soon as it is observed, and
        // showTimeInfo uses mAdapter, so mAdapter must be set first.
        setupAdapter()
        observeViewModel()
    }

    private fun setupAdapter() {
        mAdapter = RollerCountAdapter(
            requireContext(),
            arrayListOf()
        ).apply {
            setOnRollerCountListener(object : RollerCountAdapter.OnRollerCountListener {
                override fun onClaimClick(canOpenCount: Int, index: Int) {
                    viewModel.requestGetRollerTime(canOpenCount, index)
                }

                override fun onChargeClick() {
                    // The safe call makes the click do nothing when getRoomActivity returns null.
                    RoomUtil.getRoomActivity(this@RollerCountFragment)?.onRecharge(21, null)
                }
            })
        }
        binding.recyclerRollerCount.adapter = mAdapter
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when binding would
        // throw. A null timeInfo value throws here.
        viewModel.timeInfo.observe(viewLifecycleOwner) { onTimeInfo(it!!) }
        viewModel.timeEvent.observe(viewLifecycleOwner) { onTimeEvent(it) }
    }

    private fun onTimeInfo(timeInfo: NetRollerTimeInfo) {
        showTimeInfo(timeInfo)
    }

    private fun onTimeEvent(event: RollerTimeEvent) {
        when (event) {
            RollerTimeEvent.BindMobile -> showBindMobileDialog()
        }
    }

    private fun showTimeInfo(timeInfo: NetRollerTimeInfo) {
        binding.tvRollerCountNum.text =
            getString(R.string.roller_count_num, timeInfo.canOpenCount)
        mAdapter.addAll(timeInfo.list)
    }

    private fun showBindMobileDialog() {
        RollerAlertDialog.Builder(requireContext())
            .setMessage(R.string.imi_roller_need_bind_mobileNo)
            .setPositiveButton(R.string.imi_bind_mobileNo_immediately) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before ARouter navigates to the bind-mobile route.
                ARouter.getInstance().build("/app/activity/bind_mobile").navigation()
            }
            .setNegativeButton(R.string.imi_bind_mobileNo_later, null)
            .create()
            .show()
    }

    companion object {
        @JvmStatic
        fun newInstance(): RollerCountFragment {
            return RollerCountFragment()
        }
    }
}
