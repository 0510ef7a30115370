/*
 * Lists a room's missions in a MissionAdapter fed by the activity-scoped MissionViewModel. The
 * room id comes from the arguments at attach time. Once the view exists, the adapter is built with
 * three callbacks, attached to the list and filled from the missions LiveData that loadMissions
 * populates. Tapping a prize opens MissionPrizeFragment as a child dialog.
 */
package festival

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveMissionBinding
import app.ui.LambdaDispatcher

/**
 * Shows the mission list of a room.
 */
class MissionListFragment : Fragment() {
    lateinit var missionAdapter: MissionAdapter
    /**
     * Stays empty when there are no arguments or no roomId entry, and that empty id is then passed
     * to obtainMission.
     */
    var roomId: String = ""

    val viewModel: MissionViewModel by activityViewModels()
    private var binding: FragmentLiveMissionBinding? = null
    /**
     * The cast throws if the host activity is not a RoomLayoutInitActivity.
     */
    val roomActivity: RoomLayoutInitActivity
        get() = activity as RoomLayoutInitActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            roomId = it.getString(ARG_ROOM_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentLiveMissionBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        missionAdapter = MissionAdapter(
            // A mission's guide button: recharge, gifts, follow, games, pages (LambdaDispatcher 21).
            onItemClick = { position, mission -> LambdaDispatcher(21, this).invoke(position, mission) },
            // A claim (or the spirit mission's use) marks the mission done once the server agrees.
            onActionClick = { type, _, mission ->
                viewModel.obtainMission(type, roomId, mission.id) { viewModel.markMissionCompleted(mission.id) }
            },
            listener = { item ->
                MissionPrizeFragment().apply {
                    arguments = Bundle().apply {
                        // The key matches the one MissionPrizeFragment reads back in onAttach.
                        putParcelable("mission_prize", item)
                    }
                }.show(childFragmentManager, null)
            },
        )

        binding!!.missionList.adapter = missionAdapter

        viewModel.missions.observe(viewLifecycleOwner) {
            missionAdapter.addAll(it)
        }

        // Called after the observer is registered, so the loaded list reaches the adapter.
        viewModel.loadMissions()
    }

    fun dismissParentDialog() {
        val parent = parentFragment
        // Only a DialogFragment parent is dismissed, and any other parent makes this a no-op.
        // State loss is allowed so the dismissal works even after state has been saved.
        if (parent is DialogFragment) {
            parent.dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_ROOM_ID = "roomId"
    }
}
