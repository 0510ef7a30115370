/*
 * Lists the ranking entries from the fourth onward for one period. newInstance packs the rank type
 * and the full ranked list into the arguments, and onAttach unpacks them before any view exists.
 * onViewCreated then attaches an adapter over the slice past the top three. Taps are mapped back
 * to full-list indexes to open a room or a profile.
 */
package com.welvidor.natives.ivp.mainpage.rank.common

import android.content.Context
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvidor.ivp.core.util.isIndexOutOfBounds
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.databinding.FragmentRankCommonListBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 排行榜页面的四名之后列表
 */
@AndroidEntryPoint
class RankCommonListFragment : Fragment() {

    private var _binding: FragmentRankCommonListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: FragmentRankCommonListBinding get() = _binding!!
    private var rankType: Int = 1
    private lateinit var rankList: ArrayList<RankTabBean>

    companion object {
        private const val rankListKey = "rank_list"

        fun newInstance(
            rankType: Int,
            rankList: ArrayList<RankTabBean>,
        ) = RankCommonListFragment().apply {
            arguments = Bundle().apply {
                putInt("rank_type", rankType)
                putParcelableArrayList(rankListKey, rankList)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        rankType = requireArguments().getInt("rank_type", 1)

        // Both branches assert non-null, so arguments without the list key crash here. API 33 and
        // above use the typed getter.
        rankList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(rankListKey, RankTabBean::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList(rankListKey)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRankCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
    }

    private fun setupAdapter() {
        // With three or fewer entries no adapter is set and the list stays empty.
        if (rankList.size > 3) {
            binding.rankList.adapter = RankCommonListAdapter(
                rankType,
                rankList.subList(3, rankList.size)
            ).apply {
                // Click positions are relative to the sublist, so adding 3 restores the full-list
                // index: row 0 opens rankList[3].
                setOnItemClickListener { _, position ->
                    openRankItem(position + 3)
                }
            }
        }
    }

    private fun openRankItem(position: Int) {
        // Out-of-range positions are ignored. Rank types other than 1, 2 and 5 match no branch and
        // do nothing.
        if (rankList.isIndexOutOfBounds(position)) return

        val item = rankList[position]
        // 类型2进入直播间，类型1和5打开用户主页
        when (rankType) {
            2 -> {
                NavUtil.enterRoom(item.roomId)
            }
            1, 5 -> {
                IvpCommonUtils.openProfile(item.userId)
            }
        }
    }
}
