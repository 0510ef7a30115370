package rebate

import androidx.lifecycle.viewModelScope
import app.love.MultiItemAdapter
import com.welvidor.ivp.login.IvpProtocol
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import horn.DecorationDialog
import horn.HornListCallback as HornCallback
import horn.HornFragment
import app.border3.BorderActionHandler
import app.border3.MessageBorderFragment as ChatBorderFragment
import app.border3.DecorationPreviewFragment as ChatBorderPreviewDialog
import app.chat.message.ActionForwarder
import app.chat.message.CouponCompleteMessage
import app.chat.message.FarmMessage
import chatmessage.GoodsViewHolder
import app.chat.message.MPelnoRex
import app.chat.message.MSender
import chatmessage.SenderInfo
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.FireInfoResponse
import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.ivp.core.api.model.NetRollerResponse
import com.welvidor.ivp.core.api.model.NetworkGrabRunwayPrize
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.sdk.R
import composeui.TrackedComposable
import conversation.ConversationItem
import conversation.ConversationListViewModel
import conversation.OperationLogCallback
import app.coroutine.flow.CoroutineLauncher
import app.decoration.ui.DecorationListAdapter
import emotion.EmotionPageAdapter
import app.lazy2.OneShot
import festival.FestivalMissionDialog
import festival.FestivalMissionInfo
import app.fire.FireBoxDialogFragment
import app.fire.FireBoxModel
import app.fire.FireBoxPreviewDialog
import app.fire.FireMissionFragment
import app.fire.FireMissionItem
import com.welvidor.natives.ivp.mission.firerank.FireMissionType
import app.fire.FireMissionUtils
import app.fire.FirePageInfo
import app.fire.FireViewModel
import giftlist.GiftPackItem
import app.mine.CyveNixViewModel
import app.mine.PackItemModel
import giftpack.PositionCallback
import handlers.DefaultActionHandler
import im.zego.zegoexpress.ZegoExpressEngine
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
import app.report.ReportViewModel
import richtext.OfficialTipSectionKt
import app.roller.Failure
import app.roller.ErrorMessage as RollerErrorMessage
import app.roller.RollerViewModel
import scheduling.TimeoutScheduler
import app.ui.ActionRunnable
import shared.CallbackDispatcher
import app.ui.ComposeItemContent
import shared.EmotionClickCallback
import app.ui.PostKindLabeler
import app.image.DrawableSpan
import app.decoration.ui.DecorationItem
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.post.adapter.PostViewHolder2
import video.VideoViewHolder
import app.post.PostStateHolder
import java.util.Objects
import app.rebate.loadRebate
import app.rebate.RechargeRebateInfo
import app.rebate.RechargeRebateViewModel

/**
 * One Function1 implementation shared by several lambdas: [kind] selects the body,
 * [captured1] and [captured2] hold the values the lambda captured.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : Function1<Any?, Unit> {
    /**
     * p1 and both captured values must have the types the selected kind casts to, or a
     * ClassCastException is thrown. Every kind above 28 runs the else branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val rebateViewModel = captured1 as RechargeRebateViewModel
                val rebateValue = captured2 as MutableState<Int>
                val code = p1 as Int
                // Code 0 starts a reload in the view model's scope, and any other code is stored
                // directly as the shown value.
                if (code == 0) {
                    val reload: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { loadRebate(rebateViewModel, code) }
                    CoroutineLauncher.launch(rebateViewModel.viewModelScope, null, null, reload, 3)
                } else {
                    rebateValue.value = code
                }
            }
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
            2 -> {
                val reportViewModel = captured1 as ReportViewModel
                val reason = captured2 as String
                val code = p1 as Int
                // The captured reason and the chosen code are submitted together.
                reportViewModel.submitReport(reason, code)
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
            12 -> {
                val span = captured1 as DrawableSpan
                val title2 = captured2 as String
                val builder = p1 as SpannableStringBuilder
                // The length is taken before appending, so the span starts where the title starts.
                val spanStart = builder.length
                builder.append(title2)
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so the span covers exactly the
                // appended title. For example, builder "ab" plus "xyz" gets the span over 2..5.
                builder.setSpan(span, spanStart, builder.length, 17)
            }
            13 -> {
                // Host mission result: publish the task list for the current star level
                val viewModel = captured1 as LiveRoomViewModel
                val sender = captured2 as MSender
                val value = (p1 as HttpResult.Success<*>).data as NetworkPelnoRex
                // The star is written to the view model first and then read back from it for the
                // index below.
                viewModel.currentTaskCount = value.currStar
                val levelCount = value.datas.size
                val star = viewModel.currentTaskCount
                // currStar is used as a 1-based level, so it reads datas[star - 1]. For example,
                // star 3 needs at least 3 levels and publishes datas[2]. With too few levels
                // nothing is published.
                if (levelCount > star - 1) {
                    val tasks = value.datas[viewModel.currentTaskCount - 1]
                    viewModel.pelnoRex.value = MPelnoRex(sender = sender, starLevel = star, missionList = tasks)
                }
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
            15 -> {
                val response = captured1 as NetRollerResponse<*>
                val uiState = (captured2 as RollerViewModel).errorState
                val userError = p1 as Failure
                // Code -7 is split by position. Position -1 gives the empty prompt, -2 gives the
                // get-prize prompt, and null or any other position shows nothing. For other codes,
                // only result -9 shows a message.
                if (userError.result == -7) {
                    val position = response.position
                    if (position == null || position != -1) {
                        val position1 = response.position
                        if (position1 != null && position1 == -2) {
                            uiState.value = RollerErrorMessage(UiText.StringResource(R.string.imi_roller_getprize_prompt))
                        }
                    } else {
                        uiState.value = RollerErrorMessage(UiText.StringResource(R.string.imi_roller_empty_prompt))
                    }
                } else if (response.result == -9) {
                    uiState.value = RollerErrorMessage(UiText.StringResource(R.string.imi_roller_need_refresh))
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
            19 -> {
                val that = captured1 as ZegoLiveRoomActivity
                val roomId = captured2 as String
                val token = p1 as String
                val engine: ZegoExpressEngine? = that.engine
                // With no engine the renewed token is dropped.
                engine?.renewToken(roomId, token)
            }
            20 -> {
                val festivalMissionDialog = captured1 as FestivalMissionDialog
                val data = captured2 as FestivalMissionInfo
                p1 as View
                val context = festivalMissionDialog.requireContext()
                // Opens the mission's activity URL from the dialog's context.
                IvpWebViewActivity.start(context, data.activityUrl, null, null)
            }
            21 -> {
                // Box click: status 0 opens the preview, status 1 the box dialog
                val page = captured1 as FirePageInfo
                val fragment = captured2 as FireMissionFragment
                val position = p1 as Int
                // A status other than 0 or 1 opens nothing.
                val box = page.boxList[position]
                val detail = box.boxDetail
                Objects.toString(detail)
                LogHolder.logger.debug()
                if (detail != null) {
                    val status = box.status
                    // The preview and box dialogs receive the same detail under the same key.
                    if (status == 0) {
                        val firePreviewDialog = FireBoxPreviewDialog()
                        val arguments = Bundle()
                        arguments.putParcelable("fire_box", detail)
                        firePreviewDialog.arguments = arguments
                        firePreviewDialog.show(fragment.childFragmentManager, null)
                    } else if (status == 1) {
                        val fireBoxDialog = FireBoxDialogFragment()
                        val arguments2 = Bundle()
                        arguments2.putParcelable("fire_box", detail)
                        fireBoxDialog.arguments = arguments2
                        fireBoxDialog.show(fragment.childFragmentManager, null)
                    }
                }
            }
            22 -> {
                // Build the fire page state, refreshing cached box details with the server's box data
                val viewModel = captured1 as FireViewModel
                val boxDetails = captured2 as HashMap<Int, FireBoxDetail>?
                val value = (p1 as HttpResult.Success<*>).data as FireInfoResponse
                val mutableLiveData = viewModel.pageInfo
                val fireRank = value.fireRank
                val boxes = ArrayList<FireBoxModel>()
                for (boxBean in value.boxList.sortedBy { it.no }) {
                    val boxId = boxBean.boxId
                    val fireBoxDetail: FireBoxDetail?
                    if (boxDetails != null && boxDetails.containsKey(boxId)) {
                        val detail = boxDetails[boxId]
                        fireBoxDetail = if (detail != null) {
                            // The cached entry is copied, so the map is not changed by the
                            // overwrites below. The icon URL and props stay as cached, and the
                            // other fields come from the server box.
                            FireBoxDetail(detail.no, detail.chatBorderIconUrl, detail.chatBorderPreviewUrl, detail.chatBorderValidDays, detail.treasureBoxIconUrl, detail.treasureBoxNumber, detail.treasureProps)
                        } else {
                            null
                        }
                        if (fireBoxDetail != null) {
                            fireBoxDetail.no = boxBean.no
                            fireBoxDetail.chatBorderIconUrl = boxBean.chatImg
                            // A missing preview image becomes an empty string.
                            fireBoxDetail.chatBorderPreviewUrl = boxBean.chatPreviewImg ?: ""
                            fireBoxDetail.chatBorderValidDays = boxBean.chatIdDays
                            fireBoxDetail.treasureBoxNumber = boxBean.boxNum
                        }
                    } else {
                        fireBoxDetail = null
                    }
                    boxes.add(FireBoxModel(boxBean.no, boxId, boxBean.status, FireMissionUtils.getFireBoxIcon(boxId, boxBean.status), boxBean.boxNum, fireBoxDetail))
                }
                val missions = ArrayList<FireMissionItem>()
                missions.add(FireMissionUtils.toMissionItem(FireMissionType.TYPE_WATCH_DURATION, value.online))
                val giftMission = value.gift
                // Server flags equal to 1 become true, and any other value becomes false.
                missions.add(FireMissionItem(FireMissionType.TYPE_GIFT, giftMission.total, giftMission.num, 0, 0, giftMission.status == 1, giftMission.topLimit == 1, 24))
                missions.add(FireMissionUtils.toMissionItem(FireMissionType.TYPE_PUBLIC_CHAT, value.pub))
                missions.add(FireMissionUtils.toMissionItem(FireMissionType.TYPE_PRIVATE_CHAT, value.pri))
                // collect is also turned into a boolean by comparing it with 1.
                mutableLiveData.value = FirePageInfo(fireRank, value.title, value.total, value.rank, boxes, missions, value.collect == 1)
            }
            // Same flow as kind 4 with the chat border preview dialog.
            23 -> {
                val adapter = captured1 as DecorationListAdapter
                val holder = captured2 as ChatBorderFragment
                val position = p1 as Int
                // position must be within currentList. Items that are not decorations are ignored.
                val item = adapter.currentList[position] as DecorationItem?
                Objects.toString(item)
                LogHolder.logger.debug()
                if (item is DecorationUIModel.Decoration<*>) {
                    val chatBorderPreviewFragment = ChatBorderPreviewDialog()
                    val arguments = Bundle()
                    arguments.putParcelable("msg_border", item)
                    chatBorderPreviewFragment.arguments = arguments
                    chatBorderPreviewFragment.useCallback = BorderActionHandler(holder, 2)
                    chatBorderPreviewFragment.onAction = BorderActionHandler(holder, 3)
                    chatBorderPreviewFragment.show(holder.childFragmentManager, null)
                }
            }
            24 -> {
                val that = captured1 as PhotoManagementActivity
                val localPath = captured2 as String
                val credential = p1 as Credential
                that.credential = credential
                that.getUploader().init(credential)
                // The credential is stored and the uploader updated before this check, so a null
                // bucket name throws only after both are done.
                val bucketName = credential.bucketName!!
                that.addUploadingPhoto(localPath, bucketName)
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
            26 -> {
                val context = captured1 as Context
                val type = captured2 as IvpProtocol
                p1 as View
                val intent = Intent(context, ProtocolActivity::class.java)
                // The protocol type is passed under the "protocol" extra.
                intent.putExtra("protocol", type)
                context.startActivity(intent)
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
            else -> {
                // Player handed to the holder: release it if inactive, otherwise configure and bind it
                val holder = captured1 as PostViewHolder2
                val listener = captured2 as PlaybackListener
                val claim = p1 as ExoPlayer
                claim.toString()
                LogHolder.logger.debug()
                if (!holder.isActive) {
                    holder.bindingAdapterPosition
                    claim.toString()
                    LogHolder.logger.debug()
                    holder.releasePlayer(claim)
                } else {
                    val volume = if (PostStateHolder.isMuted()) 0.0f else 1.0f
                    val t = claim as PlaybackPlayer
                    // Volume follows the muted state, as for VideoViewHolder.
                    t.setVolume(volume)
                    t.setRepeatMode(1)
                    t.addListener(listener)
                    t.seekTo(t.currentPosition)
                    holder.player = t
                    t.prepare()
                    holder.audioPlayer.setPlayer(t)
                    // needsPlay is cleared even when auto-play is off. In that case the player is
                    // not attached and the play button stays visible.
                    if (holder.needsPlay) {
                        holder.bindingAdapterPosition
                        LogHolder.logger.debug()
                        if (!PostStateHolder.isAutoPlay()) {
                            LogHolder.logger.debug()
                        } else {
                            holder.playerPool.attach(t)
                            holder.playVideoButton.visibility = View.GONE
                        }
                        holder.needsPlay = false
                    }
                }
            }
        }
    }
}
