package app.media

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.gallery.GalleryViewModel
import app.password.PasswordViewModel
import app.recharge.RechargeInfo
import app.recharge.RechargeStates
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.login.R as LoginR
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.sdk.R
import app.lazy2.LoadState
import mode.ViewMode
import java.util.regex.Pattern

/**
 * Another version's kinds 0, 1, 2 and 4 of ActionLambda (a gallery media delete, a paged list's
 * end check, a typed recharge amount, a phone and password check), moved out of it unchanged:
 * nothing in the app constructs those kinds (only kind 3 is built), and the view models' calls,
 * the list state and the view modes they read exist nowhere.
 */
class ActionLambdaUnused : () -> Any {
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
                val amount = (state.value as x2.y_2).a.b.toIntOrNull()?.takeIf { it <= Int.MAX_VALUE / 1000 } ?: 0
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
