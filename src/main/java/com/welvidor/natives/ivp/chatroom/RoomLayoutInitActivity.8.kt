package com.welvidor.natives.ivp.chatroom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import base.UserDao
import base.dp
import base.logd
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.chatroom.ui.GiftLuminousHintView
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.common.pay.RoomRechargeBundle
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.PartitionHolder
import com.welvidor.natives.ivp.sdk.R
import app.config.UserCache
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import message.parseEnterMessage
import org.libsdl.app.d_2
import com.welvidor.natives.ivp.common.pay.RechargeDialogFragment

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2,
    RoomEventListener, View.OnClickListener {
    /**
     * Assigned in onGetEnterRoomData; reading it before that throws.
     */
    lateinit var mHostNick: String
    private var giftLuminousHintView: GiftLuminousHintView? = null
    private lateinit var mRoomId: String
    lateinit var mHostAvatar: String
    @JvmField
    var mHostId = 0
    private var uid = 0
    private var isAdmin = 0
    @JvmField
    var mNickName: String? = null
    private var mHostLevel = 0
    private var showGiftPanelFirstRechargeEntry = false
    private var mCommonInfoResponse: RoomCommonInfoResponse? = null

    @Inject
    lateinit var recentManager: PartitionHolder

    private fun showCollectibleEffect(activity: RoomLayoutInitActivity, text: String) {
        activity.giftLuminousHintView().showCollectibleHint(text)
    }

    private var mLoveOpen = 0
    private var mLoveEndTime: String? = null

    /**
     * Returns true only when the window-live hint is shown; the exit then runs from the hint's
     * callback. Returns false once the exit has already started.
     */
    private fun onExit(): Boolean {
        // With the floating live window enabled, the window is opened and the room is left
        // straight away, with no hint.
        if (mRoomViewModel.windowLiveSettings.enabled.value) {
            onShowLiveWindow()
            doChatroomExit(false)
            return false
        }
        // Hint about the floating live window at most once a day
        if (!DateUtils.isToday(mRoomViewModel.preferences.getLong("window_live_hint", 0L))) {
            windowLiveHandler.showWindowLiveHint {
                doChatroomExit(false)
            }
            // The time is saved when the hint is shown, so any later exit the same day skips it.
            mRoomViewModel.preferences.edit().putLong("window_live_hint", System.currentTimeMillis()).apply()
            return true
        }
        doChatroomExit(false)
        return false
    }

    private fun handleRoomInfoResponse(activity: RoomLayoutInitActivity, info: RoomCommonInfoResponse) {
        info.toString().logd()
        with(activity) {
            mCommonInfoResponse = info
            handleWeekCardInfo(info)
            giftViewModel.updateRayTime(info.rayTime, false)

            mLoveOpen = info.loveOpen
            mLoveEndTime = info.loveEndTime
            // Each room info response replaces the listener, and the love fields hold the latest
            // values.
            mLiveHostView.loveView.setOnClickListener {
                onLoveClick(info)
            }
            handleElviRenInfo(info.pkHome)

            handleRankPackInfo(info.isRankTopPck == 1)
            setMoreRedState()
        }
    }

    private fun RoomLayoutInitActivity.onLoveClick(it: RoomCommonInfoResponse) {
        // Requires loveEndTime to have been set by a room info response.
        showLoveDialog(mLoveOpen, it.loveName, mLoveEndTime!!)
    }

    private fun onGetEnterRoomData(enterRoomData: EnterRoomData) {
        uid = enterRoomData.uid
        mHostNick = enterRoomData.zNickName
        mHostAvatar = enterRoomData.hostAvatar
        mHostId = enterRoomData.hostId
        mHostLevel = enterRoomData.zLevel
        mRoomId = enterRoomData.roomId
        mNickName = enterRoomData.nickName
        // Both the in-memory user and the stored user get the new level and VIP, so the two agree.
        UserCache.user.richLevel = enterRoomData.richLevel
        UserDao.updateRichLevel(enterRoomData.richLevel)
        UserCache.user.vip = enterRoomData.vip
        UserDao.updateVip(enterRoomData.vip)
        isAdmin = enterRoomData.isAdmin
        // Each partition index keeps its own list file; any index other than 1 or 2 uses the
        // visitor file.
        val fileName = when (recentManager.config.divide.index) {
            0 -> "FocusList_Visitor"
            1 -> "FocusList_Divide1"
            2 -> "FocusList_Divide2"
            else -> "FocusList_Visitor"
        }

        // Most recent first, at most 10 ids. A host already in the list moves to the front: [5, 7,
        // 9] with host 7 gives [7, 5, 9]. A new host on a full list of 10 drops the last id and
        // goes in front.
        val recentIds = arrayListOf<Int>()
        val local = IvpCommonUtils.readListFromFile(this, fileName)
        // With no saved list, the list holds only the current host.
        if (local == null) {
            recentIds.add(0, mHostId)
        } else {
            recentIds.addAll(local)
            if (!recentIds.contains(mHostId)) {
                if (recentIds.size < 10) {
                    recentIds.add(0, mHostId)
                } else if (recentIds.size == 10) {
                    recentIds.removeLast()
                    recentIds.add(0, mHostId)
                }
            } else {
                recentIds.remove(mHostId)
                recentIds.add(0, mHostId)
            }
        }
        recentIds.toString().logd()
        var fos: FileOutputStream? = null
        var oos: ObjectOutputStream? = null
        // A failed write is only logged; entering the room goes on.
        try {
            fos = openFileOutput(fileName, Context.MODE_PRIVATE)
            oos = ObjectOutputStream(fos)
            oos.writeObject(recentIds)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (oos != null) {
                try {
                    oos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        initTopViews(enterRoomData)
        initInsetsPaddingLayout()
        initPrivateMessagesReadStatus()
        initSpotView()
        initBroadcastView()
        initHighValueGiftView()
        // True only when the value equals 1; null gives false.
        showGiftPanelFirstRechargeEntry = enterRoomData.firstChargeWelfare?.equals(1) ?: false
        addPubNoticeAndSystemNotice(enterRoomData.pubNotice, enterRoomData.roomSystemMsg)

        // 设置礼物面板
        giftViewModel.init(
            GiftDialogBundle(
                enterRoomData.uid,
                enterRoomData.roomId,
                enterRoomData.hostId,
                enterRoomData.zNickName,
                enterRoomData.newHost,
                enterRoomData.defaultRedPackageCommand,
                enterRoomData.isRoomLove == 1,
                enterRoomData.deamonType,
                enterRoomData.sGiftList,
                enterRoomData.specialGifts,
                enterRoomData.freeGift,
                enterRoomData.userSecretKey,
                enterRoomData.giftStar?.map { it.giftSn } ?: emptyList(),
                enterRoomData.userGodWealth
            )
        )
        doChatConnection(enterRoomData.userSecretKey)

        // 定时礼物
        initTimedGift()
        // 进场消息
        handleEnterMessage(
            parseEnterMessage(enterRoomData.userMsg),
            enterRoomData.actiId
        )
        // 私密圈入口
        mRoomViewModel.showPostEntry(enterRoomData)
        mRoomViewModel.sendUserRoomTask(mRoomId)
        // 主播房间信息
        mRoomViewModel.getRoomInfoResult.observe(
            this,
            Observer {
                handleRoomInfoResponse(this, it)
            },
        )
        // Made once and reused on every tick. Only minutes and seconds are shown: 65000 ms shows
        // "01:05".
        val format = SimpleDateFormat("mm:ss", Locale.getDefault())
        mRoomViewModel.closeRoomCountDownTimer.observe(
            this,
            Observer {
                binding.closeRoomCountdown.text = format.format(it)
            },
        )
        mockMessage()
        mPushViewModel.checkPushId(mHostId)
        rechargeViewModel.rechargeDialogEvent.observe(
            this,
            Observer {
                showRechargeDialog(this, it!!)
            },
        )

        initCouponProps()
        fireMissionViewModel.refreshFireLoop()

        onLimitedActivity(enterRoomData.timeLimitedTaskEntry, enterRoomData.timeLimitedTaskEntryImg ?: "")
        initExclusiveSeals(enterRoomData.allExtraSealList, enterRoomData.selfSealInfo)
        // A null count is taken as zero, so no entry is shown.
        if ((enterRoomData.turntableTimes ?: 0) > 0) {
            showFirstRechargeDrawEntry()
        }
        //挂节日角标
        binding.topLayout.apply {
            val url = enterRoomData.activityTagUrl
            // An empty url adds no tag.
            if (url.isNotEmpty()) {
                val tag = ImageView(context).apply {
                    id = R.id.annual_tag
                    adjustViewBounds = true
                    try {
                        Glide.with(this).load(url).into(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Index 1 adds the tag as the second child, so it is drawn after the first child.
                this.addView(tag, 1)
                (tag.layoutParams as RelativeLayout.LayoutParams).apply {
                    width = 68.dp()
                    topMargin = 6.dp()
                    leftMargin = 6.dp()
                    tag.layoutParams = this
                }
            }
        }
    }

    private fun showFestivalGiftLuminous(activity: RoomLayoutInitActivity, text: String) {
        activity.giftLuminousHintView().showFestivalHint(text)
    }

    private fun showRechargeDialog(activity: RoomLayoutInitActivity, rechargeData: RoomRechargeBundle) {
        RechargeDialogFragment().apply {
            arguments = bundleOf("recharge_args" to rechargeData)
            onDismiss = {
                activity.enableResize()
            }
        }.show(activity.supportFragmentManager, RechargeDialogFragment::class.java.canonicalName)
        // Resizing stays off while the recharge dialog is open; onDismiss turns it back on.
        activity.disableResize()
    }

    private fun followAction(activity: RoomLayoutInitActivity) {
        activity.onFollowed(true)
    }

    private fun Button.onFollowed() {
        text = getString(com.welvidor.natives.ivp.resource.R.string.following)
        isEnabled = false
        backgroundTintList = ColorStateList.valueOf(Color.parseColor("#78849E"))
        onFollowed(true)
    }
}
