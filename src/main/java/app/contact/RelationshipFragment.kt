/*
 * Shows one of four paged contact lists, chosen by the "contact_relationship" argument, with up to
 * 20 entries per request fetched through the load-more listener. Types 0–2 hand their raw results
 * to the view model, and the contactListResult observer passes successes to onContactsLoaded. Type
 * 3 fetches followed hosts directly, turns them into IMContact items and calls onContactsLoaded
 * itself. pageIndex records the last delivered page. Load-more is switched off once a page is
 * short or the total or hasMore shows the end, and nothing here switches it back on.
 */
package app.contact

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.network3.NetworkHelper
import app.love.BaseFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.api.model.IMContactListResponse
import com.welvidor.ivp.core.api.model.UserFocusHostResponse
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.rongim.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import app.ui2.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RefreshListBinding
import kotlinx.coroutines.launch
import app.network.error.RetrofitFactory
import app.network.error.requestRaw
import app.network.error.requestResult
import util.toAvatarFrameId

@AndroidEntryPoint
@Route(path = "/rong/fragment/relationship")
class RelationshipFragment : BaseFragment(), OnLoadMoreListener {

    /**
     * Selects both the request and the empty-view text. Any value outside 0–3 loads nothing and
     * leaves the empty text blank.
     */
    private var relationType = 0
    private val viewModel: IvpWebViewModel by viewModels()
    private lateinit var binding: RefreshListBinding
    /**
     * Changes only in onContactsLoaded and onViewCreated. A failed load-more leaves it unchanged,
     * so the next pull asks for the same page again.
     */
    private var pageIndex = 1

    override fun onLoadMore(layout: RefreshLayout) {
        // Requests the page after the last loaded one, so the first call after the initial load requests page 2.
        loadPage(pageIndex + 1)
    }

    private lateinit var adapter: MultiItemAdapter

    /**
     * When non-empty, switches type 3 into in-room mode: the room host is pinned on page 1 and
     * every entry is marked followed.
     */
    private var roomId = ""
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var emptyView: TextView
    private lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so it is set before any view exists. A missing argument falls back to type 0
        // and an empty roomId.
        relationType = arguments?.getInt("contact_relationship") ?: 0
        roomId = arguments?.getString("roomId") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before loadPage(1) so the first page's result is observed; non-success
        // results only finish the load-more indicator.
        viewModel.contactListResult.observe(viewLifecycleOwner) { result ->
            if (result is ContactListSuccess) {
                onContactsLoaded(result.index, result.data)
            } else {
                refreshLayout.finishLoadMore()
            }
        }
        emptyView = binding.titleView
        // Sets only the text. Visibility is decided later by onContactsLoaded or by the type-3
        // failure branch.
        emptyView.text = when (relationType) {
            0 -> "你还没有好友！"
            1 -> "你还没有关注其他人！"
            2 -> "你还没有粉丝！"
            3 -> "你还没有关注的主播！"
            else -> ""
        }

        refreshLayout = binding.refreshLayout
        // Pull-to-refresh is off, so the list is rebuilt only when page 1 arrives again.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener(this)

        recyclerView = binding.recyclerView
        adapter = MultiItemAdapter(ArrayList())
        adapter.onItemClick = { contact -> ContactNavigator.openProfile(requireContext(), contact) }
        adapter.onChatClick = { contact -> ContactNavigator.openChat(requireContext(), contact) }
        recyclerView.adapter = adapter
        // The field outlives a destroyed view, so a new view starts paging from page 1 again.
        pageIndex = 1
        loadPage(1)
    }

    /**
     * Shared by both paths. Page 1 replaces the list, and later pages append to it. For example,
     * page 1 with 20 items, total 45 and hasMore 1 keeps load-more on. A later page of 5 items
     * turns it off.
     */
    fun onContactsLoaded(loadMoreIndex: Int, data: IMContactListResponse) {
        refreshLayout.finishLoadMore()
        pageIndex = loadMoreIndex

        val list = data.data
        // Only page 1 clears the adapter and decides whether the empty view shows. A later empty
        // page leaves both alone.
        if (loadMoreIndex == 1) {
            adapter.clear()
            if (list.isNullOrEmpty()) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }
        }
        list?.let {
            adapter.add(list)
        }
        // A null, empty or short page is treated as the last one.
        if (list.isNullOrEmpty() || list.size < 20) {
            refreshLayout.setEnableLoadMore(false)
        } else if (adapter.data.size >= data.total || data.hasMore == 0) {
            refreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * The index is the 1-based page number, and each request asks for 20 entries.
     */
    private fun loadPage(loadMoreIndex: Int) {
        // 0: friends, 1: following, 2: fans, 3: followed hosts
        when (relationType) {
            0 -> {
                // Types 0–2 do not touch views here. The result and its index go to the view
                // model, and the screen updates only through the observer.
                viewModel.viewModelScope.launch {
                    val result = requestRaw {
                        RetrofitFactory.getInstance().contactApi().getFriendList(20, loadMoreIndex)
                    }
                    viewModel.onContactListResult(result, loadMoreIndex)
                }
            }

            1 -> {
                viewModel.viewModelScope.launch {
                    val result = requestRaw {
                        RetrofitFactory.getInstance().contactApi().getFollowList(20, loadMoreIndex)
                    }
                    viewModel.onContactListResult(result, loadMoreIndex)
                }
            }

            2 -> {
                viewModel.viewModelScope.launch {
                    val result = requestRaw {
                        RetrofitFactory.getInstance().contactApi().getFansList(20, loadMoreIndex)
                    }
                    viewModel.onContactListResult(result, loadMoreIndex)
                }
            }

            3 -> {
                // This branch updates views directly, so it runs in the fragment's lifecycleScope
                // and is cancelled with the fragment.
                lifecycleScope.launch {
                    val params = hashMapOf(
                        "pageNo" to loadMoreIndex,
                        "pageSize" to 20,
                        "userId" to CommonUtils.getCurrentUid(),
                    )
                    when (val result = requestResult { NetworkHelper.request<UserFocusHostResponse>(params) }) {
                        is HttpResult.Success -> {
                            val response = result.data
                            val total = response.total
                            val hasMore = response.hasMore
                            val focusList = response.data
                            val contactList = mutableListOf<IMContact>()
                            // Holds the room host's id so the host is not listed twice. It stays 0
                            // outside a room, or when the activity is not a RoomLayoutInitActivity
                            // or has no room data. On pages after 1 the host is not added but is
                            // still filtered out of the follow list.
                            var enterUid = 0
                            // Inside a room, that room's host is added first on page 1, marked followed and
                            // single-chat. Online status comes from this page's follow list, so a
                            // host absent from it shows offline.
                            if (roomId.isNotEmpty()) {
                                (activity as? RoomLayoutInitActivity)?.mEnterRoomData?.let { enterRoomData ->
                                    val focusHost = focusList.find { it.userId == enterRoomData.hostId }
                                    // Set even when loadMoreIndex > 1, which is why later pages
                                    // also drop the host.
                                    enterUid = enterRoomData.hostId
                                    IMContact(
                                        tUserId = enterRoomData.hostId,
                                        nickName = enterRoomData.zNickName,
                                        avatar = enterRoomData.hostAvatar,
                                        level = enterRoomData.zLevel,
                                        richLevel = enterRoomData.richLevel,
                                        auth = 1,
                                        goodNum = enterRoomData.userMsg.goodNum,
                                        vipIcon = enterRoomData.vip,
                                        isLive = enterRoomData.isLive(),
                                        isFocus = true,
                                        isSingleChat = true,
                                        isOnline = focusHost != null && focusHost.status == 1,
                                        avatarFrameId = enterRoomData.avatarId,
                                    ).let { if (loadMoreIndex == 1) contactList.add(it) }
                                }
                            }
                            // Outside a room, isFocus is false for every entry. Online means a
                            // status of exactly 1.
                            focusList.forEach { item ->
                                if (item.userId != enterUid) {
                                    IMContact(
                                        tUserId = item.userId,
                                        nickName = item.nickName,
                                        avatar = item.avatar,
                                        auth = item.auth,
                                        goodNum = item.goodnum,
                                        isLive = item.isLive,
                                        isFocus = roomId.isNotEmpty(),
                                        isSingleChat = false,
                                        isOnline = item.status == 1,
                                        avatarFrameId = item.avatarFrameId.toAvatarFrameId(),
                                    ).let { contactList.add(it) }
                                }
                            }

                            // The converted list is wrapped in an IMContactListResponse so both
                            // paths share the same paging rules. The under-20 check then sees
                            // contactList's size, which can differ from the raw page once the host
                            // is added or skipped.
                            onContactsLoaded(
                                loadMoreIndex,
                                IMContactListResponse(
                                    result = response.result,
                                    data = contactList,
                                    total = total,
                                    hasMore = hasMore
                                ),
                            )
                        }

                        else -> {
                            // Only a failed first page shows the empty view.
                            refreshLayout.finishLoadMore()
                            // A failed later page keeps the items already shown and only stops the
                            // load-more indicator.
                            if (loadMoreIndex == 1) {
                                emptyView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
}
