/*
 * Holds up to four captured values and a kind, and casts them on invoke to the types the chosen
 * branch needs. Kinds 0 to 4 treat p1 as the Composer. Kinds 0 to 2 call a composable with fixed
 * changed flags, while kinds 3 and 4 read p2 as changed flags and may skip. Any other kind is an
 * item click handler: p1 is the index, p2 is the clicked RechargeInfo, and the handler updates
 * selection state and the RechargeView. Which field gets each value depends on the constructor, so
 * the caller must match the slots to what the branch for its kind casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import badge.BadgeListViewModel
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.pay.RechargeView
import app.gallery.GalleryViewModel
import gift.GiftManager
import grid.GridState
import app.live.ui.ChatUserProvider
import media.MediaSection
import app.post.UserPostStatus
import rebate.RechargeRebateDialog
import app.rebate.RechargeRebateInfo
import app.recharge.BaseRechargeDialogFragment
import app.recharge.RechargeInfo
import report.ReportDialog
import sheet.ActionSheetItem
import profile.ProfileViewModel

/**
 * Dispatches a composable lambda by its kind.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingComposableLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value other than 0 to 4 runs the recharge item click
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Like the other three slots, this has no fixed type. Its meaning comes only from the branch
     * that casts it.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    @JvmField
    val fourth: Any?

    constructor(
        viewModel: GalleryViewModel,
        userProvider: ChatUserProvider,
        modifier: Modifier,
        gridState: GridState,
        ignored: Int,
    ) {
        // Fixes kind 1 and puts modifier in first and the view model in second, which is the
        // layout the kind 1 branch reads back.
        kind = 1
        second = viewModel
        third = userProvider
        first = modifier
        fourth = gridState
    }

    /**
     * In this generic form, the slots must hold the types expected by the kind's branch. Otherwise
     * the casts in invoke throw ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same as the five-argument form. The Int before kind is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // p2 is ignored here. The changed flags are fixed by updateChangedFlags(583).
            0 -> ProfileBlock(
                first as Modifier,
                second as ProfileViewModel,
                third as BadgeListViewModel,
                fourth as GiftManager,
                p1 as Composer,
                updateChangedFlags(583),
            )
            // The argument order differs from the field order: second, third, first, fourth.
            1 -> MediaSection(
                second as GalleryViewModel,
                third as ChatUserProvider,
                first as Modifier,
                fourth as GridState,
                p1 as Composer,
                updateChangedFlags(457),
            )
            // fourth must be a one-argument function, unlike the two no-argument callbacks in
            // second and third.
            2 -> RechargeRebateDialog(
                first as RechargeRebateInfo,
                second as () -> Unit,
                third as () -> Unit,
                fourth as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(9),
            )
            3 -> {
                val action = first as String
                val info = second as ReportUserInfo
                val onDismiss = third as () -> Unit
                val onReportClick = fourth as (String) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The changed flags come from ReportUserInfo's stability value shifted three
                    // bits left, not from changed.
                    ReportDialog(action, info, onDismiss, onReportClick, composer, ReportUserInfo.`$stable` shl 3)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val status = first as UserPostStatus
                val onRewardClick = second as () -> Unit
                val onFavoriteClick = third as () -> Unit
                val onReportClick = fourth as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The first item appears only when status.isMine is false. Both paths open a
                    // replace group with its own key, so the slot table stays consistent when
                    // isMine flips between compositions.
                    if (!status.isMine) {
                        composer.startReplaceGroup(-1699753420)
                        ActionSheetItem("\u8d5e\u8d4f\u52a8\u6001", onRewardClick, false, false, composer, 6, 12)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1699682306)
                        composer.endReplaceGroup()
                    }
                    // This item is always shown. Only its label depends on status.isFavorite.
                    ActionSheetItem(
                        if (status.isFavorite) "\u53d6\u6d88\u6536\u85cf" else "\u6536\u85cf",
                        onFavoriteClick,
                        false,
                        false,
                        composer,
                        0,
                        12,
                    )
                    // This item is always shown, after the favorite item.
                    ActionSheetItem("\u4e3e\u62a5\u52a8\u6001", onReportClick, false, false, composer, 6, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This handler uses no Composer. p1 and p2 carry the index and the RechargeInfo.
                val items = first as MutableList<RechargeInfo>
                val view = second as RechargeView
                val customAmountSelected = view.customAmountSelected
                val textFieldState = third as MutableState<TextFieldValue>
                val selectedState = fourth as MutableState<RechargeInfo>
                val index = p1 as Int
                val info = p2 as RechargeInfo
                // The last item is the custom amount entry
                if (index == items.size - 1) {
                    // For example, with five items, index 4 takes this path. If the field text is
                    // three characters long, the selection becomes TextRange(3, 3), which puts the
                    // cursor after the text.
                    customAmountSelected.value = true
                    val value = textFieldState.value
                    val length = textFieldState.value.text.length
                    textFieldState.value = value.copy(selection = TextRange(length, length))
                } else {
                    // A fixed amount is stored in both the Compose state and the view, so later
                    // reads from either side agree.
                    selectedState.value = info
                    view.selectedInfo = info
                    // Replaces the last slot with a fresh RechargeInfo(1) and clears the custom
                    // flag when a fixed amount is picked.
                    items[items.size - 1] = RechargeInfo(1)
                    customAmountSelected.value = false
                    val listener = view.rechargeListener
                    if (listener != null) {
                        // The listener is cast to BaseRechargeDialogFragment, so any other
                        // listener type throws ClassCastException. A null headerView skips the
                        // rebinding.
                        val headerView = (listener as BaseRechargeDialogFragment).headerView
                        headerView?.bindRechargeInfo(info.amount, info.reward)
                    }
                }
            }
        }
        return Unit
    }
}
