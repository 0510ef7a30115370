package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.common.ReportContent
import app.common.SelfPostActionSheet
import app.common.UserPostActionSheet
import app.common.addRequestParams
import app.common.vipLevel
import app.emotion.EmotionUtils.isVipCategory
import app.event.SelectLambda
import app.firstcharge.FirstChargeTabTwoFragment
import app.firstcharge.obtainVipReward
import gift.GiftFragment
import app.draw.AgreementSection
import app.draw.ComposeFragment
import androidx.compose.runtime.Composable
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import app.love.FollowCoroutine
import app.love.RankActionTask
import app.love.LoveRankFragment
import app.mission.MissionRewardFragment
import app.mission.MissionTask
import app.post.PostActionDialog
import app.ui.PopupDialogFragment
import app.post.PostActionInvoker
import app.post.SelfPostStatus
import app.post.UserPostStatus
import app.postcomment.CommentViewModel
import app.post.detail.PostDetailAction
import app.post.detail.PostDetailScreen
import app.profile.media.ui.MediaItem
import app.rebate.RebateAction
import app.rebate.RebateDialogContent
import app.rebate.RechargeRebateFragment
import app.recommend.data.RecommendAnchor
import app.recommend.ui.RecommendAnchorWrapper
import app.report.ReportContentDialog
import app.report.ReportSubmitAction
import app.report.ReportSubmitContent
import app.report.ReportSubmitDialog
import app.chatroom3.LiveRoomViewModel
import app.room.state.DefaultLiveState
import com.welvidor.natives.ivp.chatroom.live.LiveState
import app.room.state.OfflineLiveState
import app.room.state.OnlineLiveState
import app.ui2.CommonUtils
import app.ui2.SharedPrefs
import app.ui2.LogHolder
import app.util.isIndexOutOfRange
import app.widget.PopupContent
import com.welvidor.natives.ivp.chatroom.ui.showWebViewDialog
import app.chat6.MessageScroller
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.widget.NoTouchRecyclerView
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.chatroom.entity.SelectedGift
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.launch

/**
 * Another version's kinds of LambdaDispatcher (the shield and simple compose dialogs' content, a
 * recommended anchor row, a media row, the rebate and report dialogs, a room view model's live
 * state, a popup, the emotion view's selection, a comment send,
 * and the post screens' action sheet and detail content), moved out of it: nothing constructs those
 * kinds (the app makes kinds 2, 6, 16, 20, 23, 24 and 27), and the types and members they read exist
 * nowhere.
 */
class LambdaDispatcherUnused(
    val kind: Int,
    val target: Any,
) : Function2<Any?, Any?, Any?> {
    private fun postActionsContent(p1: Any?, p2: Any?): Any {
        val invoker = target as PostActionDialog
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = p2 as Int
        // With changed = 2, (2 and 3) equals 2 and the body runs only when the composer is not
        // skipping; values such as 0, 1 or 3 always run it. Otherwise only
        // composer.skipToGroupEnd() runs.
        if ((((changed and 3) != 2) || !composer.skipping)) {
            val post = invoker.post
            // A null post emits nothing and does not call skipToGroupEnd() either.
            if (post != null) {
                val isSelf = invoker.isSelf
                val empty = androidx.compose.runtime.Composer.Empty
                if (isSelf) {
                    composer.startReplaceGroup(252429849)
                    val status = SelfPostStatus(post.pin, post.disableComment, post.commentList.isNotEmpty())
                    val changed0 = composer.changedInstance(invoker)
                    var action0 = composer.rememberedValue()
                    // The remembered value is kept unless composer.changedInstance(invoker) is true or it
                    // is Composer.Empty; only a newly built invoker is passed to updateRememberedValue.
                    if (changed0 || action0 === empty) {
                        action0 = PostActionInvoker(invoker, 0)
                        composer.updateRememberedValue(action0)
                    }
                    val changed1 = composer.changedInstance(invoker)
                    var action1 = composer.rememberedValue()
                    if (changed1 || action1 === empty) {
                        action1 = PostActionInvoker(invoker, 1)
                        composer.updateRememberedValue(action1)
                    }
                    val changed2 = composer.changedInstance(invoker)
                    var action2 = composer.rememberedValue()
                    if (changed2 || action2 === empty) {
                        action2 = PostActionInvoker(invoker, 2)
                        composer.updateRememberedValue(action2)
                    }
                    val changed3 = composer.changedInstance(invoker)
                    var action3 = composer.rememberedValue()
                    if (changed3 || action3 === empty) {
                        action3 = PostActionInvoker(invoker, 3)
                        composer.updateRememberedValue(action3)
                    }
                    val changed4 = composer.changedInstance(invoker)
                    var action4 = composer.rememberedValue()
                    if (changed4 || action4 === empty) {
                        action4 = PostActionInvoker(invoker, 4)
                        composer.updateRememberedValue(action4)
                    }
                    // The self sheet takes PostAction indices 0 to 4 in argument order and the
                    // other-user sheet below takes 5 to 8, so reordering arguments changes which
                    // index each slot triggers.
                    SelfPostActionSheet(
                        status,
                        action0 as () -> Unit,
                        action1 as () -> Unit,
                        action2 as () -> Unit,
                        action3 as () -> Unit,
                        action4 as () -> Unit,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(253120219)
                    val status = UserPostStatus(invoker.isLiked, post.favorites)
                    val changed5 = composer.changedInstance(invoker)
                    var action5 = composer.rememberedValue()
                    if (changed5 || action5 === empty) {
                        action5 = PostActionInvoker(invoker, 5)
                        composer.updateRememberedValue(action5)
                    }
                    val changed6 = composer.changedInstance(invoker)
                    var action6 = composer.rememberedValue()
                    if (changed6 || action6 === empty) {
                        action6 = PostActionInvoker(invoker, 6)
                        composer.updateRememberedValue(action6)
                    }
                    val changed7 = composer.changedInstance(invoker)
                    var action7 = composer.rememberedValue()
                    if (changed7 || action7 === empty) {
                        action7 = PostActionInvoker(invoker, 7)
                        composer.updateRememberedValue(action7)
                    }
                    val changed8 = composer.changedInstance(invoker)
                    var action8 = composer.rememberedValue()
                    if (changed8 || action8 === empty) {
                        action8 = PostActionInvoker(invoker, 8)
                        composer.updateRememberedValue(action8)
                    }
                    UserPostActionSheet(
                        status,
                        action5 as () -> Unit,
                        action6 as () -> Unit,
                        action7 as () -> Unit,
                        action8 as () -> Unit,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun postDetailContent(p1: Any?, p2: Any?): Any {
        val activity = target as PostDetailScreenActivity
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = p2 as Int
        if ((((changed and 3) != 2) || !composer.skipping)) {
            val detailViewModel = activity.detailViewModel
            val commentViewModel = activity.commentViewModel
            val imageViewer = activity.imageViewer
            val empty = androidx.compose.runtime.Composer.Empty
            val changedBack = composer.changedInstance(activity)
            var onBack = composer.rememberedValue()
            if (changedBack || onBack === empty) {
                onBack = PostDetailAction(activity, 1)
                composer.updateRememberedValue(onBack)
            }
            val changedMore = composer.changedInstance(activity)
            var showMore = composer.rememberedValue()
            if (changedMore || showMore === empty) {
                // Method references go through the same reuse check as the lambdas and are stored
                // only when the activity changed or the stored value is Composer.Empty.
                val reference = activity::showMoreBottomSheet
                composer.updateRememberedValue(reference)
                showMore = reference
            }
            val changedReward = composer.changedInstance(activity)
            var showReward = composer.rememberedValue()
            if (changedReward || showReward === empty) {
                val reference = activity::showRewardDialog
                composer.updateRememberedValue(reference)
                showReward = reference
            }
            PostDetailScreen(
                detailViewModel,
                commentViewModel,
                null,
                imageViewer,
                onBack as () -> Unit,
                showMore as (Post) -> Unit,
                showReward as (Post) -> Unit,
                composer,
                4168,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as ShieldDialogFragment
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val isShield = dialog.isShield
                    val changed0 = composer.changedInstance(dialog)
                    var action0 = composer.rememberedValue()
                    if (changed0 || action0 === empty) {
                        action0 = ShieldDialogAction(dialog, 0)
                        composer.updateRememberedValue(action0)
                    }
                    val changed1 = composer.changedInstance(dialog)
                    var action1 = composer.rememberedValue()
                    if (changed1 || action1 === empty) {
                        action1 = ShieldDialogAction(dialog, 1)
                        composer.updateRememberedValue(action1)
                    }
                    val changed2 = composer.changedInstance(dialog)
                    var action2 = composer.rememberedValue()
                    if (changed2 || action2 === empty) {
                        action2 = ShieldDialogAction(dialog, 2)
                        composer.updateRememberedValue(action2)
                    }
                    com.solvirio.loopinglayout.library.SvgaCacheFolder.a(
                        isShield,
                        action0 as () -> Unit,
                        action1 as () -> Unit,
                        action2 as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val dialog = target as SimpleComposeDialog
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val changedCallback = composer.changedInstance(dialog)
                    var callback = composer.rememberedValue()
                    if (changedCallback || callback === empty) {
                        callback = CallbackLambda(3, dialog)
                        composer.updateRememberedValue(callback)
                    }
                    val changedDismiss = composer.changedInstance(dialog)
                    var onDismiss = composer.rememberedValue()
                    if (changedDismiss || onDismiss === empty) {
                        onDismiss = DialogCallback(0, dialog)
                        composer.updateRememberedValue(onDismiss)
                    }
                    com.solvirio.loopinglayout.library.SvgaCacheProvider.b(
                        null,
                        callback as (Any?) -> Unit,
                        onDismiss as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val anchor = target as RecommendAnchor
                RecommendAnchorWrapper(anchor, p1 as Composer, 1)
            }
            9 -> {
                val media = target as MediaUiModel.Media
                MediaItem(media, p1 as Composer, 9)
            }
            13 -> {
                val fragment = target as RechargeRebateFragment
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val vm = fragment.vm
                    val changed0 = composer.changedInstance(fragment)
                    var action0 = composer.rememberedValue()
                    if (changed0 || action0 === empty) {
                        action0 = RebateAction(fragment, 0)
                        composer.updateRememberedValue(action0)
                    }
                    val changed1 = composer.changedInstance(fragment)
                    var action1 = composer.rememberedValue()
                    if (changed1 || action1 === empty) {
                        action1 = RebateAction(fragment, 1)
                        composer.updateRememberedValue(action1)
                    }
                    RebateDialogContent(vm, action0 as () -> Unit, action1 as () -> Unit, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val dialog = target as ReportContentDialog
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val arg = dialog.arg
                    val changedDialog = composer.changedInstance(dialog)
                    var onBack = composer.rememberedValue()
                    if (changedDialog || onBack === androidx.compose.runtime.Composer.Empty) {
                        onBack = g1.r_2(2, dialog)
                        composer.updateRememberedValue(onBack)
                    }
                    ReportContent(arg, onBack as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val dialog = target as ReportSubmitDialog
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val sessionId = dialog.sessionId
                    val viewModel = dialog.viewModel
                    val changedDialog = composer.changedInstance(dialog)
                    var onSubmit = composer.rememberedValue()
                    if (changedDialog || onSubmit === androidx.compose.runtime.Composer.Empty) {
                        onSubmit = ReportSubmitAction(dialog, 1)
                        composer.updateRememberedValue(onSubmit)
                    }
                    ReportSubmitContent(sessionId, viewModel, onSubmit as () -> Unit, composer, 64)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val viewModel = target as LiveRoomViewModel
                val info = p1 as RoomLiveInfo?
                val userEnter = p2 as Boolean?
                var state: LiveState = DefaultLiveState
                // Debug log of the room info.
                LogHolder.d(info)
                // A null info always gives DefaultLiveState. An offline room gives
                // OfflineLiveState only when currentVipSeatState.d() is non-null; otherwise the
                // userEnter check decides, and a null userEnter counts as false.
                if (info != null) {
                    if (!info.isLive && viewModel.currentVipSeatState.d() != null) {
                        state = OfflineLiveState
                    } else if (userEnter == true) {
                        state = OnlineLiveState
                    }
                }
                return state
            }
            18 -> {
                val dialog = target as PopupDialogFragment
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val empty = androidx.compose.runtime.Composer.Empty
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val args = dialog.args
                    val changedSelect = composer.changedInstance(dialog)
                    var onSelect = composer.rememberedValue()
                    if (changedSelect || onSelect === empty) {
                        onSelect = SelectLambda(19, dialog)
                        composer.updateRememberedValue(onSelect)
                    }
                    val changedDismiss = composer.changedInstance(dialog)
                    var onDismiss = composer.rememberedValue()
                    if (changedDismiss || onDismiss === empty) {
                        onDismiss = g1.r_2(20, dialog)
                        composer.updateRememberedValue(onDismiss)
                    }
                    PopupContent(args as List<*>, onSelect as (Any?) -> Unit, onDismiss as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val emotionView = target as EmotionView
                val emotionCategory = p1 as EmotionCategory
                val emotionIndex = p2 as Int
                // VIP1 needs level 1 or higher and VIP3 needs 3 or higher; any other VIP category
                // passes without a level check. Below the level the tip is shown and
                // onEmotionSelected is not called.
                if (emotionCategory.isVipCategory()) {
                    val level = vipLevel()
                    if (emotionCategory == EmotionCategory.VIP1 && level < 1) {
                        emotionView.showVipTip("您未达到VIP1等级，暂时无法使用该表情，是否前去升级VIP？")
                    } else if (emotionCategory == EmotionCategory.VIP3 && level < 3) {
                        emotionView.showVipTip("您未达到VIP3等级，暂时无法使用该表情，是否前去升级VIP？")
                    } else {
                        emotionView.onEmotionSelected?.invoke(emotionCategory, emotionIndex)
                    }
                } else {
                    emotionView.onEmotionSelected?.invoke(emotionCategory, emotionIndex)
                }
                return Unit
            }
            25 -> return postActionsContent(p1, p2)
            28 -> return postDetailContent(p1, p2)
            else -> {
                val viewModel = target as CommentViewModel
                val content = p1 as String
                val position = p2 as Int
                // sendComment takes position first, while the callback receives content first.
                viewModel.sendComment(position, content)
            }
        }
        return Unit
    }
}
