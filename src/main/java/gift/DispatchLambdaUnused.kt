package gift

import androidx.lifecycle.viewModelScope
import app.border.BorderNavigator
import app.border3.MessageBorderFragment
import app.common.CallbackDialog
import app.counter.CounterHolder
import app.event.OnLoadEvent
import app.gift.BaseGiftDialog
import app.gift.GiftPanelViewModel
import app.lazy2.OneShot
import app.load.LoadTarget
import app.post.detail.PostDetailViewModel
import app.post.detail.ReplyCommentCoroutine
import app.state.OtherStateConfig
import app.state.OtherStateHolder
import app.state.StateConfig
import app.state.StateHolder
import app.ui.binding.RechargeDialog
import app.user.UserActionTask
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Another version's types of [DispatchLambda] (gift events, gift panel events, the IM gift dialog's purchase,
 * message border navigation, a callback dialog, comment replies, personalized live rooms, state
 * holders, load events, counters, the recharge dialog's loading), moved out of it: nothing
 * constructs those types, and the types and members they read exist nowhere.
 */
class DispatchLambdaUnused(
    val type: Int,
    val target: Any?
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (type) {
            0 -> {
                (target as GiftViewModel).giftEvent.value = OneShot(true)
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
            5 -> {
                val fragment = target as MessageBorderFragment
                val context = fragment.requireContext()
                BorderNavigator.open(context, fragment.viewModel.selectedId)
                return Unit
            }
            10 -> {
                (target as CallbackDialog).mCallback.invoke()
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
            24 -> {
                OnLoadEvent.notifyChanged(target as LoadTarget)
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
            else -> return Unit
        }
    }

}
