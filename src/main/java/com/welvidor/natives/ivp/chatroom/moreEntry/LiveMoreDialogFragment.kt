/*
 * Shows the live room's more panel as a grid, pairing each name from a string array with the id
 * and icon at the same index. initView fills items, dropping share (id 12) on special builds and
 * setting new-dots for ids 4 and 14 from a preference and the injected repository. A click
 * resolves the adapter position against items, dispatches on the entry id to the host activity,
 * ARouter or a dialog, and usually dismisses the panel.
 */
package com.welvidor.natives.ivp.chatroom.moreEntry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.CyveNixRepository
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import com.welvidor.natives.ivp.common.fragment.FirstChargeDialogFragment
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveMoreBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveMoreDialogFragment : Hilt_LiveMoreDialogFragment() {
    private var _binding: DialogLiveMoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if used outside that
     * window.
     */
    private val binding get() = _binding!!
    /**
     * Null when the host is not a RoomLayoutInitActivity or the fragment is detached, so callers
     * then skip the action.
     */
    private val roomActivity
        get() = activity as? RoomLayoutInitActivity
    private lateinit var mNames: Array<String>
    private lateinit var mAdapter: LiveMoreAdapter

    @Inject
    lateinit var cyveNixRepository: CyveNixRepository

    // Entry ids, in the same order as the names array and itemIcons
    private val itemIds = intArrayOf(
        0,
        4,
        1,
        14,
        12,
        13,
        15,
        16
    )
    private val itemIcons = intArrayOf(
        R.drawable.live_more_ic_recharge,
        R.drawable.live_more_ic_package,
        R.drawable.live_more_ic_skill,
        R.drawable.live_more_ic_pack,
        R.drawable.live_more_ic_share,
        R.drawable.live_more_ic_border,
        R.drawable.live_more_ic_report,
        R.drawable.live_more_ic_setting
    )

    /**
     * Visible entries in display order; adapter click positions index into this list, not into
     * mNames.
     */
    private val items = mutableListOf<MoreItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLiveMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        mAdapter = LiveMoreAdapter(items)
        binding.recyclerLiveMore.adapter = mAdapter
        binding.recyclerLiveMore.addItemDecoration(GridCenterSpacingItemDecoration(4, 36.intDpToPx(), 24.intDpToPx()))
        loadNames()
    }

    private fun loadNames() {
        // The array must not be longer than itemIds, whose index is shared with itemIcons, or
        // populateItems throws an index error.
        mNames = resources.getStringArray(R.array.imi_room_shake_fixed)
        populateItems()
    }

    private fun populateItems() {
        items.clear()
        mNames.forEachIndexed { index, name ->
            val itemId = itemIds[index]
            // The share entry is hidden on special builds
            if (itemId == 12 && SystemUtils.isSpecialBuild()) {
                // Skipping shifts later positions: with id 12 gone, the border entry (id 13) moves
                // from names index 5 to items position 4.
                return@forEachIndexed
            }
            items += MoreItem(name, itemIcons[index], itemId)
        }
        // Only entries 4 and 14 carry a new-dot; all others keep the default false.
        items.forEach {
            when (it.id) {
                4 -> it.hasNew = SPUtil.getDefault().getBoolean("shakeVipPkg")
                14 -> it.hasNew = cyveNixRepository.hasNew
            }
        }
        // The whole list is rebuilt, so the adapter is told every row changed.
        mAdapter.notifyDataSetChanged()
    }

    override fun onContentReady() {
        super.onContentReady()
        mAdapter.setOnItemClickListener { view, position ->
            runIfNotFastClick(view) { handleItemAction(position) }
        }
    }

    private fun handleItemAction(position: Int) {
        // Returns without acting when no RoomLayoutInitActivity host provides a room id.
        val mRoomId = roomActivity?.mRoomId ?: return
        val item = items[position]
        when (item.id) {
            0 -> {
                roomActivity?.onRecharge(21)
                UmengAnalyticsEvent.trackEvent(context, "entry_live_more_recharge")
                dismiss()
            }
            4 -> {
                // Clears the dot at once and persists false so the next populateItems also shows
                // none.
                clearNewFlag(item)
                SPUtil.getDefault().putValue("shakeVipPkg", false)
                FirstChargeDialogFragment
                    .newInstance(mRoomId, 1)
                    .show(
                        checkNotNull(roomActivity).supportFragmentManager,
                        FirstChargeDialogFragment::class.java.canonicalName
                    )
                UmengAnalyticsEvent.trackEvent(context, "entry_live_more_package")
                dismiss()
            }
            1 -> {
                NavUtil.openSkill(mRoomId)
                UmengAnalyticsEvent.trackEvent(context, "entry_live_more_skill")
                dismiss()
            }
            15 -> {
                // Dismisses before asking the host for the report dialog, the reverse of the share
                // branch.
                dismiss()
                roomActivity?.showReportDialog()
            }
            12 -> {
                roomActivity?.showShareDialog()
                dismissAllowingStateLoss()
            }
            14 -> {
                ARouter.getInstance().build("/app/activity/gift_pack").navigation()
                dismissAllowingStateLoss()
            }
            13 -> {
                ARouter.getInstance().build("/app/activity/border").navigation()
                dismissAllowingStateLoss()
            }
            16 -> {
                // Unlike the other branches, this one does not dismiss the panel.
                roomActivity?.showSettingDialogFragment()
            }
            else -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Matches by id rather than by reference and refreshes only the rows whose flag actually
     * changed.
     */
    private fun clearNewFlag(clicked: MoreItem) {
        items.forEachIndexed { index, item ->
            if (item.id == clicked.id && item.hasNew) {
                item.hasNew = false
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        fun newInstance() = LiveMoreDialogFragment()
    }
}
