package com.welvidor.natives.ivp.chatroom

import app.live.ui.MultiItemAdapter
import app.ui.AlertDialogBuilder
import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import com.welvidor.natives.ivp.chatroom.entity.RankListBean
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.game.WebViewHelper
import insets.PersistentInsets
import kotlinx.coroutines.launch
import com.welvidor.ivp.core.live.LiveMode
import livemode.LiveModeActive
import livemode.LiveModeFullScreen
import livemode.LiveModeInteractive
import livemode.LiveModeOff
import app.chatroom.RoomEventListener
import app.chatroom.RoomLayoutBaseActivity
import app.chatroom.RoomMessageHandler
import loot.LootDialogs
import org.libsdl.app.GiftThread
import org.libsdl.app.d_2
import app.chat.message.PrizePoolFundModel
import roomlayout.ChatUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.chatroom3.LootResult
import java.util.Vector
import javax.inject.Inject

@AndroidEntryPoint
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(), d_2, RoomEventListener, View.OnClickListener {

    lateinit var mPkView: LivePkView
    lateinit var giftTrackView: LiveGiftTrackView
    lateinit var mRoomRecvMsg: RoomMessageHandler

    var mHostId = 0
    lateinit var mHostNick: String
    lateinit var mHostAvatar: String
    lateinit var mGiftPlayStack: Vector<GiftThread>
    var mPairRoomId: String? = null

    /**
     * Main-looper handler, so the delayed loot dialog is shown on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var interactiveGameWebViewManager: WebViewHelper
    lateinit var persistentInsets: PersistentInsets
    private var allNetworkLost = false
    var networkDisconnectedDialog: Dialog? = null

    /**
     * Read at the start of onLiveModeChanged, so it must be assigned before the first call or the
     * read throws.
     */
    private lateinit var lastLiveMode: LiveMode

    private fun onGetFastFansList(fansList: List<RankListBean>) {
        // A new adapter is created and set on every call, replacing the previous list.
        val adapter = MultiItemAdapter(
            mutableListOf(),
            TYPE_FAST_FANS
        )
        binding.androidxRecycler.adapter = adapter
        adapter.addAll(fansList)
        adapter.setOnItemClickListener { view, _ ->
            if (!com.google.protobuf.g_2.M(view)) {
                showLiveRankDialog(0)
            }
        }
    }

    private fun onGetLootResult(result: LootResult) {
        LogHolder.i(result)
        val response = result.response
        val isSecKill = result.isSecKill
        val data = response?.data
        if (data != null) {
            val gameOver = data.gameOver
            if (gameOver != null) {
                // Only gameOver == 1 ends the game; a null response, data or gameOver does
                // nothing.
                if (gameOver == 1) {
                    stopLootGame(isSecKill)
                    if (isSecKill) {
                        // In the sec-kill case the result dialog is shown 3.5 s after the game is
                        // stopped; otherwise right away.
                        mHandler.postDelayed({
                            LootDialogs.showLootResultDialog(this, response)
                        }, 3500L)
                    } else {
                        LootDialogs.showLootResultDialog(this, response)
                    }
                }
            }
        }
    }

    private fun onGetPkRankInfo(result: PkInfoResponse) {
        // Avatar and nick are overwritten with this host's values before binding.
        mPairRoomId = result.otherId
        result.avatar = mHostAvatar
        result.nick = mHostNick
        lifecycle.addObserver(mPkView)
        mPkView.bindPkInfo(result, mHostId)
        mPkView.setOnPkViewDetailListener {
            showPkDetail(result)
        }
    }

    // Body of the gift track callback registered in onGiftTrack.
    private fun onGiftTrackBean(giftTrackBean: LiveGiftTrackBean) {
        // Gift tracks are skipped entirely while host badges are shown.
        if (hostBadgesVisible()) return
        val gv = giftTrackView
        // The track view is made visible on the first bean it receives.
        if (gv.visibility != View.VISIBLE) gv.visibility = View.VISIBLE
        giftTrackView.addGiftBean(giftTrackBean)
    }

    private fun onInteractiveGameEnd() {
        val liveInfoState = mRoomViewModel.liveInfoState
        val roomLiveInfo = liveInfoState.value
        // Copies the state with game type 0; a null state stays null.
        liveInfoState.value = roomLiveInfo?.copy(interactiveGameType = 0)
        interactiveGameWebViewManager.hideAll()
        mRoomRecvMsg.giftHintShown = false
    }

    // Click handler of the limited activity entry set up in onLimitedActivity.
    private fun onLimitedActivityClick(url: String, view: View) {
        if (!com.google.protobuf.g_2.M(view)) {
            onLimitedActivityAction(url)
        }
    }

    private fun onLimitedActivityAction(url: String) =
        showWebPanelByUrl(url)

    private fun onLiveModeChanged(liveMode: LiveMode) {
        LogHolder.i("${persistentInsets.top}, ${liveMode}")
        val constraintPublicChatView = binding.clRoot
        // Snapshot of the previous mode; the property is only overwritten at the end of the
        // method.
        val lastLiveMode = lastLiveMode
        if ((lastLiveMode as? LiveModeInteractive)?.url?.isNotEmpty() == true &&
            (liveMode as? LiveModeInteractive)?.url?.isNotEmpty() == true
        ) {
            // 互动->互动，仅在游戏h5是否显示发生改变时，才重新布局视频位置。
            val isLastGameH5 = (liveMode as? LiveModeInteractive)?.let { it.isGameWebLoading && it.isGameH5 } ?: false
            val isGameH5 = (this.lastLiveMode as? LiveModeInteractive)?.let { it.isGameWebLoading && it.isGameH5 } ?: false
            // Only a flip of loading-and-H5 between the two modes moves the video; a URL change
            // alone leaves the layout as it is.
            if (isLastGameH5 != isGameH5) {
                val videoView = getVideoView()
                if (videoView != null) {
                    ChatUtils.applyVideoBottomLayout(
                        videoView,
                        constraintPublicChatView,
                        isLastGameH5,
                    )
                }
            }
            LogHolder.i()
            return
        }

        // Read from the snapshot taken before the switch; if the game web was loading, each branch
        // calls moveViewToFront on the video after re-laying it out.
        val wasGameWebLoading = lastLiveMode is LiveModeInteractive && lastLiveMode.isGameWebLoading

        when (liveMode) {
            is LiveModeOff -> {
                ChatUtils.updatePublicChatLayout(this, false)

                getVideoView()?.let { videoView ->
                    // 直播关闭时，视频充满全屏。
                    val set = ConstraintSet().apply {
                        this.clone(constraintPublicChatView)
                        // Clearing drops every constraint on the video before MATCH_PARENT params
                        // make it fill the root.
                        clear(videoView.id)
                    }
                    set.applyTo(constraintPublicChatView)

                    videoView.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    if (wasGameWebLoading) {
                        ToastUtils.moveViewToFront(videoView, constraintPublicChatView)
                    }
                }

                hidePKView()
            }

            is LiveModeActive -> {
                ChatUtils.updatePublicChatLayout(this, true)

                showSwipeableContent()

                when (liveMode) {
                    is LiveModeFullScreen -> {
                        getVideoView()?.let { videoView ->
                            // 全屏时，视频宽度占满、比例 4:3，顶部留出标题栏和状态栏高度。
                            val statusBarHeight = persistentInsets.top
                            val set = ConstraintSet().apply {
                                this.clone(constraintPublicChatView)
                                clear(videoView.id)
                                connect(
                                    videoView.id,
                                    ConstraintSet.TOP,
                                    constraintPublicChatView.id,
                                    ConstraintSet.TOP
                                )
                            }
                            set.applyTo(constraintPublicChatView)
                            (videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = 0
                                // Height is 0 and width MATCH_PARENT, so height comes from the 4:3
                                // ratio: a 1080 px wide screen gives 810 px.
                                dimensionRatio = "4:3"
                                // Pushes the video below the top bar plus the status bar inset
                                // taken from persistentInsets.
                                topMargin = videoView.context.resources
                                    .getDimensionPixelSize(R.dimen.room_top_bar_height) + statusBarHeight
                            }.let {
                                videoView.layoutParams = it
                            }

                            if (wasGameWebLoading) {
                                ToastUtils.moveViewToFront(videoView, constraintPublicChatView)
                            }
                        }

                        // PK info is fetched only in PK full screen; any other full-screen mode
                        // hides the PK view.
                        if (liveMode.isPk) {
                            mRoomViewModel.getPkInfo()
                        } else {
                            hidePKView()
                        }
                    }

                    is LiveModeInteractive -> {
                        hidePKView()

                        val h5Url = liveMode.url
                        val isGameWebLoading = liveMode.isGameWebLoading
                        val isGameH5 = liveMode.isGameH5

                        if (isGameWebLoading) {
                            val game = interactiveGameWebViewManager
                            val container = binding.clRoot
                            game.showBottomWebViewAndLoadUrl(container, h5Url) {
                                onInteractiveGameEnd()
                            }

                            // 游戏容器（宽高比 24:31）占满屏宽，视频位置由 isGameH5 决定。
                            val videoView = getVideoView()
                            if (videoView != null) {
                                ChatUtils.applyVideoBottomLayout(
                                    videoView,
                                    constraintPublicChatView,
                                    isGameH5
                                )
                            }

                            // Cleared again in onInteractiveGameEnd.
                            mRoomRecvMsg.giftHintShown = true
                            // Pending gift playback is dropped while the bottom game web view is
                            // loading.
                            removeGiftPlayList()
                        } else {
                            val game = interactiveGameWebViewManager
                            val container = binding.clRoot
                            val statusBarHeight = persistentInsets.top
                            game.showTopWebViewAndLoadUrl(container, h5Url, statusBarHeight) {
                                onInteractiveGameEnd()
                            }

                            val videoView = getVideoView()
                            if (videoView != null) {
                                val guideline = constraintPublicChatView.findViewById<Guideline>(R.id.horizontal_central_guideline)
                                val set = ConstraintSet().apply {
                                    this.clone(constraintPublicChatView)
                                    clear(videoView.id)
                                    // Both width and height are 0, so the video spans from the
                                    // guideline to the parent end and its height follows 2:3: a
                                    // 540 px strip gives 810 px.
                                    connect(
                                        videoView.id,
                                        ConstraintSet.START,
                                        guideline.id,
                                        ConstraintSet.START
                                    )
                                    connect(
                                        videoView.id,
                                        ConstraintSet.END,
                                        constraintPublicChatView.id,
                                        ConstraintSet.END
                                    )
                                    connect(
                                        videoView.id,
                                        ConstraintSet.TOP,
                                        constraintPublicChatView.id,
                                        ConstraintSet.TOP
                                    )
                                }
                                set.applyTo(constraintPublicChatView)
                                (videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    width = 0
                                    height = 0
                                    dimensionRatio = "2:3"
                                    topMargin = videoView.context.resources
                                        .getDimensionPixelSize(R.dimen.room_top_bar_height) + statusBarHeight
                                }.let {
                                    videoView.layoutParams = it
                                }

                                if (wasGameWebLoading) {
                                    ToastUtils.moveViewToFront(videoView, constraintPublicChatView)
                                }
                            }

                        }
                    }
                }
            }
        }

        this.lastLiveMode = liveMode
    }

    private fun onMp4GiftPlayEnd() {
        // Removes the oldest entry; onGiftPlayOver still runs when the stack is already empty.
        if (!mGiftPlayStack.isEmpty()) {
            mGiftPlayStack.removeAt(0)
        }
        onGiftPlayOver()
    }

    private fun onNavPost() {
        lifecycleScope.launch {
            navigateToPost()
        }
    }

    private fun onNeedJoinLoveGroupWhenSendRealLoveTicket() {
        AlertDialogBuilder(this)
            .apply {
                title = "真爱票规则"
                message = "您必须开通此主播的真爱团，才可向她赠送真爱票，是否前去开通？"
                setNegativeButton(R.string.imi_common_button_cancel, null)
                positiveText = "去开通"
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    hideGiftFragment()
                    showLoveDialogFragment(
                        autoJoin = true,
                    )
                }
            }.create().show()
    }

    // Click handler of the prize pool fund entry set up in onPrizePollFund.
    private fun onPrizePollFundClick(fund: PrizePoolFundModel, view: View) {
        if (!com.google.protobuf.g_2.M(view)) {
            onPrizePollFundAction(fund)
        }
    }

    fun onNetworkAvailable() {
        LogHolder.i()
        networkDisconnectedDialog?.dismiss()
        // Dismissing the dialog alone is not enough; a delayed show could still pop it up after
        // reconnecting.
        cancelDelayShowNetworkDisconnectedDialogJob()
        allNetworkLost = false
        refreshLiveInfo()
    }

    fun onNetworkLost(hasAvailableNetwork: Boolean) {
        LogHolder.i()
        // Any pending delayed disconnect dialog is cancelled before deciding whether to notify
        // again.
        cancelDelayShowNetworkDisconnectedDialogJob()
        // Another network is still up, so only the flag is cleared and the user is not told.
        if (hasAvailableNetwork) {
            allNetworkLost = false
            return
        }
        allNetworkLost = true
        notifyUserNetworkLost()
    }

    companion object {
        private const val TYPE_FAST_FANS = 9
    }
}
