/*
 * Shows a paged list of love members with the viewer's own rank row above it, using LoveViewModel
 * for the data. onViewCreated sets up the adapter and observers and then asks for the first page.
 * Each later page is requested from the load-more listener. handleResponse uses the view model's
 * pageNo to choose between a full first-page display and appending rows. The load status only
 * controls when the load-more indicator stops and whether more pages can be requested.
 */
package com.welvidor.natives.ivp.love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.natives.ivp.common.bean.response.LoveInfoBean
import com.welvidor.natives.ivp.common.bean.response.LoveMemberResponse
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentLoveMemberBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoveMemberFragment : Hilt_LoveMemberFragment() {
    private var _binding: FragmentLoveMemberBinding? = null
    /**
     * Non-null accessor for _binding; it throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated before the observers are registered, so handleResponse can rely on
     * it being initialised.
     */
    private lateinit var loveMemberAdapter: LoveMemberAdapter

    private val viewModel: LoveViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoveMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-down refresh is disabled, so handleRefresh runs only when the list is scrolled to
        // the bottom to load more.
        binding.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(::handleRefresh)
        }

        loveMemberAdapter = LoveMemberAdapter(mutableListOf())
        binding.recyclerLoveMember.adapter = loveMemberAdapter

        // Both observers are tied to viewLifecycleOwner and are registered before the first page
        // is requested.
        viewModel.loveMembers.observe(viewLifecycleOwner, ::handleMembers)
        viewModel.loadStatus.observe(viewLifecycleOwner, ::handleLoadStatus)
        viewModel.getLoveMemberList()
    }

    // Pulling the refresh layout requests the next page of members
    private fun handleRefresh(refreshLayout: RefreshLayout) = viewModel.loadNextPage()

    private fun handleMembers(response: LoveMemberResponse) = handleResponse(response)

    /**
     * LOADING changes nothing; every other status ends the running load-more.
     */
    private fun handleLoadStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
            }
            LoadStatus.FINISHED -> {
                binding.refreshLayout.finishLoadMore()
            }
            // COMPLETE finishes the load as FINISHED and ERROR do, and also turns loading more off.
            LoadStatus.COMPLETE -> {
                binding.refreshLayout.setEnableLoadMore(false)
                binding.refreshLayout.finishLoadMore()
            }
            LoadStatus.ERROR -> {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Binds the viewer's own row from loveInfo, then adds the list. A null or empty list hides the
     * content and shows the empty view with a fixed description.
     */
    private fun showMembers(response: LoveMemberResponse) {
        bindMineInfo(response.loveInfo)

        val memberList = response.list
        loveMemberAdapter.addAll(memberList)

        if (!memberList.isNullOrEmpty()) {
            binding.llLoveMemberContent.visibility = View.VISIBLE
            binding.emptyView.emptyRoot.visibility = View.GONE
        } else {
            binding.llLoveMemberContent.visibility = View.GONE
            binding.emptyView.emptyRoot.visibility = View.VISIBLE
            binding.emptyView.emptyDesc.text = "成为她的第一个真爱粉丝吧!"
        }
    }

    /**
     * When pageNo is 1, showMembers rebuilds the header and toggles the empty view. For any other
     * page, for example pageNo 2, only response.list is appended and the visibility is left as it
     * is.
     */
    private fun handleResponse(response: LoveMemberResponse) {
        if (viewModel.pageNo == 1) {
            showMembers(response)
        } else {
            loveMemberAdapter.add(response.list)
        }
    }

    /**
     * The same rank value drives both the rank badge and the gap text. loveNum is put into
     * love_value_format and parsed as HTML in compact mode, so any markup in that resource is
     * shown styled.
     */
    private fun bindMineInfo(bean: LoveInfoBean) {
        val rank = bean.rank
        binding.mineLoveLayout.run {
            loveRankMineLayout.visibility = View.VISIBLE
            LoveInfoUtil.setRankView(loveRankMinePlaceText, loveRankMinePlace, rank)
            BitmapHelper.loadImage(requireContext(), loveRankMineAvatar, bean.avatar)
            loveRankMineNick.text = bean.nickname
            loveRankMineValue.text =
                HtmlCompat.fromHtml(
                    String.format(getString(R.string.love_value_format), bean.loveNum),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            LoveInfoUtil.setLoveDiff(requireContext(), loveRankMineDiff, bean.needNum, rank)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: String?, rankType: Int): LoveMemberFragment {
            return LoveMemberFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", roomId)
                    putInt("rankType", rankType)
                }
            }
        }
    }
}
