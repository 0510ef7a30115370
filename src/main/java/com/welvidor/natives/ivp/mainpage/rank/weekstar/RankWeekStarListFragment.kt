/*
 * Shows one week's star ranking as a grid list and opens dialogs from it. newInstance stores the
 * list in the arguments, onAttach reads it back, and setupRecycler hands it to
 * RankWeekStarListAdapter, whose gift taps open the detail dialog. When that dialog reports its
 * task completed, it is dismissed and the stage-2 dialog opens for the same row's gift.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration
import com.welvidor.natives.ivp.databinding.FragmentRankWeekStarListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RankWeekStarListFragment : Hilt_RankWeekStarListFragment() {
    companion object {
        const val RANK_LIST_KEY = "rank_list"

        fun newInstance(rankList: ArrayList<WeekStarModel>) = RankWeekStarListFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(RANK_LIST_KEY, rankList)
            }
        }
    }

    /**
     * This is filled in onAttach, so it is set before any view or dialog code reads it.
     */
    private lateinit var rankList: ArrayList<WeekStarModel>

    private var binding: FragmentRankWeekStarListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    val mBinding: FragmentRankWeekStarListBinding get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The non-null assertion means the fragment must be created through newInstance; without
        // that argument it crashes on attach.
        rankList = requireArguments().getParcelableArrayList(RANK_LIST_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankWeekStarListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment does not hold the destroyed view hierarchy while
        // it stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun setupRecycler() {
        val adapter = RankWeekStarListAdapter(rankList) { showDetailDialog(it) }
        mBinding.rankList.apply {
            this.adapter = adapter
            addItemDecoration(
                GridCenterSpacingItemDecoration(
                    3,
                    6.intDpToPx(),
                    6.intDpToPx(),
                    true
                )
            )
        }
    }

    fun showStage2Dialog(position: Int) {
        // position comes from the adapter and indexes the same rankList the adapter was built
        // from.
        WeekStarStartStage2DialogFragment.newInstance(rankList[position].giftId).show(childFragmentManager, null)
    }

    fun showDetailDialog(position: Int) {
        WeekStarDetailDialogFragment.newInstance(rankList[position]).apply {
            // dismissAllowingStateLoss lets the detail dialog close even after state has been
            // saved. The stage-2 dialog then opens on this fragment's child manager.
            onTaskCompleted = {
                dismissAllowingStateLoss()
                showStage2Dialog(position)
            }
            show(this@RankWeekStarListFragment.childFragmentManager, null)
        }
    }
}
