/*
 * Each call casts its argument to the type its mode expects, so a wrong argument throws
 * ClassCastException. Mode 0 only computes and returns a layout. The other modes return Unit and
 * act through the view model by setting toasts, sending a chat message, updating package state,
 * restarting the refresh job and setting the first-charge flag.
 */
package app.chatroom3

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkGrabRunwayPrize
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.sdk.R
import app.ui2.AppLog
import kotlinx.coroutines.launch
import com.welvidor.ivp.core.live.Landscape
import com.welvidor.ivp.core.live.Portrait
import billing.NewUserPackState

/**
 * Room callbacks selected by [mode]: 0 maps a [RoomLiveInfo] to a live mode,
 * 1 handles a runway prize result, any other value applies the room common info.
 */
internal class RoomInfoMapper(
    private val viewModel: LiveRoomViewModel,
    private val mode: Int,
) {


    operator fun invoke(info: Any?): Any? {
        when (mode) {
        0 -> {
                val liveInfo = info as RoomLiveInfo
                val userId = viewModel.currentUser.uid
                // A room that is not live falls back to full-width landscape without PK.
                return when {
                    liveInfo.isLive -> {
                        // PK takes precedence over any interactive game.
                        if (liveInfo.isPk) {
                            Landscape.FullWidth(pk = true)
                        } else {
                            val gameUrl = liveInfo.interactiveGameUrl
                            val gameUserId = liveInfo.interactiveGameUserId
                            when {
                                // The user running the game gets the player layout; for example,
                                // gameUserId 42 with uid 42 gives player = true.
                                gameUrl.isNotEmpty() && gameUserId == userId -> {
                                    // The !! throws if appendUserParams returns null.
                                    val fullUrl = android.support.v4.media.LiveRoomUtils.appendUserParams(gameUrl, viewModel.roomId)!!
                                    Landscape.InteractiveGame(fullUrl, player = true, videoLandscape = liveInfo.landscape)
                                }
                                // Another positive id means someone else is playing, so this user
                                // watches. An id of 0 or less falls through to the orientation
                                // checks even when a URL is set.
                                gameUrl.isNotEmpty() && gameUserId > 0 -> {
                                    val fullUrl = android.support.v4.media.LiveRoomUtils.appendUserParams(gameUrl, viewModel.roomId)!!
                                    Landscape.InteractiveGame(fullUrl, player = false, videoLandscape = liveInfo.landscape)
                                }
                                liveInfo.landscape -> Landscape.FullWidth(pk = false)
                                else -> Portrait.FullScreen
                            }
                        }
                    }
                    else -> Landscape.FullWidth(pk = false)
                }
            }
        1 -> {
                val result = info as HttpResult.Success<*>
                val prize = result.data as NetworkGrabRunwayPrize
                // A missing prize counts as 0, and a missing awardType is treated as a gold
                // reward.
                val prizeAmount = prize.prize ?: 0
                // Award types other than 0 and 1 show no toast, but the message below is still
                // sent.
                when (prize.awardType ?: 0) {
                    0 -> viewModel._toast.value = UiText.StringResource(R.string.imi_runway_gold_reward, prizeAmount.toString())
                    1 -> viewModel._toast.value = UiText.StringResource(
                        R.string.imi_runway_gift_reward,
                        "${prize.smallGiftName ?: ""}x$prizeAmount",
                    )
                }
                MessageConverter.parseRunWaySuccess(prize)?.let { viewModel.sendMessage(it) }
                return Unit
            }
            else -> {
                val result = info as HttpResult.Success<*>
                val commonInfo = result.data as RoomCommonInfoResponse

                AppLog.logger.debug("$commonInfo")

                // A nonzero result code leaves all room state untouched.
                if (commonInfo.result == 0) {
                    viewModel.roomInfoState.value = commonInfo
                    viewModel.welfareMutable.value = commonInfo.isShowNewUserWelfare == 1

                    val rechargeRepository = viewModel.eventSource
                    // No package while the new-user welfare is shown, nor when the one-yuan
                    // package is off and has no countdown left, nor when it is on and already bought.
                    val packageInfo = if (commonInfo.isShowNewUserWelfare == 1) {
                        null
                    } else {
                        val pkgInfo = commonInfo.pkgInfo
                        val oneYuanAvailable = pkgInfo != null && pkgInfo.oneYuanPackageStatus == 1
                        // For example, a status of 0 with countdown 120 yields a package carrying
                        // that countdown with oneYuanAvailable false, while a status of 0 with
                        // countdown 0 yields none.
                        if (!oneYuanAvailable && (pkgInfo?.oneYPkCountDown ?: 0) <= 0) {
                            null
                        } else if (!oneYuanAvailable || pkgInfo!!.pkgStatus != 1) {
                            NewUserPackState(
                                pkgInfo?.pkgId ?: 0,
                                pkgInfo?.oneYPkCountDown ?: 0,
                                oneYuanAvailable,
                                false,
                                pkgInfo?.price ?: 1,
                                pkgInfo?.imgUrl,
                                pkgInfo?.pkgInfoImgUrl,
                                false,
                                false,
                                null,
                            )
                        } else {
                            null
                        }
                    }
                    // With no package the countdown is 0, so the time becomes now; a countdown of
                    // 60 sets it 60000 ms ahead.
                    rechargeRepository.lastShownTime =
                        System.currentTimeMillis() + (packageInfo?.countdown ?: 0) * 1000L
                    rechargeRepository.state.value = packageInfo

                    // Any earlier refresh job is cancelled before a new one starts, so repeated
                    // common-info updates do not stack tasks.
                    viewModel.refreshJob?.cancel()
                    viewModel.refreshJob = viewModel.viewModelScope.launch {
                        RoomDispatchTask(3, viewModel).execute()
                    }

                    // The first-charge offer needs a user who has never recharged, fewer than 2
                    // friend times today, an unmuted mic, and a liveInfoSource value of exactly
                    // true, so null counts as false.
                    val showFirstCharge = (viewModel.currentUser.hasRecharged == 0) &&
                        (viewModel.getFriendTimesToday() < 2) &&
                        !viewModel.isMicMuted &&
                        (
                            viewModel.liveInfoSource
                                .value == true
                            )
                    viewModel.firstChargeMutable.value = showFirstCharge
                }

                return Unit
            }
        }
    }
}
