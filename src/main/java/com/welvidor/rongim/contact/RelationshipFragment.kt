/*
 * Shows one relationship list, chosen by an int argument from 0 to 3, in a list that only pages
 * forward and shows an empty-state message. Types 0 to 2 are fetched by the view model, whose
 * state LiveData feeds showContacts. Type 3 is requested here in a coroutine, converted to
 * IMContact and passed to the same showContacts. That method records the page it received in
 * pageNo, which onLoadMore increments for the next request, and turns load-more off once the last
 * page is detected. Item clicks open a conversation or enter a room, depending on which activity
 * hosts the fragment.
 */
package com.welvidor.rongim.contact

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.api.model.IMContactListResponse
import com.welvidor.ivp.core.api.model.UserFocusHostBean
import com.welvidor.ivp.core.api.model.UserFocusHostResponse
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.rongim.databinding.FragmentRelationshipListBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/rong/fragment/relationship")
class RelationshipFragment : Hilt_RelationshipFragment(), OnLoadMoreListener {

    private lateinit var binding: FragmentRelationshipListBinding
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var emptyView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ContactListAdapter

    /**
     * Picks both the fetch call in loadPage and the empty text; 0 when no argument was set.
     */
    private var contactType = 0
    private val viewModel by viewModels<RelationshipViewModel>()
    /**
     * The last loaded page; starts at 1 to match the first loadPage call, so the first load-more
     * asks for page 2.
     */
    private var pageNo = 1
    /**
     * Non-empty means the list is shown inside a room: convertToContacts then adds the room host
     * and marks every contact as in the room.
     */
    private var roomId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both arguments come from newInstance; a missing bundle falls back to type 0 and an empty
        // room id.
        contactType = arguments?.getInt(relationshipKey) ?: 0
        roomId = arguments?.getString("roomId") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRelationshipListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; only
        // Success and Error states update the UI.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RelationshipState.Success -> {
                    showContacts(state.index, state.data, state.size)
                }

                is RelationshipState.Error -> {
                    finishRefreshWithEmpty()
                }
            }
        }
        // These two calls assign the lateinit emptyView, refreshLayout and adapter before loadPage
        // runs, because every result path touches them.
        updateEmptyMessage()
        setupRecyclerView()
        // Resets paging when the view is rebuilt on a retained fragment instance, since the first
        // load always requests page 1.
        pageNo = 1
        loadPage()
    }

    private fun updateEmptyMessage() {
        emptyView = binding.relationListEmpty
        // A type outside 0 to 3 gets an empty message.
        emptyView.text = when (contactType) {
            0 -> "你还没有好友！"
            1 -> "你还没有关注其他人！"
            2 -> "你还没有粉丝！"
            3 -> "你还没有关注的主播！"
            else -> ""
        }
    }

    private fun setupRecyclerView() {
        refreshLayout = binding.freshLayout
        // Pull-to-refresh is off, so the list is cleared only when a page 1 result arrives in
        // showContacts.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener(this)

        recyclerView = binding.relationList
        adapter = ContactListAdapter().apply {
            userClickListener = ::openConversation
            contactClickListener = { contact -> navigateToUserProfile(contact.userId) }
        }
        recyclerView.adapter = adapter
    }

    private fun openConversation(user: IMUser) {
        // In any other host activity a user click does nothing.
        when (val activity = activity) {
            is ContactActivity -> {
                ConversationActivity.start(activity, user)
            }

            is RoomLayoutInitActivity -> {
                activity.showConversationFragment(user)
            }
        }
    }

    private fun navigateToUserProfile(userId: Int) {
        val activity = activity ?: return
        when (activity) {
            is ContactActivity -> {
                NavUtil.enterRoom(
                    roomId = userId.toString(),
                )
            }

            is RoomLayoutInitActivity -> {
                // Without enter-room data the click returns without navigating, so no
                // previous-room details are passed on.
                val data = activity.mEnterRoomData ?: return
                NavUtil.enterRoom(
                    roomId = userId.toString(),
                    lastRoomId = data.roomId,
                    lastHostAvatar = data.hostAvatar,
                )
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After page 1 has been shown, pageNo is 1 and this asks for page 2. pageNo moves only
        // when showContacts runs, so after a failed request the next load-more asks for the same
        // page again.
        loadPage(pageNo = pageNo + 1)
    }

    private fun loadPage(limit: Int = 20, pageNo: Int = 1) {
        // An unknown type issues no request.
        when (contactType) {
            0 -> viewModel.fetchFriendsList(limit, pageNo)
            1 -> viewModel.fetchFocusList(limit, pageNo)
            2 -> viewModel.fetchFansList(limit, pageNo)
            3 -> loadFocusHosts(limit, pageNo)
        }
    }

    private fun loadFocusHosts(limit: Int = 20, pageNo: Int = 1) {
        // Runs on the fragment's lifecycleScope, so an unfinished request is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            when (val result = requestFocusHostList(limit, pageNo)) {
                is HttpResult.Success -> {
                    val response = result.data
                    // The page size goes in as size, so a page shorter than limit ends paging in
                    // showContacts.
                    showContacts(
                        pageNo,
                        IMContactListResponse(
                            result = response.result,
                            data = convertToContacts(response.data, pageNo),
                            total = response.total,
                            hasMore = response.hasMore,
                        ),
                        limit
                    )
                }

                else -> {
                    finishRefreshWithEmpty()
                }
            }
        }
    }

    private suspend fun requestFocusHostList(
        limit: Int = 20,
        pageNo: Int = 1
    ): HttpResult<UserFocusHostResponse> {
        // The parameters are wrapped by createStampedRequestBody before being sent as the request
        // body.
        val parameter = hashMapOf<String, Any>(
            "pageNo" to pageNo,
            "pageSize" to limit,
            "userId" to UserDao.getUidOrNegative(),
        )
        // dispatchResponse returns an HttpResult; every non-Success result ends loading in
        // loadFocusHosts.
        return dispatchResponse {
            NetManager.mobileService.focusHostList(body = NetManager.createStampedRequestBody(parameter))
        }
    }

    /**
     * The room host, when this fragment has a room id and the activity holds enter-room data, is
     * placed ahead of the first page's items with auth fixed at 1; its focus flag comes from the
     * host's own entry in the list.
     */
    private fun convertToContacts(list: List<UserFocusHostBean>, pageNo: Int): ArrayList<IMContact> {
        val imContacts = arrayListOf<IMContact>()
        // Holds the room host's id so the loop below skips the host's own list entry on every
        // page, leaving only the entry pinned at the top on page 1.
        var hostId = 0
        if (roomId.isNotEmpty()) {
            (getActivity() as? RoomLayoutInitActivity)?.mEnterRoomData?.let {
                val focus = list.find { focus -> focus.userId == it.hostId }
                hostId = it.hostId
                // Only page 1 gets the pinned host, but the host is filtered out of every page.
                if (pageNo == 1) imContacts.add(
                    IMContact(
                        userId = it.hostId,
                        nickname = it.zNickName,
                        avatar = it.hostAvatar,
                        level = it.zLevel,
                        richLevel = it.richLevel,
                        authentication = 1,
                        goodNum = it.userMsg.goodNum,
                        vip = it.vip,
                        inRoom = true,
                        currentRoomHost = true,
                        friend = focus != null && focus.status == 1,
                        isLive = it.isLive,
                        avatarFrameId = it.avatarId,
                    )
                )
            }
        }
        // List order is kept; only the entry matching hostId is dropped.
        list.forEach {
            if (it.userId != hostId) {
                imContacts.add(
                    IMContact(
                        userId = it.userId,
                        nickname = it.nickName,
                        avatar = it.avatar,
                        authentication = it.auth,
                        inRoom = roomId.isNotEmpty(),
                        currentRoomHost = false,
                        friend = it.status == 1,
                        isLive = it.isLive,
                        goodNum = it.goodnum,
                        avatarFrameId = it.avatarFrameId.intOrZero(),
                    )
                )
            }
        }
        return imContacts
    }

    private fun finishRefreshWithEmpty() {
        // Stops the load-more spinner; the empty view appears only if nothing is listed, so a
        // failed later page keeps the rows already shown.
        refreshLayout.finishLoadMore()
        if (adapter.data.isEmpty()) showEmptyView()
    }

    private fun showContacts(
        index: Int,
        response: IMContactListResponse,
        size: Int,
    ) {
        refreshLayout.finishLoadMore()
        // pageNo becomes the page just shown, and the next load-more builds on it.
        pageNo = index
        val data = response.data
        // A first page replaces the list, and the empty view follows whether that page had data.
        if (index == 1) {
            adapter.clear()
            if (data.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
        data?.also { adapter.addAll(it) }
        // Paging stops on any of these conditions. Example: with size 20, a page of 15 stops it.
        // Pages of 20, 20 and 5 with total 45 also stop it, because 45 >= 45. Nothing in this
        // class turns load-more back on.
        if (data == null ||
            data.size < size ||
            adapter.data.size >= response.total ||
            response.hasMore == 0
        ) {
            refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView.visibility = View.GONE
    }

    companion object {
        const val relationshipKey = "contact_relationship"
        const val defaultType = 1

        /**
         * @param type Relationship type, 0 means friend, 1 means focus, 2 means fans, 3 means focused hosts.
         */
        fun newInstance(
            type: Int,
            roomId: String = "",
        ): RelationshipFragment {
            // The arguments set here are read back in onAttach under the same keys.
            return RelationshipFragment().apply {
                arguments = bundleOf(
                    relationshipKey to type,
                    "roomId" to roomId,
                )
            }
        }
    }
}
