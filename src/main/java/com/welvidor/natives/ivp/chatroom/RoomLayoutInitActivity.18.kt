package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.WorkerThread
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.ui.GodDescentView
import com.welvidor.natives.ivp.chatroom.ui.LiveHostView
import com.welvidor.natives.ivp.chatroom.ui.ShareDialogFragment
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.util.GameViewController
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.PartitionHolder
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.HostBasicInfo
import app.config.UserCache
import dagger.hilt.android.AndroidEntryPoint
import gift3.FreeGiftTimer
import app.game.WebViewHelper
import gift.GiftPanelFragment
import app.chatroom2.GiftPackLoader
import app.chatroom2.GodDescentInfo
import app.cyvenix.CyveNixListDialog
import app.pelnorex.PelnoRexFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import com.welvidor.natives.ivp.message.RoomMessageAdapter
import org.libsdl.app.d_2
import app.report.ReportUserDialog
import app.roller.RollerFragment
import app.chatroom.ActivityActionRunnable
import app.chatroom.AudioReleaseTask
import app.chatroom.CredentialCallback
import room.RoomActionCallback
import app.chatroom.RoomEventListener
import app.chatroom.RoomFunctionAdapter
import app.chatroom.RoomLayoutBaseActivity
import app.ui.FunctionObserver
import app.ui.LiveUserDialogFragment
import app.ui.NewUserPackDialog
import app.router.RouteHelper
import app.solsatix.LiveSettingFragment
import svga.entity.ResultCallback
import festival.SyntheticalFragment
import app.ui2.DimensionUtil
import app.image2.ImageLoader
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import app.ui2.WindowFlags
import app.chatroom3.LiveRoomViewModel

@AndroidEntryPoint
/**
 * [RoomLayoutInitActivity] add charge, room layout, share activity features
 */
abstract class RoomLayoutInitActivity : RoomLayoutBaseActivity(),
    d_2,
    RoomEventListener, View.OnClickListener {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var sp: SharedPreferences

    @Inject
    lateinit var recentManager: PartitionHolder

    @Inject
    lateinit var freeTimedGift: FreeGiftTimer

    @Inject
    lateinit var interactiveGameWebViewManager: WebViewHelper

    @Inject
    lateinit var cyveNixRepository: GiftPackLoader

    @JvmField
    var mGodDescentView: GodDescentView? = null

    private var isOnPostResume: Boolean = false
    private var hasLimitedActivity = false

    lateinit var privateMessageAdapter: RoomMessageAdapter

    lateinit var mLiveHostView: LiveHostView

    var uid: Int = 0

    @JvmField
    var mHostId: Int = 0

    /**
     * isChangeHost 标记切换主播
     */
    private var isChangeHost: Boolean = false

    private var cosCredential: Credential? = null
    private var mRoomId: String = ""

    @JvmField
    var mHostNick: String = ""
    private var mHostLevel: Int = 0

    @JvmField
    var mHostAvatar: String = ""

    lateinit var mRoomC2dxUtils: GameViewController
    private var mEnterRoomData: EnterRoomData? = null

    private var mp4Playing = false

    @JvmField
    var mp4Type = 0

    private var svgaPlaying = false

    abstract fun onResumePlayer()
    abstract fun onPausePlayer()
    abstract fun onPauseAudio()
    abstract fun onResumeAudio()
    abstract fun onGetStreamUrl(url: String)
    abstract fun getVideoView(): View?
    abstract fun onLiveEnd()
    abstract fun onSwitchLiveRoom(
        targetRoomNo: String?,
        targetRoomId: String?,
        targetHostAvatar: String?,
    )

    override fun useEventBus(): Boolean = true

    fun showConversationFragment(target: IMUser) {
        // Division binds before subtraction, so only a third of the anchor height is removed. A
        // 1800 px container and a 600 px anchor give 1800 - 600 / 3 = 1600.
        val roomInset = binding.roomContainer.height - binding.insetAnchor.height / 3
        (RouteHelper.getInstance().createPostcard("/rong/fragment/conversation")
            .withParcelable("target_user", target)
            .withString("roomId", mRoomId)
            .withInt("room_inset_height", roomInset)
            .navigation() as DialogFragment)
            .show(supportFragmentManager, "conversation_fragment")
        // Resizing is turned off once the conversation dialog is on screen, as with the gift
        // panel.
        disableResize()
    }


    fun showFirstRechargeWebPanel() {
        val supportFm = supportFragmentManager
        supportFm.z(true)
        supportFm.E()
        val newUserPackDialog =
            supportFragmentManager.findFragmentByTag(NewUserPackDialog::class.java.canonicalName)
        LogHolder.log.debug(newUserPackDialog.toString())

        // This is true when a NewUserPackDialog is already attached, and then the first-recharge
        // panel is not shown.
        val isDismiss = newUserPackDialog != null

        // The panel opens only for a user with hasRecharged == 0 and no NewUserPackDialog showing.
        if (UserCache.currentUser.hasRecharged == 0 && !isDismiss) {
            val actUrl = "${LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl}newuser_firstrecharge_entry.jsp"
            showWebPanelByUrl(actUrl)
            mRoomViewModel.micMuted = true
            // This is the stored count for today; the value saved below is one higher, so a count
            // of 2 is saved as 3.
            val today = LiveRoomViewModel.getFriendTimesToday()
            val pattern = "yyyy-MM-dd"
            // A fixed locale keeps the yyyy-MM-dd text the same whatever the device locale is, so
            // the saved string stays in one format.
            val df: DateFormat = SimpleDateFormat(pattern, Locale.CHINA)
            val today2 = df.format(Date())
            // stores the current date together with the incremented count
            val sp = SharedPrefs.getInstance("")
            sp.putString("frd_times", "$today2,${today + 1}")
        }
    }

    fun showGiftFragment(navCategoryIndex: Int? = null, navGiftId: Int? = null) {
        // The gift panel needs room entry data, so a tap before entry finishes only shows a
        // loading toast.
        if (mEnterRoomData == null) {
            ToastUtils.showToastText(
                getString(R.string.imi_toast_gift_loading_tip)
            )
            return
        }
        val giftFragment = GiftPanelFragment().apply {
            // Both nav arguments may be null, and a null is put in the bundle as it is.
            arguments = bundleOf(
                "nav_category_index" to navCategoryIndex,
                "nav_gift_id" to navGiftId,
            )
            dismissCallback = RoomActionCallback(this@RoomLayoutInitActivity, 7)
        }
        WindowFlags.showFragment(giftFragment, supportFragmentManager)

        disableResize()
    }

    fun showGiftFragmentAndNavStore() {
        // This opens category index 5 with no gift preselected.
        showGiftFragment(5)
    }

    fun showGodDescentView(info: GodDescentInfo) {
        hideBroadCastNavView()
        hideRankPackEntry()
        // The view is built once and reused. The balance observer is added only on this first
        // build, bound to the info passed on that call.
        if (mGodDescentView == null) {
            mGodDescentView = GodDescentView(this).also {
                lifecycle.addObserver(it)

                val params =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.END
                    )
                // The view sits 52 dp from the top of the float layer, aligned to the end edge.
                params.topMargin = DimensionUtil.dpToPx(52)
                binding.floatLayer.addView(it, params)
                it.setOnDismiss(RoomActionCallback(this, 6))
                mRoomViewModel.balanceMutable.observe(
                    this,
                    FunctionObserver(
                        18,
                        RoomFunctionAdapter(this, info)
                    )
                )
            }
        }

        // Each call pushes the new info into the existing view, even when the view was just
        // created.
        mGodDescentView?.setGodDescentInfo(info)
        mGodDescentView?.apply {
            // This runs only after the view is laid out, so its measured size is ready.
            IvpCommonUtils.runWhenLaidOut(this, RoomFunctionAdapter(info, this@RoomLayoutInitActivity))
        }
    }

    fun showGuardDialogFragment() {
        // With no room entry data this returns quietly; type 2 or 3 opens renewal and any other
        // value opens purchase.
        val teamType = mEnterRoomData?.deamonType ?: return
        if (teamType == 2 || teamType == 3) {
            showGuardRenewFragment()
        } else {
            showBuyGuardianDialogFragment()
        }
    }

    fun showPelnoRexDialogFragment() {
        val emceeId = mHostId
        val fragment = PelnoRexFragment().apply {
            arguments = bundleOf(
                "emceeId" to emceeId,
            )
        }
        fragment.show(supportFragmentManager, PelnoRexFragment::class.java.canonicalName)
    }

    fun showLiveSyntheticalFragment(index: Int) {
        val tag = SyntheticalFragment::class.java.canonicalName
        // An attached instance only switches tab, so a second copy is never stacked.
        when (val syntheticalFragment =
            supportFragmentManager.findFragmentByTag(tag)) {
            null -> {
                val roomId = mRoomId
                val limited = hasLimitedActivity
                SyntheticalFragment().apply {
                    arguments = Bundle().apply {
                        putString("roomId", roomId)
                        putBoolean("limited", limited)
                        putInt("index", index)
                    }
                }.show(supportFragmentManager, tag)
            }
            else -> {
                syntheticalFragment as SyntheticalFragment
                syntheticalFragment.selectTab(index)
            }
        }
    }

    fun showPackageListResultDialogFragment(itemsList: ArrayList<GiftItemInfo>) {
        CyveNixListDialog().apply {
            arguments = bundleOf(
                "gift_list" to itemsList
            )
        }.show(supportFragmentManager, null)
    }

    fun showReportDialog() {
        val roomId = mRoomId
        val nickName = IvpNickname(mHostNick)
        val reportUserInfo = ReportUserInfo(
            mHostAvatar,
            nickName,
            true,
            mHostLevel
        )
        ReportUserDialog().apply {
            arguments = bundleOf(
                "userId" to mHostId,
                "roomId" to roomId,
                "report_info" to reportUserInfo,
            )
        }.show(supportFragmentManager, null)
    }

    fun showRollerDialogFragment() {
        val roomId = mRoomId
        RollerFragment().apply {
            arguments = bundleOf(
                "roomId" to roomId,
            )
        }.show(supportFragmentManager, null)
    }

    fun showSettingDialogFragment() {
        LiveSettingFragment().show(supportFragmentManager, null)
    }

    fun showShareDialog() {
        // mHostId stays 0 until a host is known, and sharing is skipped until then.
        if (mHostId > 0) {
            ShareDialogFragment().apply {
                arguments = bundleOf("host_basic_info" to hostBasicInfo)
            }.show(supportFragmentManager, null)
        }
    }

    @JvmOverloads
    fun showUserDialogFragment(
        uid: Int,
        isHost: Boolean,
        isMystery: Boolean = false,
    ) {
        // Calls are dropped while isOnPostResume is false.
        if (!isOnPostResume) {
            return
        }
        val roomId = mRoomId
        LiveUserDialogFragment().apply {
            arguments = bundleOf(
                "userId" to uid,
                "roomId" to roomId,
                "mystery_man" to isMystery,
                "is_host" to isHost
            )
        }.show(supportFragmentManager, null)
    }

    fun uploadVoiceMessage(
        targetId: Int,
        srcPath: String,
        duration: Long,
    ) {
        // A cached credential is reused. Otherwise a fetch runs and CredentialCallback receives
        // the upload arguments. A null bucketName throws here.
        cosCredential?.let { uploadAudioByCos(srcPath, it.bucketName!!, duration, targetId) }
            ?: run {
                mediaViewModel.fetchCosCredential(
                    RoomActionCallback(this, 4),
                    CredentialCallback(targetId, duration, this, srcPath)
                )
            }
    }

    @WorkerThread
    fun startPlaySvga(
        svgaFilePath: String,
        textEntity: ResultCallback,
        audioFileUrl: String,
    ) {
        // The flag is set on the calling thread before the UI work is posted, so checks made after
        // this call see it as playing even before the runnable runs.
        svgaPlaying = true
        runOnUiThread(AudioReleaseTask(this, svgaFilePath, audioFileUrl, textEntity, 0))
    }

    @WorkerThread
    fun startPlayMp4Gift(
        mp4Path: String,
        mp4Type: Int,
    ) {
        // mp4Type is saved before posting, so the UI-thread runnable can read the current type.
        mp4Playing = true
        this.mp4Type = mp4Type
        runOnUiThread(ActivityActionRunnable(this, mp4Path, 3))
    }

    fun startWebByActivity(url: String) {
        val intent = Intent(this, X5WebViewActivity::class.java)
        intent.putExtra("actUrl", url)
        intent.putExtra("roomId", mRoomId)
        intent.putExtra("last_host_avatar", mHostAvatar)
        startActivity(intent)
    }

    @JvmOverloads
    fun reEnterRoom(
        roomId: String?,
        lastRoomId: String?,
        lastHostAvatar: String? = null,
    ) {
        // Repeated taps within the fast-click window are ignored, so a switch never starts twice.
        if (IvpCommonUtils.isFastClick(-10)) {
            return
        }
        // The flag is set before exit, then the current room is left before the switch to the
        // target starts.
        isChangeHost = true
        doChatroomExit(true)
        onSwitchLiveRoom(roomId, lastRoomId, lastHostAvatar)
    }

    private fun onFollowed(isFollowing: Boolean) {
        mLiveHostView.setFollowed(isFollowing)
    }

}
