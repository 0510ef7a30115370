/*
 * Turns a clicked push notification into a screen launch and picks one vendor push implementation
 * for the device. clickNotification parses the JSON payload. dealWithNotificationBean then routes
 * it either to the main screen, after posting the push id, or to a web page or live room. Those
 * routes check whether the app is in the foreground and, for rooms, whether the host's uid belongs
 * to the user's zone. The chosen Ipush and the unInit flag live in the companion, so every Push
 * object shares them. Most vendor calls return early until init or initPush has set an
 * implementation.
 */
package com.welvidor.natives.ivp.push

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.heytap.msp.push.HeytapPushManager
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity
import app.chatroom.LivePlayerType
import app.config.UserCache
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.bean.mainpage.DifferentZoneBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.push.pushImpl.IvpHuaweiPush
import com.welvidor.natives.ivp.push.pushImpl.IvpMiPush
import com.welvidor.natives.ivp.push.pushImpl.IvpOppoPush
import com.welvidor.natives.ivp.push.pushImpl.IvpVivoPush
import com.welvidor.natives.ivp.resource.R
import com.vivo.push.PushClient
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

open class Push {

    @JvmField
    var notificationRoomIntent: Intent? = null

    /**
     * Hosts with uid in [20,000,000, 80,000,000) or at least 300,000,000 belong to zone 2; all
     * others belong to zone 1. For example, uid 50,000,000 while getDivideInfo returns 1 posts a
     * DifferentZoneBean and returns false. A uid of 10,000,000 in zone 1 returns true.
     */
    private fun checkIfSameZone(uid: Int, nickName: String): Boolean {
        val curZone = IvpCommonUtils.getDivideInfo()
        if ((uid in HOST_ID_2KW until HOST_ID_8KW) || uid >= HOST_ID_3Y) {
            if (curZone != 2) {
                // 如果uid不在一区返回false
                showDifferentZoneOnMainActivity(nickName)
                return false
            }
        } else {
            if (curZone != 1) {
                // 如果uid不在二区返回false
                showDifferentZoneOnMainActivity(nickName)
                return false
            }
        }
        return true
    }

    private fun dealWithNotificationBean(context: Context, bean: NotificationBean) {
        val pushId = bean.pushId

        // A non-empty pushId wins over the room type. Among empty-pushId payloads, only roomType
        // "activity" or "host" leads anywhere; any other value does nothing.
        if (TextUtils.isEmpty(pushId)) {
            val roomType = bean.roomType
            if (roomType.equals(WEB)) {
                var title = bean.title
                if (TextUtils.isEmpty(title)) {
                    title = "活动推荐"
                }
                startWeb(context, bean.url, title)
            } else if (roomType.equals(ROOM)) {
                startRoom(context, bean)
            }
        } else {
            // The id is posted on the EventBus for whichever subscriber reports it, then the main
            // screen opens.
            val pushEvent = ReportPushIdEvent(pushId)
            EventBus.getDefault().post(pushEvent)

            startMain(context)
        }
    }

    private fun showDifferentZoneOnMainActivity(hostName: String?) {
        val bean = DifferentZoneBean().apply {
            setDifferentZone(true)
            setHostName(hostName)
        }
        // Posted for a subscriber, presumably on the main screen, to show that the host is in
        // another zone; nothing here waits for it.
        EventBus.getDefault().post(bean)
    }

    private fun startMain(context: Context) {
        startMain(context, false)
    }

    private fun startRoom(context: Context, bean: NotificationBean) {
        // A bean.type of "1" gives room type 1, and anything else gives 9. mediaUrl is carried
        // only for type 9, and stays null for type 1.
        val roomType: Int = if (bean.type.equals(ROOM_WEB)) {
            1
        } else {
            9
        }

        var mediaUrl: String? = null

        if (roomType != 1) {
            mediaUrl = bean.mediaUrl
        }

        // 没有运行判断分区
        if (!isOpenApplication(context)) {
            // In this branch the zone result is not used: a mismatch only posts the event, and the
            // splash launch goes ahead.
            checkIfSameZone(bean.uid.toInt(), bean.nickName)

            val hostId = bean.uid.toInt()
            val roomId = bean.roomid

            if (notificationRoomIntent != null) {
                val tmpIntent = notificationRoomIntent
                // The shared intent is retargeted to the splash screen and given the room extras,
                // but it is not started here.
                tmpIntent!!.setClass(context, IvpSplashActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("hostId", hostId)
                    putString("roomId", roomId)
                    putString("mediaUrl", mediaUrl)
                }
                tmpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                bundle.toString()
                tmpIntent.putExtras(bundle)
            } else {
                val intent = Intent()
                intent.setClass(context, IvpSplashActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("hostId", hostId)
                    putString("roomId", roomId)
                    putString("mediaUrl", mediaUrl)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                bundle.toString()
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        } else {    // 正在运行判断分区
            // In the foreground a zone mismatch launches nothing. A match opens the room directly,
            // or, when a notification intent exists, replaces it with the room intent built below.
            if (checkIfSameZone(bean.uid.toInt(), bean.nickName)) {
                if (notificationRoomIntent == null) {
                    IvpCommonUtils.openLiveRoom(
                            bean.roomid,
                            roomType
                    )
                } else {
                    notificationRoomIntent =
                            getNotificationIntentForChatRoom(
                                    context,
                                    bean.roomid,
                                    roomType,
                                    mediaUrl,
                                    bean.uid.toInt()
                            )
                }
            }
        }
    }

    private fun startWeb(context: Context, url: String, webTitle: String) {
        if (!isOpenApplication(context)) {
            // Same split as startRoom: with the app not running, an existing shared intent is only
            // retargeted to the splash screen. Unlike startRoom, assigning flags replaces any
            // flags that intent already had.
            if (notificationRoomIntent != null) {
                val intentTmp = notificationRoomIntent
                intentTmp!!.setClass(context, IvpSplashActivity::class.java)
                val bundle = Bundle().apply {
                    putString("actUrl", url)
                    putString("web_title", webTitle)
                }
                intentTmp.putExtras(bundle)
                intentTmp.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                val intent = Intent()
                intent.setClass(context, IvpSplashActivity::class.java)
                val bundle = Bundle().apply {
                    putString("actUrl", url)
                    putString("web_title", webTitle)
                }
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } else if (notificationRoomIntent != null) {
            // In the foreground the web screen opens at once, and is given the shared intent when
            // one exists.
            IvpWebViewActivity.start(
                    context,
                    url,
                    webTitle,
                    notificationRoomIntent
            )
        } else {
            IvpWebViewActivity.start(context, url, webTitle, null)
        }
    }

    fun addAlias() {
        val push = ipush ?: return
        push.addAlias()
    }

    fun clickNotification(context: Context, msg: String) {
        // Malformed JSON throws JsonSyntaxException out of this method. An empty message makes
        // fromJson return null, and the cast then throws.
        val notificationBean = Gson().fromJson(msg, NotificationBean::class.java)
        dealWithNotificationBean(context, notificationBean as NotificationBean)
        notificationBean.toString()
    }

    fun clickRongNotification(context: Context, message: String?) {
        // The message is not read; this always opens the main or splash screen with the "nav_mine"
        // extra.
        startMain(context, true)
    }

    fun focusHostId(hostId: String, isFocus: Boolean) {
        val push = ipush ?: return

        // This does nothing without an implementation, before it reports registration, or for an
        // empty hostId.
        if (!push.isRegister() || TextUtils.isEmpty(hostId)) {
            return
        }
        push.focusHostId(hostId, isFocus)
    }

    fun getNotificationIntentForChatRoom(
        context: Context,
        roomId: String,
        roomType: Int,
        mediaUrl: String?,
        hostId: Int
    ): Intent {
        val intent = Intent()
        // Room type 9 returns an empty Intent with no target or extras; other types target the
        // room screen of the live player in use (as IvpCommonUtils.openLiveRoom picks it) as
        // single-top.
        if (roomType != 9) {
            intent.setClass(context, if (UserCache.livePlayerType == LivePlayerType.Exo) ExoLiveRoomActivity::class.java else ZegoLiveRoomActivity::class.java)
            val bundle = Bundle().apply {
                putInt("hostId", hostId)
                putString("roomId", roomId)
                putString("mediaUrl", mediaUrl)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            bundle.toString()
            intent.putExtras(bundle)
        }
        return intent
    }

    fun init(context: Context) {
        // Runs before initPush, which queries HeytapPushManager.isSupportPush when choosing an
        // implementation.
        HeytapPushManager.init(context, false)

        initPush(context)
        // unInit is cleared only when an implementation was chosen; on an unmatched device the
        // flag keeps its old value.
        val push = ipush ?: return

        push.init(context)
        unInit = false
    }

    fun initPush(context: Context) {
        // The first match wins, in this order: Xiaomi by manufacturer, then Heytap support, vivo
        // support, and Huawei by manufacturer. An unmatched device leaves ipush as it was.
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            ipush = IvpMiPush()
        } else if (isOppo(context)) {
            ipush = IvpOppoPush()
        } else if (isVivo(context)) {
            ipush = IvpVivoPush()
        } else if (isHuawei(context)) {
            ipush = IvpHuaweiPush()
        }
    }

    /**
     * 判断APP是否处于打开状态
     */
    fun isOpenApplication(context: Context): Boolean {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks at up to 100 tasks and reports true when one has both its base and its top
        // activity in this package.
        val list = mActivityManager.getRunningTasks(100)
        for (taskInfo in list) {
            if (taskInfo.baseActivity?.packageName == context.packageName
                    && taskInfo.topActivity?.packageName == context.packageName) {
                return true
            }
        }
        return false
    }

    fun isUnInit(): Boolean {
        return unInit
    }

    fun removeAlias() {
        val push = ipush ?: return
        push.removeAlias()
    }

    open fun setRegister(oaid: String): Boolean {
        val push = ipush ?: return false

        // Only the vivo and Huawei implementations take the oaid; any other implementation, or
        // none, gives false.
        if (push is IvpVivoPush) {
            return push.setRegister(oaid)
        } else if (push is IvpHuaweiPush) {
            return push.setRegister(oaid)
        }
        return false
    }

    fun setZone() {
        val push = ipush ?: return
        push.setZone()
    }

    fun showTipsForLiveVideo(context: Context, name: String?) {
        var name = name
        if (TextUtils.isEmpty(name)) {
            name = ""
        }

        val divideInfo = IvpCommonUtils.getDivideInfo()
        val tips: String

        // The dialog names the other zone: a divide info of 1 shows the zone-2 string, and any
        // other value shows the zone-1 string. A null or empty name is shown as "".
        val divideZoneName =
                context.getString(if (divideInfo == 1) R.string.imi_login_divide_2zone else R.string.imi_login_divide_1zone)
        tips = context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_live_video_tips, name, divideZoneName)

        AlertDialog.Builder(context)
                .setTitle(context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_live_video_start_title))
                .setMessage(tips)
                .setPositiveButton(context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_common_button_ok), null)
                .show()
    }

    fun unInit(context: Context) {
        val push = ipush ?: return
        // The flag is set only when an implementation exists, so isUnInit stays false on unmatched
        // devices.
        push.unInit(context.applicationContext)
        unInit = true
    }

    fun updateRegisterIdByNet() {
        if (ipush != null) {
            ipush!!.updateRegisterIdByNet()
        }
    }

    private fun startMain(context: Context, isFromRong: Boolean) {
        val intent: Intent
        // The splash screen is used when the app is not in the foreground, and the main screen
        // when it is.
        if (isOpenApplication(context)) {
            intent = Intent(context, IvpMainActivity::class.java)
        } else {
            intent = Intent(context, IvpSplashActivity::class.java)
        }
        if (isFromRong) {
            intent.putExtra("nav_mine", true)
        }
        // The context may be the application's, as in the room and web branches.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    open fun updateRegisterIdByNet(i: Int) {
        val push = ipush ?: return
        push.updateRegisterIdByNet(i)
    }

    companion object {

        /**
         * Bounds for the zone test in checkIfSameZone. The lower bounds are inclusive and
         * HOST_ID_8KW is exclusive.
         */
        private const val HOST_ID_8KW = 80000000 // 8Kw
        private const val HOST_ID_2KW = 20000000 // 2Kw
        private const val HOST_ID_3Y = 300000000 // 3Y

        const val TAG = "PushLog"

        const val TYPE_UMENG = 1
        const val TYPE_MI = 2
        const val TYPE_OPPO = 3
        const val TYPE_VIVO = 4
        const val TYPE_HUAWEI = 5

        const val WEB = "activity"
        const val ROOM = "host"
        const val ROOM_WEB = "1"
        const val ROOM_MOBILE = "9"

        /**
         * Shared by every Push object, so init, unInit and the vendor calls all act on one
         * implementation.
         */
        private var unInit = false
        private var ipush: Ipush? = null

        @JvmField
        var instance: Push? = null

        @JvmStatic
        fun getInstance(): Push {
            if (instance == null) {
                instance = Push()
            }
            return instance!!
        }

        private fun isHuawei(context: Context): Boolean {
            return Build.MANUFACTURER.equals("huawei", ignoreCase = true)
        }

        private fun isOppo(context: Context): Boolean {
            return HeytapPushManager.isSupportPush(context)
        }

        private fun isVivo(context: Context): Boolean {
            return PushClient.getInstance(context).isSupport()
        }
    }

}
