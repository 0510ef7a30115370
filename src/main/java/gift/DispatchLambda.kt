package gift

import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.border.BorderNavigator
import app.border3.DecorationPreviewFragment
import app.border3.MessageBorderFragment
import app.chat6.SealDialogFragment
import app.common.CallbackDialog
import app.counter.CounterHolder
import app.event.OnLoadEvent
import app.firstcharge.FirstChargeTabThreeFragment
import app.firstcharge.FirstChargeTabTwoFragment
import app.gift.BaseGiftDialog
import app.gift.GiftPanelViewModel
import app.solsatix.DialogClickListener
import app.guard.GuardianListFragment
import app.ivp.hilt.PostFragment
import app.lazy2.OneShot
import app.load.LoadTarget
import app.post.PostActionListener
import app.post.detail.PostDetailViewModel
import app.post.detail.ReplyCommentCoroutine
import dalvotec.DalvoTecListFragment
import dalvotec.DalvoTecPreviewFragment
import app.state.OtherStateConfig
import app.state.OtherStateHolder
import app.state.StateConfig
import app.state.StateHolder
import app.recharge.ComposeHostFragment
import app.ui.binding.RechargeDialog
import app.user.UserActionTask
import app.ui.AlertDialogBuilder
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.ivp.login.password.RetrievePasswordActivity
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.common.util.ByteLengthInputFilter
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * One class serves many callbacks. The type picks the branch, and target is the single object that
 * branch casts. A type with no matching branch falls to the else branch, which needs a
 * ComposeHostFragment; any other target throws ClassCastException there.
 */
class DispatchLambda(
    val type: Int,
    val target: Any?
) : () -> Any {

    /**
     * The warning is suppressed for the unchecked casts of UserActionTask and
     * ReplyCommentCoroutine to suspend blocks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (type) {
            0 -> {
                (target as GiftViewModel).giftEvent.value = OneShot(true)
                return Unit
            }
            1 -> {
                (target as PostFragment).viewModel.loadConversations()
                return Unit
            }
            2 -> {
                (target as GiftPanelViewModel).panelEvent.value = OneShot(true)
                return Unit
            }
            3 -> {
                val viewModel = (target as BaseGiftDialog).viewModel
                // Both paths launch UserActionTask in the view model scope. Only the second also
                // calls onActionDone, and it runs right after the launch, not after the task ends.
                if (android.support.v4.media.LiveRoomUtils.isConchType(viewModel.userStore.state.value)) {
                    viewModel.viewModelScope.launch(
                        block = UserActionTask(2, null, viewModel) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    viewModel.viewModelScope.launch(
                        block = UserActionTask(3, null, viewModel) as suspend CoroutineScope.() -> Unit
                    )
                    viewModel.onActionDone()
                }
                return Unit
            }
            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment. The same holds for types 6, 7 and 13.
            4 -> return (target as DecorationPreviewFragment).requireParentFragment()
            5 -> {
                val fragment = target as MessageBorderFragment
                val context = fragment.requireContext()
                BorderNavigator.open(context, fragment.viewModel.selectedId)
                return Unit
            }
            6 -> return (target as FirstChargeTabTwoFragment).requireParentFragment()
            7 -> return (target as FirstChargeTabThreeFragment).requireParentFragment()
            8 -> {
                val connection = target as ov.o_2
                try {
                    // An IOException here is not rethrown. It is passed to a, with PROTOCOL_ERROR
                    // given as both code arguments.
                    connection.x.i(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = ov.b_2.PROTOCOL_ERROR
                    connection.a(errorCode, errorCode, e)
                }
                return Unit
            }
            9 -> {
                (target as SVGAImageView).postInvalidate()
                return Unit
            }
            10 -> {
                (target as CallbackDialog).mCallback.invoke()
                return Unit
            }
            11 -> {
                (target as CommentManagementActivity).viewModel.allowDeleteComment()
                return Unit
            }
            12 -> {
                (target as SealDialogFragment).dismiss()
                return Unit
            }
            13 -> return (target as DalvoTecPreviewFragment).requireParentFragment()
            14 -> {
                val fragment = target as DalvoTecListFragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, DalvoTecActivity::class.java))
                return Unit
            }
            15 -> {
                val viewModel = target as PostDetailViewModel
                val comment = viewModel.selectedComment
                // Nothing is launched unless both a selected comment and a post are present. The
                // reply is given the post's userId.
                if (comment != null) {
                    val post = viewModel.post
                    if (post != null) {
                        val userId = post.userId
                        viewModel.viewModelScope.launch(
                            block = ReplyCommentCoroutine(viewModel, userId, comment, null)
                                    as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                return Unit
            }
            16 -> {
                (target as PostActionListener?)?.onPostDismiss()
                return Unit
            }
            17 -> {
                val post = target as Post
                IvpCommonUtils.openLiveRoom(post.userId.toString())
                return Unit
            }
            18 -> {
                val bean = target as LivePersonalizedBean
                // Only roomType 1 opens a room; other types do nothing. playUrl is always passed,
                // but livePlayUrl gets playUrl only when liveType is 1 and an empty string
                // otherwise.
                if (bean.roomType == 1) {
                    val str = if (bean.liveType == 1) bean.playUrl else ""
                    IvpCommonUtils.openLiveRoom(
                        bean.roomId,
                        isLive = bean.isLive == 1,
                        playUrl = bean.playUrl,
                        livePlayUrl = str
                    )
                }
                return Unit
            }
            19 -> return StateHolder((target as StateConfig).value)
            20 -> return OtherStateHolder((target as OtherStateConfig).value)
            21 -> {
                // This is the same as type 15, but the view model is read from the activity.
                val activity = target as PostDetailActivity
                val viewModel = activity.viewModel
                val comment = viewModel.selectedComment
                if (comment != null) {
                    val post = viewModel.post
                    if (post != null) {
                        val userId = post.userId
                        viewModel.viewModelScope.launch(
                            block = ReplyCommentCoroutine(viewModel, userId, comment, null)
                                    as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                return Unit
            }
            22 -> {
                val summonFragment = target as GuardianListFragment
                // The layout is inflated with a null parent, so the layout params of its root are
                // not applied.
                val view = LayoutInflater.from(summonFragment.requireContext())
                    .inflate(R.layout.ivp_guard_summon_dialog, null)
                val editText = view.findViewById<EditText>(R.id.et_guard_summon)
                // Assigning the array replaces any filters already set on the field.
                editText.filters = arrayOf<InputFilter>(ByteLengthInputFilter())
                val builder = AlertDialogBuilder(summonFragment.requireContext())
                builder.title = summonFragment.getString(R.string.imi_guard_summon_dialog_title)
                builder.customView = view
                val buttonText = summonFragment.getString(R.string.imi_guard_summon_dialog_button)
                val listener = DialogClickListener(10, editText, summonFragment)
                builder.positiveText = buttonText
                builder.positiveListener = listener
                builder.create().show()
                // Focus is requested after show so that it lands on the field inside the shown
                // dialog.
                editText.requestFocus()
                return Unit
            }
            23 -> {
                (target as IvpSetPasswordActivity).finish()
                return Unit
            }
            24 -> {
                OnLoadEvent.notifyChanged(target as LoadTarget)
                return Unit
            }
            25 -> {
                (target as AccountLoginActivity).finish()
                return Unit
            }
            26 -> {
                val context = (target as ComposeView).context
                context.startActivity(Intent(context, RetrievePasswordActivity::class.java))
                return Unit
            }
            27 -> {
                val count = (target as CounterHolder).count
                count.l(count.k() + 1)
                return Unit
            }
            28 -> {
                val binding = (target as RechargeDialog).binding
                // Nothing happens when binding is null.
                if (binding != null) {
                    val loadingState = (binding.g as RechargeView).loadingState
                    loadingState.k(null, false)
                }
                return Unit
            }
            else -> {
                (target as ComposeHostFragment).dismiss()
                return Unit
            }
        }
    }

}
