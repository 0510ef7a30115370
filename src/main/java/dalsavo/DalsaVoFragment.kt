/*
 * Shows one fan ranking list taken from the fragment arguments. The first three entries fill the
 * top item views, and any entries after them go to a RankAdapter on the recycler. A non-empty
 * roomId puts the empty layout and the adapter into in-room mode and adds an item click listener.
 */
package dalsavo

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.love.BaseFragment
import app.love.RankAdapter
import app.chat6.DispatchListener as RankItemClickListener
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveDalsaVoBinding
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import app.ui2.LogHolder

import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.natives.ivp.chatroom.rank.RankTopItem
import com.welvidor.natives.ivp.sdk.R

import androidx.core.os.BundleCompat as BundleHelper

import dagger.hilt.android.AndroidEntryPoint

import profile.ProfileClickListener3

/**
 * 粉丝榜单
 */
@AndroidEntryPoint
class DalsaVoFragment : BaseFragment(0) {

    private var _binding: FragmentLiveDalsaVoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    val viewModel by viewModels<FollowViewModel>()

    /**
     * Set in onAttach from the "fans_rank_list" argument; requireNotNull throws if the argument is
     * absent, so the fragment must be created with it, as DalsaVoPagerAdapter does.
     */
    lateinit var mList: ArrayList<NetworkDalsaVoBean>

    private var roomId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mList = requireNotNull(
                BundleHelper.getParcelableArrayList(
                        requireArguments(),
                        "fans_rank_list",
                        NetworkDalsaVoBean::class.java,
                )
        )
        roomId = arguments?.getString("roomId")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLiveDalsaVoBinding.inflate(inflater, container, /* attachToParent */false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Top items are rebound on each resume, but only when there is at least one entry, because
        // bindTopThree reads index 0 without a size check.
        if (mList.isEmpty()) return

        bindTopThree()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inRoom = !TextUtils.isEmpty(roomId)

        binding.emptyLayout.apply {
            setInRoom(inRoom)
            setDesc("还没有人给主播送礼哦！\n快来送礼占领榜单吧~")
        }

        LogHolder.logger.debug("DalsaVoFragment onViewCreated rankList=${mList.size}")

        // With no entries the empty layout replaces the recycler, and neither the top items nor
        // the adapter are set up.
        if (mList.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
            return
        }

        bindTopThree()

        // Entries past the first three become list rows. With 5 entries, indexes 3 and 4 give a
        // two-row adapter; with 3 or fewer, no adapter is attached.
        if (mList.size > 3) {
            with(RankAdapter(mList.subList(3, mList.size), inRoom)) {
                // Row taps ignore the position and open the user dialog for the tapped entry's
                // userId.
                clickListener = { item, _ -> showUserDialog((item as NetworkDalsaVoBean).userId) }
                binding.recycler.adapter = this
                if (inRoom) {
                    setOnItemClickListener(RankItemClickListener(12, this@DalsaVoFragment))
                }
            }
        }
    }

    /**
     * Maps a rank entry onto the view's own bindItem that takes a RankTopModel, always with the
     * fire rank icon beside the score, then makes the whole item clickable.
     */
    private fun RankTopItem.bindItem(bean: NetworkDalsaVoBean, rank1: Boolean) {
        bindItem(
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
                rank1,
        )
        setOnClickListener(ProfileClickListener3(2, this@DalsaVoFragment, bean))
    }

    private fun bindTopThree() {
        with(binding) {
            with(rankFirst) { bindItem(mList[0], /* rank1 */true) }

            // The second and third views are left as they are when the list has only one or two
            // entries.
            if (mList.size > 1) {
                with(rankSecond) { bindItem(mList[1], /* rank1 */false) }
            }

            if (mList.size > 2) {
                with(rankThird) { bindItem(mList[2], /* rank1 */false) }
            }
        }
    }

    fun showUserDialog(userId: Int) {
        // A userId of zero or below opens nothing.
        if (userId <= 0) return
        LiveUserDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("userId", userId)
                putString("roomId", roomId)
            }
        }.show(childFragmentManager, null)
    }
}
