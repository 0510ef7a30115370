/*
 * Runs one of several UI follow-up actions chosen by caseId, and target, owner and index are cast
 * or read differently in each case. Most cases mark an item as followed and redraw its row. Others
 * open a car list, remove a collected coupon, start a rebate load, scroll a pager or swap
 * week-star dialogs. A target or owner of the wrong type fails at its cast with a
 * ClassCastException.
 */
package app.love

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.CouponPropItem
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropAdapter
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel
import logging.ProcessLogger
import app.rebate.loadRebate
import app.rebate.RechargeRebateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.guard.GuardianListFragment
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarDetailDialogFragment
import com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarListFragment

class RankActionTask(
    val target: Any,
    val index: Int,
    val owner: Any,
    val caseId: Int
) : () -> Unit {

    /**
     * Takes owner before index, so both argument orders build the same task.
     */
    constructor(target: Any, owner: Any, index: Int, caseId: Int) : this(target, index, owner, caseId)

    override fun invoke() {
        // caseId 4 and any unlisted value fall to the else branch and run the week-star action.
        when (caseId) {
            0 -> {
                val item = target as NetworkLoveBean
                val fragment = owner as LoveRankFragment
                item.follow = 1
                fragment.rankAdapter.notifyItemChanged(index)
            }
            1 -> {
                val context = target as Context
                val profile = owner as ProfileInfo
                ProcessLogger.startCarList(
                    context,
                    index,
                    profile.nickname,
                    null
                )
            }
            2 -> {
                val adapter = target as UncollectedCouponPropAdapter
                val dialog = owner as UncollectedCouponPropDialog
                // When the list holds exactly one coupon, the dialog closes instead of removing
                // it; with any other size the list is searched.
                if (adapter.data.size != 1) {
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // i tracks the adapter position: for pids 7, 9, 12 and index 9, the item at i
                    // = 1 is removed and notifyItemRemoved(1) is called.
                    val iterator = adapter.data.iterator()
                    var i = 0
                    while (iterator.hasNext()) {
                        val element = iterator.next() as CouponPropItem
                        if (element.pid == index) {
                            iterator.remove()
                            adapter.notifyItemRemoved(i)
                            // Stops at the first match, so only one coupon with that pid is
                            // removed; with no match the list is unchanged.
                            break
                        }
                        i++
                    }
                } else {
                    dialog.dismissAllowingStateLoss()
                    // The success callback runs only when the host activity is a
                    // RoomLayoutInitActivity; otherwise the dialog just closes.
                    val parent = dialog.activity as? RoomLayoutInitActivity
                    parent?.onCollectPropSuccess(dialog.propSn)
                }
            }
            3 -> {
                val viewModel = target as RechargeRebateViewModel
                val state = owner as androidx.compose.runtime.MutableState<Any?>
                viewModel.viewModelScope.launch { loadRebate(viewModel, index) }
                // The state is cleared at once, without waiting for the launched load to finish.
                state.value = null
            }
            5 -> {
                val item = target as GuardianBean
                val fragment = owner as GuardianListFragment
                item.follow = 1
                fragment.mAdapter.notifyItemChanged(index)
            }
            6 -> {
                val controller = target as CoroutineScope
                val pagerState = owner as PagerState
                // A tab click scrolls the pager to its page; runs in the supplied scope, so it
                // stops when that scope is cancelled.
                controller.launch { pagerState.animateScrollToPage(index) }
            }
            7 -> {
                val item = target as NetworkDalsaVoBean
                val adapter = owner as RankAdapter
                item.follow = 1
                adapter.notifyItemChanged(index)
            }
            else -> {
                val item = target as WeekStarDetailDialogFragment
                val fragment = owner as RankWeekStarListFragment
                // The current detail dialog is closed before the stage-2 dialog for index is
                // shown.
                item.dismissAllowingStateLoss()
                fragment.showStage2Dialog(index)
            }
        }
    }
}
