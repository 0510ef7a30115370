/*
 * Applies each value from a gift dialog's flow to that dialog, with caseId choosing the cast and
 * the target. Booleans in cases 0 and 1 open a ComposeHostFragment or log an analytics event,
 * cases 2 to 6 update binding views, and any other caseId installs a new GiftAdapter and picks the
 * first gift. Case 6 only touches items once that adapter exists.
 */
package app.gift

import android.support.v4.media.LiveRoomUtils
import app.callback.CallbackHub
import app.recharge.ComposeHostFragment
import com.welvidor.ivp.core.pay.IvpCurrency as GiftSelectionState
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.flow.FlowCollector
import androidx.recyclerview.widget.SimpleItemAnimator

class GiftFlowCollector(
    private val fragment: BaseGiftDialog,
    private val caseId: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts without checking, so a value of another type for this caseId throws
     * ClassCastException inside the collecting coroutine.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val isNativeDialog = value as Boolean
                if (isNativeDialog) {
                    ComposeHostFragment().show(fragment.childFragmentManager, null)
                    fragment.viewModel
                }
            }
            1 -> {
                val firstPurchase = value as Boolean
                if (firstPurchase) {
                    MobclickAgent.onEvent(fragment.context, "sweet_recharge_button_clicked", "normal")
                }
            }
            2 -> {
                val title = value as UiText
                fragment.binding.tvImGiftPay.text = title.resolveString(fragment.requireContext())
            }
            3 -> {
                val desc = value as UiText
                fragment.binding.tvImGiftGold.text = desc.resolveString(fragment.requireContext())
            }
            4 -> {
                val balance = value as String
                fragment.binding.tvImGiftGoldNum.text = balance
            }
            5 -> {
                val loadMore = value as Boolean
                fragment.binding.imRankCheck.setChecked(!loadMore)
            }
            6 -> {
                val conch = value as GiftSelectionState
                fragment.binding.imConchCheck.setChecked(LiveRoomUtils.isConchType(conch))
                // Both the check and every item's useConch follow the same isConchType result.
                val isNormalDialog = LiveRoomUtils.isConchType(conch)
                val adapter = fragment.itemAdapter
                if (adapter != null) {
                    // Items are changed in place, so notifyDataSetChanged is needed to rebind
                    // every row.
                    adapter.currentList.forEach { item ->
                        item.useConch = isNormalDialog
                    }
                    checkNotNull(fragment.itemAdapter) { "itemAdapter" }.notifyDataSetChanged()
                }
            }
            else -> {
                val gifts = value as ArrayList<SocialGiftItem>
                val logger = CallbackHub.logger
                gifts.size
                logger.logInfo()
                val gifts2 = fragment.dark
                val callback = GiftCallback(fragment, 1)
                fragment.itemAdapter = GiftAdapter(gifts2, callback)
                val recyclerView = fragment.binding.socialGiftList
                recyclerView.setAdapter(checkNotNull(fragment.itemAdapter) { "itemAdapter" })
                recyclerView.setAnimation(null)
                // Change animations are turned off so rebinding a row, as case 6 does, does not
                // cross-fade it.
                val it = (recyclerView.getItemAnimator() as SimpleItemAnimator)
                it.setSupportsChangeAnimations(false)
                // An empty list skips submitList and leaves selectedGift as it was on both the
                // fragment and its viewModel.
                if (gifts.isNotEmpty()) {
                    gifts.get(0).selected = true
                    checkNotNull(fragment.itemAdapter) { "itemAdapter" }.submitList(gifts)
                    // Example: for three gifts, gift 0 is flagged selected before submission, then
                    // item 0 of the adapter's currentList becomes selectedGift on the fragment and
                    // the viewModel.
                    val selectedGift = checkNotNull(fragment.itemAdapter) { "itemAdapter" }
                        .currentList[0] as SocialGiftItem
                    fragment.selectedGift = selectedGift
                    fragment.viewModel.selectedGift = selectedGift
                }
            }
        }
    }
}
