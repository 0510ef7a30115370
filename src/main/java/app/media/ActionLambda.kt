package app.media

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.gallery.GalleryViewModel
import app.password.PasswordViewModel
import app.recharge.ConfirmClickListener
import app.recharge.RechargeInfo
import app.recharge.RechargeStates
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.login.R as LoginR
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.sdk.R
import dialog.MessageDialogBuilder
import app.lazy2.LoadState
import mode.ViewMode
import pay.RechargeAction
import java.util.regex.Pattern

// One class for several actions; kind picks the one that runs
class ActionLambda : () -> Any {
    /**
     * Kind 0 deletes media, 1 checks for the end of the list, 2 sets a typed recharge amount, 3
     * starts a recharge, and any other value checks phone and password.
     */
    val kind: Int
    val owner: Any
    val primary: Any
    val secondary: Any
    val state: MutableState<Any?>

    constructor(media: MediaUiModel.Media, items: SnapshotStateList<MediaUiModel>, viewModel: GalleryViewModel, state: MutableState<Any?>) {
        kind = 0
        owner = media
        primary = items
        secondary = viewModel
        this.state = state
    }

    /**
     * Every branch returns Unit except kind 1, which returns whether the end was reached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val media = owner as MediaUiModel.Media
                val id = media.id
                val items = primary as SnapshotStateList<MediaUiModel>
                val viewModel = secondary as GalleryViewModel
                state.value = null
                val logger = LogHolder.logger
                media.toString()
                logger.debug()
                // The match is by id, not position. If the id is gone, nothing is deleted. The
                // index found now is removed in deleteMedia's callback, so the list must not shift
                // in between.
                val index = items.indexOfFirst { item ->
                    val itemMedia = item as? MediaUiModel.Media
                    itemMedia != null && itemMedia.id == id
                }
                if (index != -1) {
                    viewModel.deleteMedia(id) { items.removeAt(index) }
                }
                Unit
            }
            1 -> {
                val listState = owner as g0.x_2
                val loading = primary as MutableState<Any?>
                val loadState = secondary as MutableState<Any?>
                val mode = state.value as ViewMode
                var reachedEnd = false
                // The end is reported only outside DETAIL mode, with no load in flight and the
                // load state FINISHED.
                if (mode != ViewMode.DETAIL && !(loading.value as Boolean) && (loadState.value as LoadState) == LoadState.FINISHED) {
                    val layoutInfo = listState.g()
                    // In ALL mode this fires two items early. With total 20, ALL mode counts last
                    // index 17 as the end, while other modes need 19.
                    val offset = if ((state.value as ViewMode) == ViewMode.ALL) 2 else 0
                    val lastVisible = (layoutInfo.k as List<g0.r_2>).lastOrNull()
                    // With nothing visible the index falls back to 0. That still counts as the end
                    // when total is 1, or up to 3 in ALL mode.
                    val lastIndex = lastVisible?.a ?: 0
                    val total = layoutInfo.n
                    // An empty list never counts as the end.
                    if (total > 0 && lastIndex >= total - 1 - offset) {
                        reachedEnd = true
                    }
                }
                reachedEnd
            }
            2 -> {
                val amounts = owner as MutableList<RechargeInfo?>
                val selected = primary as MutableState<Any?>
                val inputVisible = secondary as MutableState<Any?>
                // Non-numeric text parses to 0 and gets the same toast as empty input. Amounts 1
                // to 9 get their own toast.
                val amount = (state.value as x2.y_2).a.b.toIntOrNull() ?: 0
                if ((state.value as x2.y_2).a.b.length == 0 || amount == 0) {
                    ToastUtils.showToastResource(R.string.imi_toast_charge_chooseamount_nomoney)
                } else if (amount < 10) {
                    ToastUtils.showToastResource(R.string.imi_toast_charge_chooseamount_nomoney_not_enough)
                } else {
                    // Input 25 gives 25 and 25000 here; the second value is always amount times
                    // 1000.
                    val info = RechargeInfo(1, amount, amount * 1000, null, 16)
                    selected.value = info
                    // The typed amount always replaces the last slot. amounts must not be empty,
                    // or this index is -1 and throws.
                    amounts[amounts.size - 1] = info
                    RechargeStates.setVisible(inputVisible, false)
                }
                Unit
            }
            3 -> {
                val view = owner as RechargeView
                val selected = primary as MutableState<Any?>
                val count = secondary as MutableIntState
                // The recharge goes straight to the listener only when the protocol was shown
                // before and state is true. Otherwise a confirm dialog comes first. With nothing
                // selected, both paths do nothing.
                if (view.protocolShown && (state.value as Boolean)) {
                    val value = selected.value as RechargeInfo?
                    if (value != null) {
                        val listener = view.rechargeListener
                        if (listener != null) {
                            listener.onRecharge(count.intValue, value.amount)
                        }
                    }
                } else {
                    val value = selected.value as RechargeInfo?
                    if (value != null) {
                        val action = RechargeAction(count.intValue, value.amount, 1, view)
                        // Both dialogs show the same message. They differ in builder and in the
                        // second ConfirmClickListener argument, 1 versus 0.
                        if (view.useCommonDialog.value as Boolean) {
                            IvpCommonUtils.showConfirmDialog(
                                view.context,
                                "\u60a8\u5fc5\u987b\u5b8c\u6574\u9605\u8bfb\u5e76\u540c\u610f\u300a\u661f\u6cb3\u5145\u503c\u534f\u8bae\u300b\u624d\u80fd\u8fdb\u884c\u5145\u503c\u64cd\u4f5c\uff0c\u662f\u5426\u540c\u610f\u534f\u8bae\u5e76\u7ee7\u7eed\u5145\u503c\u64cd\u4f5c\uff1f",
                                R.string.imi_common_button_ok,
                                R.string.imi_common_button_cancel,
                                ConfirmClickListener(action, 1),
                            )
                        } else {
                            val builder = MessageDialogBuilder(view.context)
                            builder.message = "\u60a8\u5fc5\u987b\u5b8c\u6574\u9605\u8bfb\u5e76\u540c\u610f\u300a\u661f\u6cb3\u5145\u503c\u534f\u8bae\u300b\u624d\u80fd\u8fdb\u884c\u5145\u503c\u64cd\u4f5c\uff0c\u662f\u5426\u540c\u610f\u534f\u8bae\u5e76\u7ee7\u7eed\u5145\u503c\u64cd\u4f5c\uff1f"
                            // 8388611 equals Gravity.START.
                            builder.messageGravity = 8388611
                            builder.setNegativeButton(R.string.imi_common_button_cancel, null)
                            builder.setPositiveButton(R.string.imi_common_button_ok, ConfirmClickListener(action, 0))
                            builder.create().show()
                        }
                        // This is set and saved when the dialog is first shown, not when it is
                        // confirmed.
                        if (!view.protocolShown) {
                            view.protocolShown = true
                            val editor = view.sp.edit()
                            editor.putBoolean("show_protocol_dia", true)
                            editor.apply()
                        }
                    }
                }
                Unit
            }
            else -> {
                val navController = owner as n1.p_2
                val viewModel = primary as PasswordViewModel
                val password = secondary as MutableState<Any?>
                val phone = state.value as String?
                if (phone == null || !Pattern.compile("^[0-9]{11}$").matcher(phone).find()) {
                    ToastUtils.showToastResource(R.string.imi_need_correct_num)
                    n1.p_2.b(navController)
                } else {
                    val length = (password.value as String).length
                    // The length must be 6 to 14 characters, and the pattern then needs at least
                    // one letter and one digit. For example, "abc123" passes and "abcdef" fails.
                    if (6 <= length && length < 15) {
                        val pwd = password.value as String?
                        if (pwd == null || !Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\w\\W]{6,14}$").matcher(pwd).find()) {
                            ToastUtils.showToastResource(LoginR.string.imi_input_regex_pwd_hint)
                        } else {
                            val phoneNum = state.value as String
                            viewModel.checkPasswordIsSet(phoneNum)
                        }
                    } else {
                        ToastUtils.showToastResource(LoginR.string.imi_input_correct_pwd_hint)
                    }
                }
                Unit
            }
        }
    }

    /**
     * The caller picks kind and must pass values whose types match that branch's casts, or invoke
     * throws ClassCastException.
     */
    constructor(owner: Any, state: MutableState<Any?>, primary: MutableState<Any?>, secondary: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.state = state
        this.primary = primary
        this.secondary = secondary
    }

    constructor(navController: n1.p_2, viewModel: PasswordViewModel, phone: MutableState<Any?>, password: MutableState<Any?>) {
        // Kind 4 has no branch of its own; the else branch handles it.
        kind = 4
        owner = navController
        primary = viewModel
        state = phone
        secondary = password
    }
}
