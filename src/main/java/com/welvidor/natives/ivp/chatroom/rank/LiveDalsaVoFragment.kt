/*
 * Shows one fan ranking list: the first three entries fill fixed top slots, any further entries go
 * into a recycler list, and an empty layout replaces the list when it has no entries. The list and
 * an optional room id arrive in the arguments bundle and are read in onAttach, so they are set
 * before initView runs from onViewCreated. Tapping a top slot, or a list row inside a room, opens
 * a user dialog. Following from a row goes through the view model and then marks that row
 * followed.
 */
package com.welvidor.natives.ivp.chatroom.rank

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveDalsaVoBinding
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import dalsavo.RankTopModel

@AndroidEntryPoint
class LiveDalsaVoFragment : Hilt_LiveDalsaVoFragment() {

    private val viewModel: DalsaVoViewModel by viewModels()

    private var binding: FragmentLiveDalsaVoBinding? = null

    /**
     * Non-null accessor for the view binding; it throws if used outside the span from onCreateView
     * to onDestroyView.
     */
    private val Binding get() = binding!!

    lateinit var mList: ArrayList<NetworkDalsaVoBean>

    var roomId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireNotNull makes a missing list under FANS_RANK_LIST_KEY fail at attach time rather
        // than later.
        mList = requireNotNull(requireArguments().getParcelableArrayList(FANS_RANK_LIST_KEY))
        roomId = arguments?.getString("roomId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLiveDalsaVoBinding.inflate(inflater, container, false)
        return Binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; Binding throws until the next
        // onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Guard needed because bindTopThree reads mList[0] unconditionally.
        if (mList.isNotEmpty()) {
            bindTopThree()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // A null or empty roomId means the screen is outside a room; this flag drives the empty
        // layout, the adapter and whether rows open the user dialog.
        val isInRoom = !TextUtils.isEmpty(roomId)
        val emptyLayout = Binding.emptyLayout
        emptyLayout.setInRoom(isInRoom)
        emptyLayout.setDesc("还没有人给主播送礼哦！\n快来送礼占领榜单吧~")
        Timber.d("rank size: ${mList.size}")
        if (mList.isEmpty()) {
            Binding.emptyLayout.visibility = View.VISIBLE
            Binding.recycler.visibility = View.GONE
            return
        }

        bindTopThree()

        if (mList.size > 3) {
            // The list below the top three starts at index 3
            val remainingData: MutableList<NetworkDalsaVoBean> = mList.subList(3, mList.size)
            val adapter = LiveDalsaVoAdapter(remainingData, isInRoom).apply {
                itemClickListener = { position: Int, info: NetworkDalsaVoBean ->
                    viewModel.follow(info.userId) {
                        // Updates the row's bean in place once the follow succeeds, then redraws
                        // only that row.
                        info.follow = 1
                        notifyItemChanged(position)
                    }
                }
            }
            Binding.recycler.adapter = adapter
            if (isInRoom) {
                // Adapter positions are offset by three from mList because the adapter holds only
                // the sublist from index 3, so row 0 maps to mList[3].
                adapter.setOnItemClickListener { view, position ->
                    val userId = mList[position + 3].userId
                    showUserDialog(userId)
                }
            }
        }
    }

    private fun bindTopItem(item: RankTopItem, bean: NetworkDalsaVoBean, isFirst: Boolean) {
        item.bindItem(
            RankTopModel(
                userId = bean.userId,
                avatar = bean.avatar,
                avatarId = bean.avatarFrameId,
                nickname = bean.nickName,
                vipLevel = bean.vip,
                richLevel = bean.level,
                valueIcon = R.drawable.fire_rank_icon,
                value = bean.score,
            ),
            isFirst,
        )
        item.setOnClickListener {
            showUserDialog(bean.userId)
        }
    }

    private fun bindTopThree() {
        bindTopItem(Binding.rankFirst, mList[0], true)
        if (mList.size > 1) {
            bindTopItem(Binding.rankSecond, mList[1], false)
        }
        if (mList.size > 2) {
            bindTopItem(Binding.rankThird, mList[2], false)
        }
    }

    private fun showUserDialog(userId: Int) {
        // Ids of zero or below are ignored, so no dialog opens for them.
        if (userId > 0) {
            LiveUserDialogFragment.createForRoom(userId, roomId)
                .show(childFragmentManager, null)
        }
    }

    companion object {
        const val FANS_RANK_LIST_KEY = "fans_rank_list"
    }
}
