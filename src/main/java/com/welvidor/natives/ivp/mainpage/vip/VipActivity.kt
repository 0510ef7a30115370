/*
 * Shows a VIP page where a horizontal strip of level tabs drives a list of privilege rows, and
 * offers recharge dialogs for upgrading or keeping a level. Scrolling the strip, the arrow buttons
 * and clicks on a privilege all move the strip. Once scrolling idles, the first visible position
 * is taken as the level, and updatePrivileges rebuilds the rows from the view model's
 * privilegeConfig and writes them back to viewModel.privileges. The view model's vipLevel jumps
 * the strip to the user's own level, and a recharge event from EventBus reloads the data. All
 * observers are attached before loadVipData runs at the end of onCreate.
 */
package com.welvidor.natives.ivp.mainpage.vip

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R as SdkR
import app.love.ComponentBaseActivity
import app.love.MultiItemAdapter
import app.love.OnItemClickCallback
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.databinding.ActivityVipBinding
import app.ui2.LogHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.welvidor.natives.ivp.common.pay.AdaptableRechargeDialogFragment
import app.ui.MultiTypeItemAdapter
import app.cytetro.VipActivityObserver
import colors.ColorResolver
import com.welvidor.natives.ivp.mainpage.vip.VipViewModel

@AndroidEntryPoint
class VipActivity : ComponentBaseActivity(8) {

    lateinit var binding: ActivityVipBinding
    private val viewModel: VipViewModel by viewModels()
    lateinit var tabAdapter: MultiTypeItemAdapter
    lateinit var privilegeAdapter: MultiItemAdapter

    var level = defaultLevel

    /**
     * Only updateVisiblePrivileges sets this, after a scroll idles, and it stays 0 until then. The
     * arrow buttons and privilege clicks steer from it.
     */
    var firstVisiblePosition = 0

    @Volatile
    var resumed = false

    // Refreshes the privilege list once the tab list has settled
    val updateRunnable = Runnable { updateVisiblePrivileges() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered here and unregistered in onDestroy, so onRechargeSuccess receives
        // events only while the activity exists.
        EventBus.getDefault().register(this)
        // binding is read right after super.onCreate, so setContentViewByBinding must already have
        // inflated it by this point.
        binding.toolbar.setNavigationOnClickListener { finish() }
        val background = ColorResolver.getColor(ResourceR.color.imi_new_bg, this)
        // Each edge mask fades from the page background to colour 0, which is fully transparent,
        // so tabs sliding under the edges blend into the background.
        binding.leftMask.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(background, 0),
        )
        binding.rightMask.background = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(background, 0),
        )
        // The tabs have a defaultLevel padding entry at each end, 14 items in all. Position 0 is
        // padding, position p+1 holds vip(p), and position 13 is padding. Because of this offset,
        // the first visible position p equals the level of the tab right after it, which is why
        // updateVisiblePrivileges passes the position straight to updatePrivileges.
        tabAdapter = MultiTypeItemAdapter(
            listOf(
                defaultLevel,
                SdkR.drawable.ivp_common_vip0,
                SdkR.drawable.ivp_common_vip1,
                SdkR.drawable.ivp_common_vip2,
                SdkR.drawable.ivp_common_vip3,
                SdkR.drawable.ivp_common_vip4,
                SdkR.drawable.ivp_common_vip5,
                SdkR.drawable.ivp_common_vip6,
                SdkR.drawable.ivp_common_vip7,
                SdkR.drawable.ivp_common_vip8,
                SdkR.drawable.ivp_common_vip9,
                SdkR.drawable.ivp_common_vip10,
                SdkR.drawable.ivp_common_vip11,
                defaultLevel,
            ),
            8,
        )
        // The layout must give tabList a LinearLayoutManager, or this cast throws a
        // ClassCastException.
        val linearLayoutManager = binding.tabList.layoutManager as LinearLayoutManager
        binding.tabList.adapter = tabAdapter
        binding.tabList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The list is rebuilt only when scrolling has stopped and the first visible
                    // tab has actually changed, so a scroll that settles on the same tab does
                    // nothing. Posting runs the update on a later main-thread pass instead of
                    // inside the scroll callback.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        linearLayoutManager.findFirstVisibleItemPosition() != firstVisiblePosition
                    ) {
                        recyclerView.post(updateRunnable)
                    }
                }
            },
        )

        privilegeAdapter = MultiItemAdapter(ArrayList<Any>(), viewType = MultiItemAdapter.VIEW_TYPE_VIP)
        privilegeAdapter.onItemClickListener = OnItemClickCallback { _, item, _ ->
            val privilege = item as VipPrivilege
            // Example: with position 1 first visible, a privilege that needs level 5 scrolls to
            // position 7. Position 5 then ends up first visible, and level 5 is shown once
            // scrolling idles.
            val target = privilege.requiredLevel
            // Scrolling right stops with the target at the right edge, so aim two tabs further.
            binding.tabList.smoothScrollToPosition(if (target > firstVisiblePosition) target + 2 else target)
        }
        binding.privilegeList.adapter = privilegeAdapter
        binding.navLeft.setOnClickListener {
            // At position 0 there is nothing further left, so the click is ignored.
            val prevVisible = firstVisiblePosition - 1
            if (prevVisible >= 0) {
                binding.tabList.smoothScrollToPosition(prevVisible)
            }
        }
        binding.navRight.setOnClickListener {
            // With 14 items, a first visible position of 11 gives 14, which is not below
            // itemCount, so the click is ignored.
            val nextPosition = firstVisiblePosition + 3
            if (nextPosition < tabAdapter.itemCount) {
                binding.tabList.smoothScrollToPosition(nextPosition)
            }
        }
        // This records the user's level, brings its tab into view and shows its privileges right
        // away, without waiting for a scroll to idle.
        viewModel.vipLevel.observe(this) { vipLevel ->
            level = vipLevel
            binding.tabList.scrollToPosition(vipLevel)
            updatePrivileges(vipLevel)
        }
        viewModel.rechargeAmount.observe(this) { amount ->
            showAmountDialog(amount)
        }
        // Each observer is built with this activity and an index: 0 for page data, and 1 for the
        // privilege list that updatePrivileges writes.
        viewModel.pageModel.observe(this, VipActivityObserver(this, 0)::invoke)
        viewModel.privileges.observe(this, VipActivityObserver(this, 1)::invoke)
        // This is called last, so every observer above is attached before any data arrives.
        viewModel.loadVipData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This runs on the main thread, so the reload can touch LiveData and views directly. It
     * repeats the load from onCreate to refresh the page after a recharge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeResultEvent) {
        viewModel.loadVipData()
    }

    override fun onResume() {
        super.onResume()
        // Closes a recharge dialog that is still showing when the activity returns to the
        // foreground.
        hideRechargeDialog()
    }

    override fun setContentViewByBinding() {
        binding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The lookup uses the same canonicalName tag that showAmountDialog passes to show. It does
     * nothing if no dialog is found. dismissAllowingStateLoss avoids an exception if the state has
     * already been saved.
     */
    private fun hideRechargeDialog() {
        (supportFragmentManager.findFragmentByTag(AdaptableRechargeDialogFragment::class.java.canonicalName) as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /**
     * findFirstVisibleItemPosition returns -1 when nothing is laid out, and that value produces
     * the base rows with no level applied.
     */
    fun updateVisiblePrivileges() {
        firstVisiblePosition = (binding.tabList.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        updatePrivileges(firstVisiblePosition)
    }

    fun updatePrivileges(privilegeLevel: Int) {
        LogHolder.logger.logInfo()
        // The destructuring is positional, so these 16 names must stay in the same order as
        // privilegeConfig's components; reordering either side silently swaps data.
        val (
            privilegeNames,
            normalIcons,
            selectedIcons,
            canEnterFullRoom,
            canOpenMultipleRooms,
            preventKick,
            rankRights,
            preventMute,
            specialEmoji,
            carRights,
            farmRights,
            muteRights,
            monthlyRewards,
            periodicKick,
            invisibleRight,
            broadcastRight
        ) = viewModel.privilegeConfig

        // Each rights list holds pairs where first is the required level and second is the
        // description. Entry 0 gives the base row, and the 13 rows need at least 13 names and
        // normal icons.
        val privileges = mutableListOf(
            VipPrivilege(
                icon = normalIcons[0],
                name = privilegeNames[0],
                desc = canEnterFullRoom[0].second,
                requiredLevel = canEnterFullRoom[0].first
            ),
            VipPrivilege(
                icon = normalIcons[1],
                name = privilegeNames[1],
                desc = canOpenMultipleRooms[0].second,
                requiredLevel = canOpenMultipleRooms[0].first
            ),
            VipPrivilege(
                icon = normalIcons[2],
                name = privilegeNames[2],
                desc = preventKick[0].second,
                requiredLevel = preventKick[0].first
            ),
            VipPrivilege(
                icon = normalIcons[3],
                name = privilegeNames[3],
                desc = rankRights[0].second,
                requiredLevel = rankRights[0].first
            ),
            VipPrivilege(
                icon = normalIcons[4],
                name = privilegeNames[4],
                desc = preventMute[0].second,
                requiredLevel = preventMute[0].first
            ),
            VipPrivilege(
                icon = normalIcons[5],
                name = privilegeNames[5],
                desc = specialEmoji[0].second,
                requiredLevel = specialEmoji[0].first
            ),
            VipPrivilege(
                icon = normalIcons[6],
                name = privilegeNames[6],
                desc = carRights[0].second,
                requiredLevel = carRights[0].first
            ),
            VipPrivilege(
                icon = normalIcons[7],
                name = privilegeNames[7],
                desc = farmRights[0].second,
                requiredLevel = farmRights[0].first
            ),
            VipPrivilege(
                icon = normalIcons[8],
                name = privilegeNames[8],
                desc = muteRights[0].second,
                requiredLevel = muteRights[0].first
            ),
            VipPrivilege(
                icon = normalIcons[9],
                name = privilegeNames[9],
                desc = monthlyRewards[0].second,
                requiredLevel = monthlyRewards[0].first
            ),
            VipPrivilege(
                icon = normalIcons[10],
                name = privilegeNames[10],
                desc = periodicKick[0].second,
                requiredLevel = periodicKick[0].first
            ),
            VipPrivilege(
                icon = normalIcons[11],
                name = privilegeNames[11],
                desc = invisibleRight[0].second,
                requiredLevel = invisibleRight[0].first
            ),
            VipPrivilege(
                icon = normalIcons[12],
                name = privilegeNames[12],
                desc = broadcastRight[0].second,
                requiredLevel = broadcastRight[0].first
            )
        )

        // The thresholds are cumulative ifs with no else, so each higher level overwrites what
        // lower ones set. Example: at level 5, the rankRights description moves from entry 1 at
        // level 2 through to entry 4. Level 0 or below keeps every base row unchanged.
        if (privilegeLevel >= 1) {
            privileges[0].icon = selectedIcons[0]
            privileges[1].icon = selectedIcons[1]
            privileges[2].icon = selectedIcons[2]
            privileges[3].icon = selectedIcons[3]
        }
        if (privilegeLevel >= 2) {
            privileges[2].desc = preventKick[1].second
            privileges[3].desc = rankRights[1].second
            privileges[4].icon = selectedIcons[4]
        }
        if (privilegeLevel >= 3) {
            privileges[3].desc = rankRights[2].second
            privileges[4].desc = preventMute[1].second
            privileges[5].icon = selectedIcons[5]
        }
        if (privilegeLevel >= 4) {
            privileges[3].desc = rankRights[3].second
            privileges[4].desc = preventMute[2].second
            privileges[6].icon = selectedIcons[6]
            privileges[7].icon = selectedIcons[7]
        }
        if (privilegeLevel >= 5) {
            privileges[3].desc = rankRights[4].second
            privileges[4].desc = preventMute[3].second
            privileges[6].desc = carRights[1].second
            privileges[8].icon = selectedIcons[8]
            privileges[9].icon = selectedIcons[9]
        }
        if (privilegeLevel >= 6) {
            privileges[4].desc = preventMute[4].second
            privileges[6].desc = carRights[2].second
            privileges[8].desc = muteRights[1].second
            privileges[9].desc = monthlyRewards[1].second
        }
        // Level 6 leaves rankRights alone, so it keeps entry 4 from level 5 until level 7 replaces
        // it with entry 5.
        if (privilegeLevel >= 7) {
            privileges[3].desc = rankRights[5].second
            privileges[6].desc = carRights[3].second
            privileges[8].desc = muteRights[2].second
            privileges[9].desc = monthlyRewards[2].second
            privileges[10].icon = selectedIcons[10]
        }
        if (privilegeLevel >= 8) {
            privileges[8].desc = muteRights[3].second
            privileges[9].desc = monthlyRewards[3].second
            privileges[10].desc = periodicKick[1].second
        }
        if (privilegeLevel >= 9) {
            privileges[3].desc = rankRights[6].second
            privileges[8].desc = muteRights[4].second
            privileges[9].desc = monthlyRewards[4].second
            privileges[10].desc = periodicKick[2].second
            privileges[11].icon = selectedIcons[11]
        }
        if (privilegeLevel >= 10) {
            privileges[3].desc = rankRights[7].second
            privileges[8].desc = muteRights[5].second
            privileges[9].desc = monthlyRewards[5].second
        }
        // Levels above 11 act like 11. Reaching 11 needs 9 rankRights entries, 7 each of
        // muteRights and monthlyRewards, 5 preventMute, 4 carRights, 3 periodicKick, 2 preventKick
        // and 13 selectedIcons. Shorter lists throw IndexOutOfBoundsException.
        if (privilegeLevel >= 11) {
            privileges[3].desc = rankRights[8].second
            privileges[8].desc = muteRights[6].second
            privileges[9].desc = monthlyRewards[6].second
            privileges[12].icon = selectedIcons[12]
        }

        // Setting value directly requires the main thread. That holds for both callers in this
        // file: the vipLevel observer and the posted updateRunnable.
        viewModel.privileges.value = privileges
    }

    /** The upgrade button: the recharge for the gold the next level still needs. */
    fun arouterCore(pageModel: VipPageModel) = showAmountDialog(pageModel.upgradeGold)

    /** The keep-level button: the recharge for the gold that keeps this level. */
    fun renewVip(pageModel: VipPageModel) = showAmountDialog(pageModel.keepGold)

    /**
     * A new dialog is created on every call, with the amount passed under the "custom_amount" key.
     * It is tagged so that hideRechargeDialog can find it.
     */
    private fun showAmountDialog(amount: Int) {
        AdaptableRechargeDialogFragment().apply {
            arguments = bundleOf(
                "custom_amount" to amount,
            )
        }.show(supportFragmentManager, AdaptableRechargeDialogFragment::class.java.canonicalName)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }

        /**
         * This serves as the padding entry at both ends of the tab list and as the starting level.
         */
        const val defaultLevel = 0

        @JvmStatic
        fun setCountText(view: TextView, postfix: String, count: Int) {
            // INVISIBLE keeps the view's space in the layout when the count is 0 or less. For
            // example, a count of 3 with postfix "x" shows "3" above "x".
            view.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
            view.text = "$count\n$postfix"
        }
    }
}
