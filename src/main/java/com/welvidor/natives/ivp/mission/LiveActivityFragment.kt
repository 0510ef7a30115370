/*
 * Shows a list of room activities inside a parent dialog and routes a tap to the screen for that
 * activity's type. newInstance packs the room id and a hot flag into arguments, and onAttach reads
 * them back. onViewCreated wires the adapter, observes the view model's list and asks it to load.
 * The two entry flags passed to the load come from the hosting room activity. A tap first
 * dismisses the parent dialog, then opens the matching entry.
 */
package com.welvidor.natives.ivp.mission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.chatroom.entity.LiveActivity
import com.welvidor.natives.ivp.chatroom.ui.showWebViewDialog
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveActivityBinding

class LiveActivityFragment : Fragment() {

    private var _binding: FragmentLiveActivityBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    private val viewModel: LiveActivityViewModel by viewModels()
    private lateinit var activityAdapter: LiveActivityAdapter

    /**
     * Stays empty until onAttach reads arguments, and stays empty if the fragment was built
     * without newInstance.
     */
    private var roomId: String = ""
    private var activityHot: Boolean = false

    companion object {
        fun newInstance(roomId: String, activityHot: Boolean): LiveActivityFragment {
            return LiveActivityFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", roomId)
                    putBoolean("activity_hot", activityHot)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fragment arguments are kept across recreation, so reading them here restores roomId
        // after the system rebuilds the fragment.
        arguments?.let {
            roomId = it.getString("roomId", "")
            activityHot = it.getBoolean("activity_hot")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be collected while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        observeActivities()
        refreshEntryVisibility()
    }

    /**
     * Each flag falls back to false when the room lookup returns null.
     */
    fun refreshEntryVisibility() {
        viewModel.loadActivities(
            RoomUtil.getRoomActivity(this)?.showNewNobleEntry ?: false,
            RoomUtil.getRoomActivity(this)?.showOneYuanEntryInActivityList() ?: false,
        )
    }

    private fun setupAdapter() {
        val adapter = LiveActivityAdapter()
        // Only Activity rows react; the safe cast ignores a tap on a Title row.
        adapter.setOnItemClickListener { _, position ->
            (adapter.data[position] as? LiveActivityUIModel.Activity)?.let {
                openActivity(it.activity)
            }
        }
        activityAdapter = adapter
        binding.activityList.adapter = activityAdapter
    }

    private fun observeActivities() {
        // Observing with viewLifecycleOwner stops updates after onDestroyView, when binding is
        // null.
        viewModel.activities.observe(viewLifecycleOwner) { activities ->
            activityAdapter.addAll(activities)
        }
    }

    private fun openActivity(activity: LiveActivity) {
        // Dismissal happens for every type, including types no branch handles.
        dismiss()
        // Each activity type opens its own entry
        when (activity.type) {
            // A type 1 url containing newfarm opens the room web page without passing the url.
            1 -> if ("newfarm" in activity.url) {
                NavUtil.openRoomWebPage(requireContext(), roomId, null)
            } else {
                RoomUtil.getRoomActivity(this)?.startWebByActivity(activity.url)
            }
            2 -> showWebViewDialog(this, activity.url, roomId)
            3 ->
                RoomUtil.getRoomActivity(this)?.showOneYuanNormalDialog()
            4 -> {
                IvpNewNobleActivity.start(requireContext())
            }
            11 -> {
                FestivalMissionDialogFragment.newInstance(roomId)
                    .show(requireActivity().supportFragmentManager, null)
            }
            -2 -> RoomUtil.getRoomActivity(this)?.showRollerDialogFragment()
        }
    }

    /**
     * The state-loss variant does not throw if state was already saved; nothing happens when the
     * parent is not a DialogFragment.
     */
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
