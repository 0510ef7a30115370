/*
 * Shows a grid of room actions, built from a string array with an icon and an action code matched
 * by index, and runs the chosen action on a tap. onCreateView inflates and binds the layout.
 * onViewCreated fills items and wires the adapter. onMoreItemClick reads that same items list by
 * adapter position. The adapter holds the list itself, so every change to items must be followed
 * by a notify call. Entries 4 and 14 carry a red-dot flag, read once from preferences and from the
 * gift pack loader when the view is created.
 */
package app.hilt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerContainerBinding
import app.chat6.DispatchListener
import app.chatroom2.GiftPackLoader
import app.live.ui.MultiItemAdapter
import app.ui2.DimensionUtil
import app.ui2.SharedPrefs
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.fragment.FirstChargeDialogFragment
import com.welvidor.natives.ivp.common.util.NavUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.ivp.core.widget.GridCenterSpacingItemDecoration as SpaceItemDecoration
import javax.inject.Inject

@AndroidEntryPoint
class LiveMoreDialog : InjectableFragment() {

    /**
     * Read only for its hasGifts value, which sets the badge on entry 14.
     */
    @Inject
    lateinit var cyveNixRepository: GiftPackLoader

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: RecyclerContainerBinding? = null
    private lateinit var mAdapter: MultiItemAdapter
    private lateinit var mNames: Array<String>
    private val items = mutableListOf<MoreItem>()
    /**
     * Matched to the string array and iconResIds by index, so the array must have no more entries
     * than these eight codes; the codes, not positions, choose the action in onMoreItemClick.
     */
    private val itemCodes = intArrayOf(0, 4, 1, 14, 12, 13, 15, 16)
    private val iconResIds = intArrayOf(
        R.drawable.live_more_ic_recharge,
        R.drawable.live_more_ic_package,
        R.drawable.live_more_ic_skill,
        R.drawable.live_more_ic_pack,
        R.drawable.live_more_ic_share,
        R.drawable.live_more_ic_border,
        R.drawable.live_more_ic_report,
        R.drawable.live_more_ic_setting,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_live_more, container, false)
        // Holds the id of the last lookup, so the exception below names whichever required view
        // was not found.
        var missingId = R.id.recycler_live_more
        val recyclerView = view.findViewById<RecyclerView>(missingId)
        if (recyclerView != null) {
            missingId = R.id.space_live_more
            if (view.findViewById<carbon.widget.ConstraintLayout>(missingId) != null) {
                // The layout's root must be a ConstraintLayout; the cast throws otherwise.
                val root = view as ConstraintLayout
                binding = RecyclerContainerBinding(root, recyclerView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter keeps a reference to items, so the list filled below is what it shows once
        // notified.
        mAdapter = MultiItemAdapter(items, 3)
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = mAdapter
        val dp36 = DimensionUtil.dp(36)
        val dp24 = DimensionUtil.dp(24)
        recyclerView.addItemDecoration(SpaceItemDecoration(4, dp36, dp24, false))
        mNames = resources.getStringArray(R.array.imi_room_shake_fixed)
        // Cleared first so a recreated view doesn't append a second copy of the entries.
        items.clear()
        for (i in mNames.indices) {
            val id = itemCodes[i]
            // Item 12 is left out while isReviewVersion() is true
            if (id != 12 || !IvpCommonUtils.isReviewVersion()) {
                items.add(MoreItem(name = mNames[i], iconResId = iconResIds[i], id = id).let { it })
            }
        }
        // Red-dot hints for the vip package and the gift pack items.
        for (item in items) {
            when (item.id) {
                4 -> item.hasNew = SharedPrefs.of("").getBoolean("shakeVipPkg")
                // A one-time read of the current value; later changes to hasGifts don't refresh
                // the badge while the sheet is open.
                14 -> item.hasNew = cyveNixRepository.hasGifts.value
            }
        }
        // One refresh after both the list and its badges are set.
        mAdapter.notifyDataSetChanged()
        mAdapter.setOnItemClickListener(
            DispatchListener(8, this)
        )
    }

    /**
     * The same actions as the room's other more-sheet (moreEntry.LiveMoreDialogFragment): outside
     * a RoomLayoutInitActivity host a tap does nothing; the setting entry alone leaves the sheet
     * open.
     */
    fun onMoreItemClick(position: Int) {
        val room = activity as? RoomLayoutInitActivity ?: return
        // position counts entries in the filtered items list, which is one shorter than mNames
        // when entry 12 was left out, so codes after it sit one position earlier.
        val item = items[position]
        when (item.id) {
            0 -> {
                room.onRecharge(21)
                dismiss()
            }
            4 -> {
                // The badge is cleared on screen and the stored flag turned off.
                if (item.hasNew) {
                    item.hasNew = false
                    mAdapter.notifyItemChanged(position)
                }
                // Written on every tap, whether or not the badge was showing.
                SharedPrefs.of("").putBoolean("shakeVipPkg", false)
                FirstChargeDialogFragment.newInstance(room.mRoomId, 1)
                    .show(room.supportFragmentManager, FirstChargeDialogFragment::class.java.canonicalName)
                dismiss()
            }
            1 -> {
                NavUtil.openSkill(room.mRoomId)
                dismiss()
            }
            15 -> {
                // Here the sheet is dismissed before the report dialog is shown; the share, gift
                // pack and border entries act first and dismiss after.
                dismiss()
                room.showReportDialog()
            }
            12 -> {
                room.showShareDialog()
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
            // Every code in itemCodes has a branch here, so the else branch below runs only for a
            // code not listed in itemCodes.
            16 -> room.showSettingDialogFragment()
            else -> dismissAllowingStateLoss()
        }
    }
}
