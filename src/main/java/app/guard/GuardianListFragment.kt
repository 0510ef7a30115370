/*
 * Shows a guardian list in a RecyclerView, or an empty-state layout when the list is empty.
 * GuardianViewModel.hasRoom is read once per view and decides the adapter mode, whether the join
 * button shows, whether tapping an item posts to chat, and how the list loads. Outside a room, the
 * data goes through GuardianViewModel.getGuardianList into the guardians LiveData, which this view
 * observes. Inside a room, loadGuardianList makes the request itself and renders the reply. The
 * fragment is registered on EventBus from onCreateView to onDestroyView, and a
 * BuyGuardianSuccessEvent in that window makes it reload.
 */
package app.guard

import gift.DispatchLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.chatroom3.LiveRoomViewModel
import app.live.adapter.GuardianAdapter
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import app.love.BaseFragment
import app.post.ui.ComposeLambda
import app.ui2.CommonUtils.orZero
import com.welvidor.ivp.core.util.parseIntOrNull
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveGuardianBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class GuardianListFragment : BaseFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, and the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentLiveGuardianBinding? = null
    private val binding get() = _binding!!

    val guardianViewModel by viewModels<GuardianViewModel>()
    val rankViewModel by activityViewModels<LiveRoomViewModel>()
    lateinit var mAdapter: GuardianAdapter
    private var inRoom: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventBus.getDefault().register(this)
        _binding = FragmentLiveGuardianBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the lambdas that capture this fragment and detaches the adapter, so the destroyed
        // view and the fragment are not reachable through mAdapter.
        mAdapter.setOnItemClickListener(null)
        mAdapter.clickListener = null
        mAdapter.animBinder = null
        mAdapter.callback = null
        binding.recyclerLiveGuardian.adapter = null
        _binding = null
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyGuardianSuccess(event: BuyGuardianSuccessEvent) {
        // This is delivered on the main thread. In a room, the new request is scoped to the
        // current view's lifecycle.
        loadGuardianList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inRoom = guardianViewModel.hasRoom

        binding.emptyLayout.setInRoom(inRoom)
        binding.emptyLayout.setDesc(getString(R.string.guard_list_empty_hint))

        mAdapter = GuardianAdapter(ArrayList(), inRoom)
        binding.recyclerLiveGuardian.adapter = mAdapter

        binding.ivLiveGuardianJoin.visibility = if (inRoom) View.VISIBLE else View.GONE

        with(mAdapter) {
            clickListener = { anchorId ->
                guardianViewModel.viewModelScope.launch {
                    followAction(guardianViewModel, anchorId) {}
                }
            }
            animBinder = ComposeLambda(4, this@GuardianListFragment)
            // The summon button opens the summon dialog.
            callback = DispatchLambda(22, this@GuardianListFragment)
        }

        binding.ivLiveGuardianJoin.setOnClickListener {
            (requireActivity() as RoomLayoutInitActivity).showGuardDialogFragment()
        }

        // Tapping a guardian mentions them in the room chat
        if (inRoom) {
            mAdapter.setOnItemClickListener { _, pos ->
                guardianViewModel.viewModelScope.launch {
                    // The content is the tapped item's nickname followed by one space. The cast
                    // assumes every adapter item is a GuardianBean.
                    sendMessageAction(guardianViewModel, (mAdapter.data[pos] as GuardianBean).nickname + " ")
                }
            }
        }

        // Only the non-room path fills this LiveData. Observing with viewLifecycleOwner stops
        // delivery once the view is destroyed.
        guardianViewModel.guardians.observe(viewLifecycleOwner) { list ->
            showGuardians(list)
        }

        loadGuardianList()
    }

    fun loadGuardianList() {
        if (!inRoom) {
            guardianViewModel.getGuardianList()
            return
        }

        // A reply that arrives after onDestroyView is cancelled with the view scope, so it never
        // reaches the null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val keepUserResult = guardianViewModel.guardianRepository.requestGuardianList(
                guardianViewModel.roomId,
                orZero(guardianViewModel.roomId.parseIntOrNull()),
                guardianViewModel.user.uid
            )
            // On failure, handleResult takes the error and the visibility of the list and empty
            // layout stays as it was.
            when (keepUserResult) {
                is HttpResult.Success -> showGuardians(keepUserResult.data.list)

                else -> handleResult(keepUserResult)
            }
        }
    }

    private fun showGuardians(list: List<Any?>) {
        if (list.isEmpty()) {
            binding.recyclerLiveGuardian.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            // Null entries are filtered out before reaching the adapter. A list holding only nulls
            // is not empty, so it shows the RecyclerView while adding no items.
            mAdapter.addAll(list.filterNotNull())
            binding.recyclerLiveGuardian.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }

    companion object {
        /** roomId reaches GuardianViewModel through the arguments; "" means no room. */
        @JvmStatic
        fun newInstance(roomId: String, guardianType: Int): GuardianListFragment =
            GuardianListFragment().apply {
                // The roomId key must match the key GuardianViewModel and RoomInfoViewModel read
                // from SavedStateHandle.
                arguments = androidx.core.os.bundleOf("roomId" to roomId, "guardianType" to guardianType)
            }
    }
}
