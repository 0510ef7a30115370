package app.config

import com.welvidor.ivp.core.data.User
import com.welvidor.natives.emotion.IvpApplication
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo

import com.welvidor.ivp.core.util.ObjectBox
import app.ui2.SharedPrefs
import com.welvidor.natives.ivp.chatroom.util.DownloadGiftUtil
import app.chatroom.LivePlayerType
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.CommonData

object UserCache {
    var flag = false

    // Resource directory paths under the app's files dir, set by initFallbackPaths
    internal lateinit var swfPath: String
    internal lateinit var png32Path: String
    internal lateinit var carSwfPath: String
    internal lateinit var carPngPath: String
    internal lateinit var badgePngPath: String
    internal lateinit var zonePath: String
    internal lateinit var animaPath: String
    internal lateinit var lootPropPath: String
    internal lateinit var msgBorderPath: String

    // Gift and car animation paths (SVGA and MP4), always under the app's internal files dir
    internal lateinit var svgaGiftPath: String
    internal lateinit var svgaCarPath: String
    internal lateinit var mp4GiftPath: String
    internal lateinit var mp4CarPath: String

    var firstReservedPath: String? = null
    var secondReservedPath: String? = null
    var thirdReservedPath: String? = null
    var fourthReservedPath: String? = null

    var defaultPath: String? = null

    /** The same cache as CommonData.currentUser, which UserDao and the request interceptors read. */
    internal var currentUser: User?
        get() = CommonData.currentUser
        set(value) { CommonData.currentUser = value }
    var blank = ""

    var livePlayerType: LivePlayerType = LivePlayerType.Zego

    /** True while the message tab is in front: in-app message notifications pause meanwhile. */
    var isNotificationPaused = false
    var emptyText: String = ""

    /** The id of the push that opened the app, kept until its room visit is reported; "" when none. */
    var pushId: String = ""

    /**
     * Sets the resource directory paths under the app's files dir.
     */
    internal fun initFallbackPaths(application: IvpApplication) {
        swfPath = application.filesDir.absolutePath + "/swf/"
        png32Path = application.filesDir.absolutePath + "/png32/"
        carPngPath = application.filesDir.absolutePath + "/carpng/"
        carSwfPath = application.filesDir.absolutePath + "/carswf/"
        badgePngPath = application.filesDir.absolutePath + "/badgepng/"
        zonePath = application.filesDir.absolutePath + "/zone/"
        animaPath = application.filesDir.absolutePath + "/anima/"
        lootPropPath = application.filesDir.absolutePath + "/lootprop/"
        msgBorderPath = application.filesDir.absolutePath + "/msg_border/"
    }

    /**
     * Downloads the loot prop package with the given id.
     */
    internal fun downloadLootProp(aid: Int) {
        // The download writes into this folder, which nothing else creates.
        java.io.File(lootPropPath).mkdirs()
        val fileDownloader = DownloadGiftUtil(LootPropUnpacker(aid))
        val downloadInfo = FileDownloadInfo().apply {
            path = "${lootPropPath}${aid}.zip"
            url = "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.staticUrl}images/gift_show_mobile_2/game_loot_prop/$aid.zip"
            type = 1
            state = 0
        }
        fileDownloader.downloadList.add(downloadInfo)
        fileDownloader.downloadAll()
    }

    /**
     * Clear current user data (on logout).
     */
    internal fun clearCurrentUser() {
        CommonUtils.releaseLiveWindow()
        val box = ObjectBox.boxStore.boxFor(User::class.java)
        val user = box.get(1L)
        if (user != null) {
            user.nickName = ""
            user.avatarUrl = ""
            user.goodnum = 0
            user.hasRecharged = 0
            user.imToken = ""
            user.is2WeekUser = 0
            user.is3DayUser = 0
            user.isAuthenticated = 0
            user.level = 0
            user.richLevel = 0
            user.mobileNo = ""
            user.sessionId = ""
            user.token = ""
            user.userSecretKey = ""
            user.virtualCurrency = 0L
            user.conchAmount = 0L
            user.vip = 0
            user.rongIMToken = ""
            user.uid = 0
            user.regDays = 0
            user.avatarId = 0
            box.put(user)
            currentUser = user
        }
    }

    internal fun setGamePayType(sex: Boolean) {
        SharedPrefs.getInstance("").put("gamePayType", sex)
    }

    internal fun setBillboardType(billboardType: Boolean) {
        SharedPrefs.getInstance("").put("billboardType", billboardType)
    }
}
