package rebate

import app.love.MultiItemAdapter
import android.content.ActivityNotFoundException
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import horn.DecorationDialog
import horn.HornListCallback as HornCallback
import horn.HornFragment
import app.chat.message.ActionForwarder
import app.chat.message.CouponCompleteMessage
import app.chat.message.FarmMessage
import chatmessage.GoodsViewHolder
import chatmessage.SenderInfo
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.ivp.core.api.model.NetworkGrabRunwayPrize
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.sdk.R
import composeui.TrackedComposable
import conversation.ConversationItem
import conversation.ConversationListViewModel
import conversation.OperationLogCallback
import app.decoration.ui.DecorationListAdapter
import emotion.EmotionPageAdapter
import app.lazy2.OneShot
import giftlist.GiftPackItem
import app.mine.CyveNixViewModel
import app.mine.PackItemModel
import giftpack.PositionCallback
import handlers.DefaultActionHandler
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import kotlin.jvm.internal.LambdaBase
import lazygrid.GridDefaults
import androidx.compose.foundation.lazy.grid.LazyGridScope as LazyGridReceiver
import androidx.compose.foundation.lazy.LazyListScope as LazyColumnReceiver
import listkeys.ItemKeyLambda
import app.chatroom3.LiveRoomViewModel
import media.MediaRequests
import com.welvidor.ivp.core.api.model.PublishMediaType
import androidx.media3.exoplayer.ExoPlayer as PlaybackPlayer
import androidx.media3.common.Player.Listener as PlaybackListener
import app.report.ReasonListContent
import richtext.OfficialTipSectionKt
import scheduling.TimeoutScheduler
import app.ui.ActionRunnable
import shared.CallbackDispatcher
import app.ui.ComposeItemContent
import shared.EmotionClickCallback
import app.ui.PostKindLabeler
import app.decoration.ui.DecorationItem
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import video.VideoViewHolder
import app.post.PostStateHolder
import java.util.Objects
import app.rebate.RechargeRebateInfo

/**
 * Another version's kinds of [LambdaDispatcher] (the rebate and report lists' Compose items, chat
 * message holders and span builders, a timeout scheduler, the conversation list's delete result,
 * emotion pages, gift packs, video holders...), moved out of it: nothing constructs those kinds,
 * and the types and members they read exist nowhere.
 */
class LambdaDispatcherUnused(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val rebateInfo = captured1 as RechargeRebateInfo?
                val onItemClick = captured2 as Function1<*, *>?
                val receiver = p1 as LazyColumnReceiver
                // A null info yields an empty list, so no items are emitted.
                val itemList: List<*> = rebateInfo?.list ?: emptyList<Any?>()
                val keySelector = LambdaBase(6)
                val itemCount = itemList.size
                val key = ItemKeyLambda(10, keySelector, itemList)
                val contentType = PostKindLabeler(itemList, 7)
                val itemContent = ComposeItemContent(1, itemList, onItemClick)
                receiver.items(itemCount, key, contentType, TrackedComposable(-1091073711, itemContent, true))
            }
            3 -> {
                val reasonList = captured1 as List<*>
                val selection = captured2 as MutableIntState?
                val receiver = p1 as LazyGridReceiver
                val reasonCount = reasonList.size
                val itemContent = ReasonListContent(0, reasonList, selection)
                // Grid items get no key and share one content type.
                receiver.items(reasonCount, null, null, GridDefaults.contentType, TrackedComposable(-1540318906, itemContent, true))
            }
            4 -> {
                val adapter = captured1 as DecorationListAdapter
                val horn = captured2 as HornFragment
                val position = p1 as Int
                // position must be within currentList. Items that are not decorations are ignored.
                val item = adapter.currentList[position] as DecorationItem?
                if (item is DecorationUIModel.Decoration<*>) {
                    val fragment = DecorationDialog()
                    val args = Bundle()
                    args.putParcelable("anim_avatar", item)
                    fragment.arguments = args
                    fragment.useCallback = HornCallback(horn, 1)
                    fragment.onAction = DefaultActionHandler(14)
                    // Shown on the child fragment manager so the dialog is tied to this fragment.
                    fragment.show(horn.childFragmentManager, null)
                }
            }
            5 -> {
                // Completion callback: cancel the pending timeout runnable
                val scheduler = captured1 as TimeoutScheduler
                val timeout = captured2 as ActionRunnable
                val cause = p1 as Throwable?
                scheduler.handler.removeCallbacks(timeout)
            }
            6 -> {
                val actionForwarder = captured1 as ActionForwarder
                val viewHolder = captured2 as GoodsViewHolder
                p1 as View
                // Each forwarder kind passes its holder's payload to the same ActionForwarder
                // call.
                actionForwarder.invoke(viewHolder.payload)
            }
            7 -> {
                val markerDrawable = captured1 as Drawable?
                val size = captured2 as Pair<*, *>
                val builder = p1 as SpannableStringBuilder
                // The pair's values are converted to Int before the drawable is appended.
                OfficialTipSectionKt.appendDrawable(builder, markerDrawable, (size.first as Number).toInt(), (size.second as Number).toInt())
            }
            8 -> {
                val sender = captured1 as SenderInfo?
                val onClick = captured2 as Function1<SenderInfo?, Any?>?
                p1 as View
                Objects.toString(sender)
                LogHolder.logger.debug()
                // A null callback makes the click a no-op after logging.
                onClick?.invoke(sender)
            }
            9 -> {
                val actionForwarder = captured1 as ActionForwarder
                val viewHolder = captured2 as CouponCompleteMessage
                p1 as View
                actionForwarder.invoke(viewHolder.payload)
            }
            10 -> {
                val actionForwarder = captured1 as ActionForwarder
                val viewHolder = captured2 as FarmMessage
                p1 as View
                // The farm message forwards the payload's data rather than the payload itself.
                actionForwarder.invoke(viewHolder.payload.data)
            }
            11 -> {
                val title3 = captured1 as String
                val textView = captured2 as TextView
                val builder = p1 as SpannableStringBuilder
                // The image is fixed at 70 by 45 dp. The space after it separates it from the text
                // appended next.
                OfficialTipSectionKt.appendImage(builder, title3, textView, DimensionUtil.dp(70), DimensionUtil.dp(45))
                builder.append(" ")
            }
            14 -> {
                val viewModel = captured1 as LiveRoomViewModel
                val targetGameId = captured2 as String
                val success = p1 as HttpResult.Success<*>
                val prize = CommonUtils.toInt((success.data as NetworkGrabRunwayPrize).prize)
                // The gold reward toast is shown only when awardType is 0.
                if (CommonUtils.toInt((success.data as NetworkGrabRunwayPrize).awardType) == 0) {
                    viewModel._toast.value = UiText.StringResource(R.string.imi_runway_gold_reward, prize.toString())
                }
                // Switches room only when the target differs from the current room id, so a grab
                // in the same room does not reload it.
                if (!CommonUtils.isSame(targetGameId, viewModel.roomId)) {
                    viewModel.switchRoomEvent.value = OneShot(targetGameId)
                }
            }
            16 -> {
                // Choice 0 opens the image picker; below API 33 or without a picker, go through the permission flow
                val activity = captured1 as Fragment
                val launcher = captured2 as ActivityResultLauncher<Any?>
                if ((p1 as Int) == 0) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            launcher.launch(MediaRequests.build(PublishMediaType.IMAGE, 1))
                            // On success the permission flow below is skipped.
                            return
                        } catch (activityNotFound: ActivityNotFoundException) {
                            LogHolder.logger.warn()
                        }
                    }
                    // Reached below API 33 and also after a missing picker activity was logged.
                    CommonUtils.requestPermission(com.permissionx.guolindev.PermissionX.init(activity), activity, CallbackDispatcher(22, activity, launcher))
                }
            }
            17 -> {
                // Delete result: drop the conversation locally and clear its remote history
                val viewModel = captured1 as ConversationListViewModel
                val targetId = captured2 as String
                if (p1 as Boolean) {
                    val pageList = viewModel.currentItems()
                    val targetIndex = pageList.indexOfFirst { (it as ConversationItem).user.imUserId == targetId }
                    // The current list is copied before removal, so the view model gets a new list
                    // through updateItems. The list is updated only when the id is found.
                    val newList = ArrayList(pageList)
                    if (targetIndex != -1) {
                        newList.removeAt(targetIndex)
                        viewModel.updateItems(newList)
                    }
                    // Local deletion and remote history cleanup run even when the conversation was
                    // not in the current page.
                    viewModel.syncLiveStatusUseCase.deleteConversation(targetId)
                    RongCoreClient.getInstance()
                        .cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0L, OperationLogCallback())
                    return
                }
                // Reached only when the delete result is false.
                viewModel._toast.value = UiText.DynamicString("删除失败")
            }
            18 -> {
                val pageAdapter = captured1 as EmotionPageAdapter
                val category = captured2 as EmotionCategory
                val index = p1 as Int
                val callback = pageAdapter.onEmotionClick as EmotionClickCallback?
                callback?.invoke(category, index)
            }
            25 -> {
                // allList flags each requested pack: 1 means it was received
                val viewModel = captured1 as CyveNixViewModel
                val value2 = (p1 as HttpResult.Success<*>).data as GetPackListResponse
                val allList = value2.allList
                val requested = captured2 as Iterable<*>
                // allList is read by the index of each requested pack, so it must be at least as
                // long as the requested list or this throws. For example, requesting packs A, B
                // and C with allList [1, 0, 1] keeps A and C as received.
                val received = requested.filterIndexed { index, _ -> allList[index] == 1 }
                val packList = viewModel.packList
                val current = packList.d() as List<GiftPackItem>?
                val remaining = current?.filter { !received.contains(it.packId) }
                packList.value = remaining
                CyveNixViewModel.refreshSelection(viewModel)
                // The toast depends on how many flags equal 1. Zero gives the failure text, a
                // count equal to the requested size gives the full-success text, and anything
                // between gives the partial text. The [1, 0, 1] example above gets the partial
                // text.
                val successNumber = value2.allList.count { it == 1 }
                val string2 = if (successNumber == 0) {
                    "领取失败，请重试"
                } else if (successNumber == (captured2 as List<*>).size) {
                    "礼包已领取到仓库中"
                } else {
                    "礼包已领取到仓库中。部分礼包领取失败，请重试"
                }
                viewModel._toast.value = UiText.DynamicString(string2)

                val allDetailList = value2.allDetailList
                // The list and toast are already updated at this point, so an empty or null detail
                // list only skips the received-items summary.
                if (allDetailList == null || allDetailList.isEmpty()) {
                    return
                }
                // Merge received items by stuffSn, summing their counts
                val grouped = allDetailList.flatMap { it.detail }.groupBy { it.stuffSn }
                // Name and type come from the first entry of each stuffSn group. For example, two
                // entries with the same stuffSn and counts 2 and 3 become one item with count 5.
                val packItems = grouped.map { (_, items) ->
                    val stuffName = items.first().stuffName
                    val total = items.sumOf { it.stuffNums }
                    PackItemModel(stuffName, total, items.first().stuffType)
                }
                viewModel.receivedItems.value = CyveNixViewModel.buildReceivedItems(viewModel, packItems)
            }
            27 -> {
                val that = captured1 as MultiItemAdapter
                val viewHolder = captured2 as SparseViewHolder
                p1 as View
                val callback = that.onItemClick as PositionCallback?
                callback?.invoke(viewHolder.layoutPosition)
            }
            28 -> {
                // Player handed to the holder: release it if inactive, otherwise configure and bind it
                val holder = captured1 as VideoViewHolder
                val listener = captured2 as PlaybackListener
                val claim = p1 as ExoPlayer
                holder.bindingAdapterPosition
                claim.toString()
                LogHolder.logger.debug()
                // An inactive holder gives the player back instead of binding it.
                if (!holder.isActive) {
                    holder.bindingAdapterPosition
                    claim.toString()
                    LogHolder.logger.debug()
                    holder.releasePlayer(claim)
                } else {
                    val t = claim as PlaybackPlayer
                    t.setRepeatMode(1)
                    // A muted state sets volume 0, and any other state sets full volume.
                    t.setVolume(if (PostStateHolder.isMuted()) 0.0f else 1.0f)
                    t.addListener(listener)
                    t.seekTo(t.currentPosition)
                    // The player is stored on the holder before it is prepared and attached to the
                    // view.
                    holder.player = t
                    t.prepare()
                    holder.playerView.setPlayer(t)
                    LogHolder.logger.debug()
                    // needsPlay is consumed once. The first bind with it set attaches the player
                    // and hides the cover, and later binds leave visibility alone.
                    if (holder.needsPlay) {
                        holder.playerPool.attach(t)
                        holder.imageOrCover.visibility = View.GONE
                        holder.needsPlay = false
                    }
                }
            }
        }
    }
}
