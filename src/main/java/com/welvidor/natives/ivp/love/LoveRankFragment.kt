/*
 * Shows a paged love ranking, with the first three entries in dedicated top views and the rest in
 * a list. onViewCreated copies hasRoomId from the view model, sets up the views, observes member
 * pages and load status, then asks for the first page. Page 1 is padded to at least five entries
 * and split between the top views and the list. Later pages from load-more are appended to the
 * list.
 */
package com.welvidor.natives.ivp.love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.rank.RankTopItem
import com.welvidor.natives.ivp.chatroom.rank.fromLoveRank
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.databinding.FragmentLoveRankBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoveRankFragment : Hilt_LoveRankFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentLoveRankBinding? = null
    val binding get() = _binding!!
    private val viewModel: LoveViewModel by viewModels()
    /**
     * Copied from the view model when the view is created; it decides both the love icon's
     * visibility and the adapter's rank mode.
     */
    private var hasRoomId: Boolean = false
    private lateinit var rankAdapter: LoveRankAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoveRankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to release the old
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasRoomId = viewModel.hasRoomId

        initView()

        // Both observers are tied to viewLifecycleOwner, so they stop before the binding is
        // cleared.
        viewModel.loveMembers.observe(viewLifecycleOwner) {
            showMembers(it.list)
        }

        // FINISHED and ERROR only end the load-more spinner, so the user can pull again; COMPLETE
        // also turns load-more off because no further page is expected.
        viewModel.loadStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadStatus.LOADING -> {}
                LoadStatus.FINISHED -> {
                    binding.refreshLayout.finishLoadMore()
                }
                LoadStatus.ERROR -> {
                    binding.refreshLayout.finishLoadMore()
                }
                LoadStatus.COMPLETE -> {
                    binding.refreshLayout.setEnableLoadMore(false)
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }

        // Requested after the observers are attached, so the first result reaches showMembers.
        viewModel.getLoveMemberList()
    }

    private fun initView() {
        binding.loveIcon.visibility = if (hasRoomId) View.VISIBLE else View.GONE
        binding.refreshLayout.apply {
            // Refresh is off, so page 1 is fetched only by the call in onViewCreated; later pages
            // come only from load-more.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                viewModel.loadNextPage()
            }
        }
        rankAdapter = LoveRankAdapter(isRankMode = hasRoomId)
        // After a successful follow, the item is changed in place and only its row is rebound, so
        // it shows follow = 1 without a reload.
        rankAdapter.itemClickListener = { index, item ->
            viewModel.follow(item.userId) {
                item.follow = 1
                rankAdapter.notifyItemChanged(index)
            }
        }
        binding.loveRankList.adapter = rankAdapter

        // Does something only when hosted by RoomLayoutInitActivity, and then forwards the tap to
        // the host's love view; rapid repeated taps are filtered.
        binding.loveIcon.setOnClickListener { view ->
            runIfNotFastClick(view) {
                (activity as? RoomLayoutInitActivity)?.mLiveHostView?.getLoveView()?.performClick()
            }
        }
    }

    fun showMembers(list: List<NetworkLoveBean>?) {
        // The view model's pageNo is read when the data arrives: page 1 fills the top views and
        // the list through addAll, and later pages are appended with add; a null later page adds
        // nothing.
        if (viewModel.pageNo == 1) {
            showTopThree(list)
        } else {
            if (list != null) rankAdapter.add(list)
        }
    }

    fun showTopThree(list: List<NetworkLoveBean>?) {
        // Padding ensures indexes 0 to 2 exist, and subList(3, size) yields at least two list
        // rows.
        val rankList = buildRankList(list)
        bindTopItem(binding.rankFirst, rankList[0], isFirst = true)
        bindTopItem(binding.rankSecond, rankList[1], isFirst = false)
        bindTopItem(binding.rankThird, rankList[2], isFirst = false)
        rankAdapter.addAll(rankList.subList(3, rankList.size))
    }

    // Pads the list with placeholder entries so at least five ranks are shown
    fun buildRankList(list: List<NetworkLoveBean>?): List<NetworkLoveBean> {
        val rankList = ArrayList<NetworkLoveBean>()
        // Example: null gives fillCount 5 and an empty start; two entries are copied and give
        // fillCount 3; five or more are copied with no padding.
        val fillCount = if (list == null) {
            5
        } else {
            if (list.size < 5) {
                rankList.addAll(list)
                5 - list.size
            } else {
                rankList.addAll(list)
                0
            }
        }
        // Captured before padding, so placeholder ranks continue after the real entries: with two
        // real entries they get "3", "4" and "5".
        val size = rankList.size
        repeat(fillCount) {
            rankList.add(
                NetworkLoveBean(
                    avatar = "",
                    nickname = "虚位以待",
                    rank = (size + it + 1).toString(),
                    follow = 0
                )
            )
        }
        return rankList
    }

    fun bindTopItem(item: RankTopItem, bean: NetworkLoveBean, isFirst: Boolean) {
        // isFirst is true only for the first-place view.
        item.bindItem(bean.fromLoveRank(), isFirst)
    }

    companion object {
        /**
         * The room id is stored under the "roomId" argument key.
         */
        fun newInstance(roomId: String) = LoveRankFragment().apply {
            arguments = Bundle().apply {
                putString("roomId", roomId)
            }
        }
    }
}
