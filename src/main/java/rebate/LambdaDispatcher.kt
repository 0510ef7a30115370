package rebate

import android.text.Spanned
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.login.IvpProtocol
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.border3.BorderActionHandler
import app.border3.MessageBorderFragment as ChatBorderFragment
import app.border3.DecorationPreviewFragment as ChatBorderPreviewDialog
import com.welvidor.natives.ivp.message.MPelnoRex
import com.welvidor.natives.ivp.message.MSender
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.FireInfoResponse
import com.welvidor.ivp.core.api.model.NetRollerResponse
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.sdk.R
import app.coroutine.flow.CoroutineLauncher
import app.decoration.ui.DecorationListAdapter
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
import im.zego.zegoexpress.ZegoExpressEngine
import app.chatroom3.LiveRoomViewModel
import androidx.media3.exoplayer.ExoPlayer as PlaybackPlayer
import androidx.media3.common.MediaItem
import app.report.ReportViewModel
import app.roller.Failure
import app.roller.ErrorMessage as RollerErrorMessage
import app.roller.RollerViewModel
import app.image.DrawableSpan
import app.decoration.ui.DecorationItem
import app.ui2.LogHolder
import app.post.adapter.PostItemViewHolder
import app.post.PostStateHolder
import java.util.Objects
import app.rebate.loadRebate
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
     * Each branch casts p1 and both captured values to the types that branch expects, so pairing a
     * kind with values of other types throws ClassCastException. Any kind not listed here,
     * including 1 and 25, falls through to the player branch at the end.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val rebateViewModel = captured1 as RechargeRebateViewModel
                val rebateValue = captured2 as MutableState<Int>
                val code = p1 as Int
                // A result code of 0 only starts loadRebate on the view model's scope and leaves
                // rebateValue unchanged. Any other code is written to rebateValue, so this path
                // never stores 0 there. For example, code 5 sets the state to 5, while code 0
                // triggers a reload.
                if (code == 0) {
                    val reload: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { loadRebate(rebateViewModel, code) }
                    // The reload runs in viewModelScope, so it is cancelled when the view model is
                    // cleared. The two nulls and the 3 go to CoroutineLauncher.launch unchanged.
                    CoroutineLauncher.launch(rebateViewModel.viewModelScope, null, null, reload, 3)
                } else {
                    rebateValue.value = code
                }
            }
            2 -> {
                val reportViewModel = captured1 as ReportViewModel
                val reason = captured2 as String
                val code = p1 as Int
                // The captured reason and the code that arrives as the argument are passed
                // together to submitReport.
                reportViewModel.submitReport(reason, code)
            }
            12 -> {
                val span = captured1 as DrawableSpan
                val title2 = captured2 as String
                val builder = p1 as SpannableStringBuilder
                // spanStart is read before the append, so the span begins at the title's first
                // character and not at the end of the old text.
                val spanStart = builder.length
                builder.append(title2)
                // With SPAN_INCLUSIVE_EXCLUSIVE the span covers exactly the
                // appended title. For example, builder "ab" plus "xyz" gets the span over 2..5.
                builder.setSpan(span, spanStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            13 -> {
                // Host mission result: publish the task list for the current star level
                val viewModel = captured1 as LiveRoomViewModel
                val sender = captured2 as MSender
                val value = (p1 as HttpResult.Success<*>).data as NetworkPelnoRex
                // currStar is stored on the view model before the range check, so currentTaskCount
                // changes even when no task list is published.
                viewModel.currentTaskCount = value.currStar
                val levelCount = value.datas.size
                val star = viewModel.currentTaskCount
                // The star level is 1-based, so star 3 selects datas[2] and needs at least 3
                // levels. For example, currStar 2 with 3 levels publishes datas[1]. currStar 4
                // with 3 levels, or any star of 0 or below, leaves pelnoRex untouched.
                if (star > 0 && levelCount > star - 1) {
                    val tasks = value.datas[viewModel.currentTaskCount - 1]
                    viewModel.pelnoRex.value = MPelnoRex(sender = sender, starLevel = star, missionList = tasks)
                }
            }
            15 -> {
                val response = captured1 as NetRollerResponse<*>
                val uiState = (captured2 as RollerViewModel).errorState
                val userError = p1 as Failure
                // Result -7 is split by response.position: exactly -1 shows the empty prompt,
                // exactly -2 shows the get-prize prompt, and null or any other position sets
                // nothing. Result -9 asks for a refresh, and every other result leaves errorState
                // as it was.
                if (userError.result == -7) {
                    val position = response.position
                    // This test is true for null and for every value except -1, so the else branch
                    // runs only when position is -1.
                    if (position == null || position != -1) {
                        val position1 = response.position
                        if (position1 != null && position1 == -2) {
                            uiState.value = RollerErrorMessage(UiText.StringResource(R.string.imi_roller_getprize_prompt))
                        }
                    } else {
                        uiState.value = RollerErrorMessage(UiText.StringResource(R.string.imi_roller_empty_prompt))
                    }
                } else if (userError.result == -9) {
                    uiState.value = RollerErrorMessage(UiText.StringResource(R.string.imi_roller_need_refresh))
                }
            }
            19 -> {
                val that = captured1 as ZegoLiveRoomActivity
                val roomId = captured2 as String
                val token = p1 as String
                // When the activity has no engine the new token is dropped silently. Otherwise it
                // is renewed for the captured room id.
                val engine: ZegoExpressEngine? = that.engine
                engine?.renewToken(roomId, token)
            }
            20 -> {
                val festivalMissionDialog = captured1 as FestivalMissionDialog
                val data = captured2 as FestivalMissionInfo
                // The clicked view is cast but not used. The page opens from the dialog's context
                // with the mission's activityUrl.
                p1 as View
                val context = festivalMissionDialog.requireContext()
                IvpWebViewActivity.start(context, data.activityUrl, null, null)
            }
            21 -> {
                // Box click: status 0 opens the preview, status 1 the box dialog
                val page = captured1 as FirePageInfo
                val fragment = captured2 as FireMissionFragment
                val position = p1 as Int
                // position indexes boxList directly, so an out-of-range index throws instead of
                // being ignored.
                val box = page.boxList[position]
                val detail = box.boxDetail
                Objects.toString(detail)
                LogHolder.logger.debug()
                // Clicking a box with no detail does nothing. Status values other than 0 and 1
                // also open nothing.
                if (detail != null) {
                    val status = box.status
                    if (status == 0) {
                        val firePreviewDialog = FireBoxPreviewDialog()
                        val arguments = Bundle()
                        // Both dialogs receive the detail under the same "fire_box" key. They are
                        // shown on the fragment's child fragment manager, so they belong to that
                        // fragment.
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
                // The cached map may be null, and then every box is built with a null detail.
                val boxDetails = captured2 as HashMap<Int, FireBoxDetail>?
                val value = (p1 as HttpResult.Success<*>).data as FireInfoResponse
                val mutableLiveData = viewModel.pageInfo
                val fireRank = value.fireRank
                val boxes = ArrayList<FireBoxModel>()
                // Boxes are sorted by no before the models are built, so the page lists them in
                // that order whatever order the server sent.
                for (boxBean in value.boxList.sortedBy { it.no }) {
                    val boxId = boxBean.boxId
                    val fireBoxDetail: FireBoxDetail?
                    if (boxDetails != null && boxDetails.containsKey(boxId)) {
                        val detail = boxDetails[boxId]
                        // A key that is present but mapped to null gives no detail, the same as a
                        // missing key.
                        fireBoxDetail = if (detail != null) {
                            FireBoxDetail(detail.no, detail.chatBorderIconUrl, detail.chatBorderPreviewUrl, detail.chatBorderValidDays, detail.treasureBoxIconUrl, detail.treasureBoxNumber, detail.treasureProps)
                        } else {
                            null
                        }
                        if (fireBoxDetail != null) {
                            fireBoxDetail.no = boxBean.no
                            fireBoxDetail.chatBorderIconUrl = boxBean.chatImg
                            // A null preview image from the server is stored as "" instead of
                            // null.
                            fireBoxDetail.chatBorderPreviewUrl = boxBean.chatPreviewImg ?: ""
                            fireBoxDetail.chatBorderValidDays = boxBean.chatIdDays
                            fireBoxDetail.treasureBoxNumber = boxBean.boxNum
                        }
                    } else {
                        fireBoxDetail = null
                    }
                    // The box icon is chosen from both the box id and its current status.
                    boxes.add(FireBoxModel(boxBean.no, boxId, boxBean.status, FireMissionUtils.getFireBoxIcon(boxId, boxBean.status), boxBean.boxNum, fireBoxDetail))
                }
                // Missions are added in a fixed order: watch duration, gift, public chat, private
                // chat. The page shows them in that order.
                val missions = ArrayList<FireMissionItem>()
                missions.add(FireMissionUtils.toMissionItem(FireMissionType.TYPE_WATCH_DURATION, value.online))
                val giftMission = value.gift
                // The gift mission is built directly instead of through toMissionItem. Status 1
                // and topLimit 1 become the two boolean flags, and 0, 0 and 24 are passed as
                // given.
                missions.add(FireMissionItem(FireMissionType.TYPE_GIFT, giftMission.total, giftMission.num, 0, 0, giftMission.status == 1, giftMission.topLimit == 1, 24))
                missions.add(FireMissionUtils.toMissionItem(FireMissionType.TYPE_PUBLIC_CHAT, value.pub))
                missions.add(FireMissionUtils.toMissionItem(FireMissionType.TYPE_PRIVATE_CHAT, value.pri))
                // Only collect equal to 1 becomes true. Assigning value replaces the whole page
                // state in one step.
                mutableLiveData.value = FirePageInfo(fireRank, value.title, value.total, value.rank, boxes, missions, value.collect == 1)
            }
            23 -> {
                val adapter = captured1 as DecorationListAdapter
                val holder = captured2 as ChatBorderFragment
                val position = p1 as Int
                // The item at position is tested by type, so a null item or any item that is not a
                // Decoration opens no preview.
                val item = adapter.currentList[position] as DecorationItem?
                Objects.toString(item)
                LogHolder.logger.debug()
                if (item is DecorationUIModel.Decoration<*>) {
                    val chatBorderPreviewFragment = ChatBorderPreviewDialog()
                    val arguments = Bundle()
                    arguments.putParcelable("msg_border", item)
                    chatBorderPreviewFragment.arguments = arguments
                    // Both handlers wrap the same fragment, with kinds 2 and 3, so actions from
                    // the preview are routed back to the fragment that opened it.
                    chatBorderPreviewFragment.useCallback = BorderActionHandler(holder, 2)
                    chatBorderPreviewFragment.onAction = BorderActionHandler(holder, 3)
                    chatBorderPreviewFragment.show(holder.childFragmentManager, null)
                }
            }
            24 -> {
                val that = captured1 as PhotoManagementActivity
                val localPath = captured2 as String
                val credential = p1 as Credential
                // The credential is stored and handed to the uploader before the upload is queued,
                // so the uploader is initialised by the time addUploadingPhoto runs.
                that.credential = credential
                that.getUploader().init(credential)
                // The !! throws NullPointerException when the credential has no bucket name. By
                // then the credential has already been stored and the uploader initialised.
                val bucketName = credential.bucketName!!
                that.addUploadingPhoto(localPath, bucketName)
            }
            26 -> {
                val context = captured1 as Context
                val type = captured2 as IvpProtocol
                p1 as View
                val intent = Intent(context, ProtocolActivity::class.java)
                // The protocol type is passed as the "protocol" extra, and the activity is started
                // from the captured context.
                intent.putExtra("protocol", type)
                context.startActivity(intent)
            }
            else -> {
                // Player handed to the holder: release it if inactive, otherwise configure and bind it
                val holder = captured1 as PostItemViewHolder
                val item = captured2 as MediaItem
                val claim = p1 as ExoPlayer
                claim.toString()
                LogHolder.logger.debug()
                // A holder that is no longer attached gets nothing bound: the player is handed
                // back through releasePlayer.
                if (!holder.attached) {
                    holder.bindingAdapterPosition
                    claim.toString()
                    LogHolder.logger.debug()
                    holder.releasePlayer(claim)
                } else {
                    // The volume follows the global mute flag, 0 when muted and 1 otherwise.
                    val volume = if (PostStateHolder.isMuted()) 0.0f else 1.0f
                    val t = claim as PlaybackPlayer
                    t.setVolume(volume)
                    // In Media3, repeat mode 1 is REPEAT_MODE_ONE, so the current item loops.
                    t.setRepeatMode(1)
                    t.setMediaItem(item)
                    t.seekTo(t.currentPosition)
                    // The player is recorded on the holder and prepared before it is attached to
                    // playerView.
                    holder.currentPlayer = t
                    t.prepare()
                    holder.playerView.player = t
                    // inViewport is cleared even when auto-play is off. In that case the player is
                    // not started and the play button stays visible.
                    if (holder.inViewport) {
                        holder.bindingAdapterPosition
                        LogHolder.logger.debug()
                        if (!PostStateHolder.isAutoPlay()) {
                            LogHolder.logger.debug()
                        } else {
                            // The pool marks the player as playing, and the play button is hidden,
                            // only when auto-play is on.
                            holder.playerPool.setPlaying(t, true)
                            holder.playVideoButton.visibility = View.GONE
                        }
                        holder.inViewport = false
                    }
                }
            }
        }
    }
}
