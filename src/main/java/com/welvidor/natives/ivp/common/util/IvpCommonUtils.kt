/*
 * Gathers app-wide helpers in one singleton: opening screens through ARouter paths or explicit
 * intents, a click throttle, text and date formatting, icon lookups by level, JSON and unicode
 * decoding, and file work such as zip extraction, deletion, APK download and cached avatars. Most
 * openers build a route, attach extras and call navigation(). The recharge and lottery openers
 * first ask isDuplicateClick, whose lastClickTime and lastClickId are shared by every caller in
 * the process. The deviceModel, imei and channel properties fill the cached* fields on first use
 * and serve them from there afterwards.
 */
package com.welvidor.natives.ivp.common.util

import app.ui2.CommonUtils as UserSession
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.ActivityManager
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.natives.ivp.setting.PrivacySettingActivity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import channel.ChannelReader
import colors.ColorResolver
import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.push.Push
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui.AlertDialogBuilder as TipDialogBuilder
import json.JsonParser
import app.config.UserCache as LiveSettings
import app.chatroom.LivePlayerType as LiveRoomPlayerType
import com.tencent.tauth.Tencent as TencentClient
import com.alibaba.android.arouter.launcher.ARouter
import app.ui2.LogHolder
import app.ui2.SharedPrefs as PrefsHelper
import app.ui2.ToastUtils as ToastUtil
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.util.InternalZipConstants
import net.lingala.zip4j.util.Zip4jUtil
import net.lingala.zip4j.exception.ZipException as ArchiveException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

object IvpCommonUtils {

    var cachedOpenId: String? = null

    var cachedExtraInfo: String? = null

    /**
     * Filled once by the deviceModel getter. The Build values it is made from do not change while
     * the process runs, so the cached value does not go stale.
     */
    var cachedDeviceModel: String? = null

    /**
     * Plain value read by the imei getter. It stays empty, and so triggers a new read, for as long
     * as the "config" preferences hold no non-empty "imei".
     */
    var cachedImei: String? = null

    /**
     * Encoded form of cachedImei. It is only refreshed in the same step that reloads cachedImei.
     */
    var cachedEncryptedImei: String? = null

    /**
     * Set by the channel getter. An empty result is not treated as cached, so the next read tries
     * again.
     */
    var cachedChannel: String? = null

    /**
     * Holds 35 titles, indexed 0 to 34 by getRankTitle. Adding or removing entries means the
     * bounds in getRankTitle must change with them.
     */
    val rankTitles = arrayOf(
        "草民", "杂役", "短工", "长工", "账房",
        "管家", "富农", "地主", "衙役", "捕快",
        "捕头", "师爷", "县令", "通判", "御史",
        "千户", "知府", "府尹", "巡抚", "总督",
        "尚书", "太师", "丞相", "国公", "亲王",
        "国王", "皇帝", "仙君", "龙王", "天王",
        "如来", "盘古", "天神", "神将", "神王"
    )

    /**
     * Time of the last accepted click, in epoch milliseconds. It is 0 until the first click and is
     * shared by all ids.
     */
    var lastClickTime: Long = 0

    var pendingFlag = false

    /**
     * The initial -10 matches the id that the recharge and lottery helpers pass in. The first such
     * call is still accepted, because isDuplicateClick also requires lastClickTime > 0.
     */
    var lastClickId = -10

    /**
     * isReviewVersion compares this against a fixed list of codes. The default 1110 is not in that
     * list, so with the default the channel alone decides.
     */
    @JvmField
    var appCode = 1110

    /** The installed version name, set at start-up. */
    @JvmField
    var versionName: String? = null

    /** Turns the server's unicode-escaped text (nicknames, chat lines) back into plain text. */
    @JvmStatic
    fun unicodeToString(text: String?): String = UnicodeUtil.unicodeToString(text)

    /**
     * Image numbers are one-based and zero-padded. Level 0 gives ..._01.png and level 9 gives
     * ..._10.png.
     */
    fun getHostLevelImagePath(level: Int): String {
        return "quavevo/img/hostlevel/ivp_common_hostlevel_${padZero(level + 1)}.png"
    }

    /**
     * Parsing and then formatting again rejects dates that SimpleDateFormat parses leniently.
     * "20230231" rolls over into March and formats back as "20230303", so the strings differ and
     * the result is false. Trailing text after eight valid digits is also caught, because it is
     * missing from the formatted string. A date later than now, a parse failure or any other
     * exception gives false.
     */
    fun isValidBirthDate(birth: String): Boolean {
        try {
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val date = dateFormat.parse(birth) ?: return false
            val validDate = dateFormat.format(date)
            if (validDate != birth) {
                return false
            }
            if (date.after(Date())) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * 1000ms有效期
     */
    @JvmStatic
    fun isDuplicateClick(id: Int): Boolean {
        // abs() keeps a backwards clock change from producing a negative elapsed time.
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = abs(currentClickTime - lastClickTime)
        // A click counts as a repeat only with the same id, after at least one accepted click, and
        // less than 1000 ms later. A click on a different id is always accepted and becomes the
        // new reference.
        if (lastClickId == id && lastClickTime > 0 && elapsedTime < 1000) {
            LogHolder.logger.logError()
            return true
        }
        // Only accepted clicks move the reference time. Taps on one id at 0, 600 and 1100 ms give
        // accept, reject (600 ms elapsed) and accept (1100 ms elapsed), because the rejected tap
        // did not restart the window.
        lastClickTime = currentClickTime
        lastClickId = id
        return false
    }

    /**
     * Returns true only for null or "". A string of spaces counts as not blank.
     */
    fun isBlankString(value: String?): Boolean {
        return value.isNullOrEmpty()
    }

    /**
     * Pads only by checking num < 10. 7 becomes "07" and 10 stays "10", but a negative number also
     * gets the prefix, so -3 becomes "0-3".
     */
    fun padZero(num: Int): String {
        return if (num < 10) {
            "0$num"
        } else {
            "$num"
        }
    }

    fun openBindMobile(isFromWelcome: Boolean) {
        // isFromLogin is always sent as true. Only isFromWelcome depends on the caller.
        ARouter.getInstance().build("/app/activity/bind_mobile")
            .withBoolean("isFromLogin", true)
            .withBoolean("isFromWelcome", isFromWelcome)
            .navigation()
    }

    @JvmStatic
    fun openGuardWebView(tab: Int) {
        // The !! throws a NullPointerException when no environment config is available. The tab
        // value is added as a query parameter to the guard page address.
        val actUrl = "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl}act-guard.jsp?tab=$tab"
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("actUrl", actUrl)
            .navigation()
    }

    /**
     * With returnHomeStack set, CLEAR_TASK together with NEW_TASK starts login as the only
     * activity of a fresh task, so Back cannot return to earlier screens. Without it, login is
     * pushed onto the current stack.
     */
    fun openLogin(returnHomeStack: Boolean) {
        ARouter.getInstance().build("/login/activity/login").apply {
            if (returnHomeStack) {
                withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }.navigation()
    }

    fun openMain() {
        ARouter.getInstance().build("/app/activity/main").navigation()
    }

    fun openProfile(userId: Int, fromConversation: Boolean = false, fromRoom: Boolean = false) {
        ARouter.getInstance().build("/app/activity/profile")
            .withInt("userId", userId)
            .withBoolean("from_conversation", fromConversation)
            .withBoolean("from_room", fromRoom)
            .navigation()
    }

    // source: the caller's entry code (2 from a room or web page, 6 from an IM link); the profile
    // page reads no extra for it.
    @JvmStatic
    fun openProfile(userId: Int, source: Int, fromRoom: Boolean) = openProfile(userId, false, fromRoom)

    /**
     * Uses the shared id -10, the same id as openBestFirstLottery and openRechargeIfNeeded. A tap
     * on any of these within one second of an accepted tap on another is dropped.
     */
    fun openRecharge() {
        if (isDuplicateClick(-10)) return
        ARouter.getInstance().build("/sdk/activity/recharge").navigation()
    }

    @JvmStatic
    fun openBestFirstLottery(number: Int, roomId: String?) {
        // The lottery page shares throttle id -10 with the recharge openers.
        if (isDuplicateClick(-10)) return

        // number travels as the "type" extra. The fixed "&isLottery=1" text travels as "extra",
        // next to the room id.
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("actUrl", "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl}act-bestfirst.jsp")
            .withString("roomId", roomId)
            .withInt("type", number)
            .withString("extra", "&isLottery=1")
            .navigation()
    }

    /**
     * Checks run in a fixed order: empty room id, then an authenticated user (refused with a
     * toast), then a user who is not logged in (sent to login), then isFocused == 9. Only after
     * all of these is the live window released and the room route opened.
     */
    fun openLiveRoom(
        roomId: String?,
        isFocused: Int = 0,
        isLive: Boolean = false,
        playUrl: String? = "",
        mixUrl: String? = "",
        isLandscape: Boolean = true,
        roomTypeCode: String? = null,
        currentHostAvatar: String? = null
    ) {
        if (roomId.isNullOrEmpty()) return
        val user: User = UserSession.getUser()
        // An authenticated user with a uid is stopped here. This check comes before the login
        // check, so a user with uid <= 0 never sees this toast.
        if (user.uid > 0 && user.isAuthenticated == 1) {
            ToastUtil.showToastResource(R.string.imi_hall_not_allowed_to_enter)
            return
        }

        //未登录
        if (user.uid <= 0) {
            openLogin(false)
            return
        }
        when (isFocused) {
            // An isFocused value of 9 returns with no toast, no login and no navigation. Every
            // other value, including the default 0, opens the room.
            9 -> return
            else -> {
                // The live window is released before the room screen starts. The room route is
                // chosen from the live player type in UserCache.
                UserSession.releaseLiveWindow()
                // This when has no else branch, so it compiles only while these two cases cover
                // every LivePlayerType. A new player type needs its own route here.
                val openUrl = when (LiveSettings.livePlayerType) {
                    LiveRoomPlayerType.Zego -> "/sdk/activity/room_zego"
                    LiveRoomPlayerType.Exo -> "/sdk/activity/room_exo"
                }
                // A room with a mix URL is in PK. RoomLiveInfo's first five fields carry isLive, isPk,
                // playUrl, mixUrl and landscape, in order.
                val liveInfo = RoomLiveInfo(
                    isLive,
                    !mixUrl.isNullOrEmpty(),
                    playUrl ?: "",
                    mixUrl ?: "",
                    isLandscape
                )
                // The room screen reads the previous-room values under "last_room_id" and
                // "last_host_avatar". Those keys carry roomTypeCode and currentHostAvatar, so
                // renaming either side breaks the handoff.
                ARouter.getInstance().build(openUrl)
                    .withParcelable("live_info", liveInfo)
                    .withString("roomId", roomId)
                    .withString("last_room_id", roomTypeCode)
                    .withString("last_host_avatar", currentHostAvatar)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added to the intent. Android refuses to start an activity this
     * way from a context that is not an Activity, so callers should pass an Activity.
     */
    fun openWebView(
        context: Context,
        url: String?,
        title: String? = null,
        startSplash: Boolean = false,
        addParams: Boolean = false
    ) {
        val intent = Intent(context, IvpWebViewActivity::class.java)
        intent.putExtra("actUrl", url)
        intent.putExtra("web_title", title)
        intent.putExtra("add_params", addParams)
        intent.putExtra("start_splash", startSplash)
        context.startActivity(intent)
    }

    /** A protocol page in the web view, titled with its link text less the brackets. */
    fun openProtocol(context: Context, protocol: IvpProtocol) {
        // trim removes only the bracket characters at the two ends. A label "《Terms》" becomes
        // "Terms", while brackets inside the label stay.
        openWebView(context, context.getString(protocol.urlRes()), protocol.label().trim('《', '》'))
    }

    fun openPrivacyPolicy(context: Context) = openProtocol(context, IvpProtocol.PRIVACY)

    fun openPrivacySummary(context: Context) = openProtocol(context, IvpProtocol.PRIVACY_SUMMARY)

    fun openShareInfo(context: Context) = openProtocol(context, IvpProtocol.THIRD_PARTY)

    fun openUserInfoProtocol(context: Context) = openProtocol(context, IvpProtocol.REGISTER)

    /** The list of personal information collected, a page of the current zone's API host. */
    fun openPersonInfo(context: Context) =
        openWebView(context, android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl + "userinfo-list-needrandom.jsp")

    /**
     * The same rule about an Activity context applies here as in openWebView.
     */
    fun openPrivacySetting(context: Context) {
        context.startActivity(Intent(context, PrivacySettingActivity::class.java))
    }

    fun openTeenagerPassword(isFromSetting: Boolean) {
        // isFromSetting is sent under the key "check_auth", which the password screen reads.
        ARouter.getInstance().build("/app/activity/teenager_pwd")
            .withBoolean("check_auth", isFromSetting)
            .navigation()
    }

    /**
     * Because the function is inline, action may use a non-local return. The view's id serves as
     * the throttle id, so views without an id all report View.NO_ID (-1) and throttle each other.
     */
    inline fun onThrottledClick(view: View, action: () -> Any?) {
        if (!isDuplicateClick(view.id)) {
            action()
        }
    }

    /**
     * Does no repeat filtering. Every tap reaches onClick.
     */
    fun View.setOnClickAction(onClick: (View) -> Unit) {
        setOnClickListener { onClick(it) }
    }

    /** Sets [onClick] as the view's click listener, dropping rapid repeat taps. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, onClick: (View) -> Any?) {
        view.setOnSingleClickListener { onClick(it) }
    }

    /** The same as [View.setOnClickAction], called with the view as the first argument. */
    @JvmStatic
    @JvmName("setOnClickActionOf")
    fun setOnClickAction(view: View, onClick: (View) -> Any?) {
        // The lambda's return value is discarded. Like setOnClickAction above, this does no repeat
        // filtering.
        view.setOnClickListener { onClick(it) }
    }

    /** Runs [action] from a click on [view] unless that view was just clicked (a repeat tap). */
    @JvmStatic
    fun performClickAction(view: View, action: () -> Any?) = runIfNotFastClick(view) { action() }

    /** Same as [performClickAction]. */
    @JvmStatic
    fun handleClick(view: View, action: () -> Any?) = performClickAction(view, action)

    /**
     * Any exception from the parser is printed and turns into a null result, so callers cannot
     * tell bad JSON apart from a parser that returned null.
     */
    fun parseJsonToObject(parseClass: Class<*>, json: String?): Any? {
        val par = JsonParser()
        var result: Any? = null
        try {
            result = par.fromJson(parseClass, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun parseJsonToHashMap(json: String?): HashMap<*, *>? {
        val jsonParser = JsonParser()
        var hashMap: HashMap<*, *>? = null
        // The anonymous TypeToken subclass keeps the full generic type HashMap<String, Any?> at
        // runtime. A plain Class object would lose it to erasure.
        val type: Type = object : TypeToken<HashMap<String, Any?>>() {}.type
        try {
            // The cast sits inside the try. If the parser returns another kind of Map, the
            // ClassCastException is caught and null is returned.
            hashMap = jsonParser.fromJsonType(json, type) as HashMap<*, *>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hashMap
    }

    /**
     * Uses the app's external files root when storage is mounted and returns a folder, and an
     * "apk" folder under internal filesDir otherwise. The external choice is the root itself, not
     * an "apk" subfolder.
     */
    fun getApkDir(context: Context): File {
        val dir: File
        dir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.getExternalFilesDir(null)
                ?: File("${context.filesDir.absolutePath}/apk/")
        } else {
            File("${context.filesDir.absolutePath}/apk/")
        }

        // The result of mkdirs is not checked, so the returned folder may still be missing if
        // creation failed.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }


    fun openRechargeIfNeeded(type: Int, roomId: String?) {
        // Users who are not logged in are sent to login with no throttle check.
        if (UserSession.getCurrentUid() <= 0) {
            openLogin(false)
            return
        }
        // Both branches open the same recharge route with throttle id -10. Only users who have not
        // recharged also get the "type" extra.
        if (UserSession.hasRecharged().not()) {
            if (IvpCommonUtils.isDuplicateClick(-10)) return
            ARouter.getInstance().build("/sdk/activity/recharge")
                .withString("roomId", roomId)
                .withInt("type", type)
                .navigation()
        } else {
            if (IvpCommonUtils.isDuplicateClick(-10)) return
            ARouter.getInstance().build("/sdk/activity/recharge")
                .withString("roomId", roomId)
                .navigation()
        }
    }


    @JvmStatic
    fun focusHost(hostId: Int, shouldFocus: Boolean) {
        // The int id is sent as its decimal string, for example 1024 becomes "1024".
        focusHostById(hostId.toString(), shouldFocus)
    }

    fun focusHostById(uid: String, shouldFocus: Boolean) {
        // The two branches differ only in the flag they pass, so shouldFocus reaches focusHostId
        // unchanged.
        if (shouldFocus) {
            // Nothing is sent while no Push instance exists.
            Push.instance?.let { it.focusHostId(uid, true) }
        } else {
            Push.instance?.let { it.focusHostId(uid, false) }
        }
    }

    /**
     * The title is always the fixed tip string. Only the positive button gets listener, and it may
     * be null. The negative button is given no listener.
     */
    fun showDialog(
        ctx: Context,
        message: String,
        @StringRes confirmText: Int,
        @StringRes negativeText: Int,
        listener: DialogInterface.OnClickListener?
    ) {
        val dialog = TipDialogBuilder(ctx)
        dialog.setTitle(R.string.imi_const_tip_tip)
        dialog.message = message
        dialog.setPositiveButton(confirmText, listener)
        dialog.setNegativeButton(negativeText, null)
        dialog.create().show()
    }


    fun playBounceAnimation(view: View?) {
        // A null view starts nothing.
        view?.let {
            // All keyframe fractions are fractions of the 1000 ms duration, so each step lasts 100
            // ms. Scale dips to 0.9 by 100 ms and holds, reaches 1.1 by 300 ms and holds until 900
            // ms, then ends at 1.0. Rotation swings between -3 and 3 degrees from 100 to 900 ms
            // and returns to 0.
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(
                    View.SCALE_X,
                    Keyframe.ofFloat(0f, 1f),
                    Keyframe.ofFloat(0.1f, 0.9f),
                    Keyframe.ofFloat(0.2f, 0.9f),
                    Keyframe.ofFloat(0.3f, 1.1f),
                    Keyframe.ofFloat(0.4f, 1.1f),
                    Keyframe.ofFloat(0.5f, 1.1f),
                    Keyframe.ofFloat(0.6f, 1.1f),
                    Keyframe.ofFloat(0.7f, 1.1f),
                    Keyframe.ofFloat(0.8f, 1.1f),
                    Keyframe.ofFloat(0.9f, 1.1f),
                    Keyframe.ofFloat(1.0f, 1.0f)
                ),
                PropertyValuesHolder.ofKeyframe(
                    View.SCALE_Y,
                    Keyframe.ofFloat(0f, 1f),
                    Keyframe.ofFloat(0.1f, 0.9f),
                    Keyframe.ofFloat(0.2f, 0.9f),
                    Keyframe.ofFloat(0.3f, 1.1f),
                    Keyframe.ofFloat(0.4f, 1.1f),
                    Keyframe.ofFloat(0.5f, 1.1f),
                    Keyframe.ofFloat(0.6f, 1.1f),
                    Keyframe.ofFloat(0.7f, 1.1f),
                    Keyframe.ofFloat(0.8f, 1.1f),
                    Keyframe.ofFloat(0.9f, 1.1f),
                    Keyframe.ofFloat(1.0f, 1.0f)
                ),
                PropertyValuesHolder.ofKeyframe(
                    View.ROTATION,
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.1f, -3f),
                    Keyframe.ofFloat(0.2f, -3f),
                    Keyframe.ofFloat(0.3f, 3f),
                    Keyframe.ofFloat(0.4f, -3f),
                    Keyframe.ofFloat(0.5f, 3f),
                    Keyframe.ofFloat(0.6f, -3f),
                    Keyframe.ofFloat(0.7f, 3f),
                    Keyframe.ofFloat(0.8f, -3f),
                    Keyframe.ofFloat(0.9f, 3f),
                    Keyframe.ofFloat(1.0f, 0f)
                )
            ).setDuration(1000).start()
        }

    }

    fun decodeUnicodeEscapes(input: String): String {
        val pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))")
        val matcher = pattern.matcher(input)
        var ch: Char
        var decoded = input
        while (matcher.find()) {
            ch = Integer.parseInt(matcher.group(2), 16).toChar()
            decoded = decoded.replace(matcher.group(1), "" + ch)
        }
        return decoded
    }

    /**
     * Always writes the same cache file, so each call overwrites the last avatar. The file is
     * returned even if creating or writing it failed, because those IOExceptions are only printed.
     */
    fun saveAvatarToCache(act: IvpSettingActivity, mBitmap: Bitmap): File {
        val avatarFile = File(act.cacheDir, "avatar.png")
        try {
            // createNewFile returns false without throwing when the file already exists. The
            // stream below truncates the file either way.
            avatarFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val baos = ByteArrayOutputStream()
        // The bitmap is stored as JPEG bytes at quality 100.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bytes = baos.toByteArray()

        try {
            FileOutputStream(avatarFile).use { fos ->
                fos.write(bytes)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return avatarFile
    }

    fun unzipFile(zipFilePath: String, outputPath: String) {
        val archive = ZipFile(File(zipFilePath))
        // The charset must be set before the headers are read, so that entry names are decoded as
        // GBK.
        archive.setFileNameCharset("GBK")
        if (!archive.isValidZipFile) {
            throw ArchiveException("压缩文件不合法,可能被损坏.")
        }
        if (archive.isEncrypted) {
            // Encrypted entries are opened with an empty password
            archive.setPassword("".toCharArray())
        }
        // An empty output path is rejected before any entry is checked or written.
        if (!Zip4jUtil.isStringNotNullAndNotEmpty(outputPath)) {
            throw ArchiveException("output path is null or invalid")
        }
        val separator = InternalZipConstants.FILE_SEPARATOR
        // Adding a trailing separator lets entry names be appended directly. "/a/out" plus "x.txt"
        // gives "/a/out/x.txt".
        val destPath = if (!outputPath.endsWith(separator)) outputPath + separator else outputPath
        val outputCanonical = File(destPath).canonicalPath
        // Every entry is checked before extraction starts. One entry that escapes the folder
        // aborts the whole call with nothing written.
        for (fileHeader in archive.fileHeaders) {
            val entryName = (fileHeader as FileHeader).fileName
            val entryCanonical = File(destPath + entryName).canonicalPath
            // An entry may resolve to the folder itself or to a path under it. Appending
            // File.separator stops a sibling such as "/a/outside" from passing the prefix test for
            // "/a/out". An entry "../x" resolves to "/a/x" and throws.
            if (entryCanonical != outputCanonical &&
                !entryCanonical.startsWith(outputCanonical + File.separator)
            ) {
                throw ArchiveException("illegal file name that breaches the target directory: $entryName")
            }
        }
        // extractAll creates the output folder when missing and refuses one it cannot write to.
        archive.extractAll(outputPath)
    }

    fun Activity.createTencentInstance(): TencentClient {
        // The Tencent app id comes from UserSession, and the receiver Activity is passed in as the
        // context.
        val appId = UserSession.getAppId()
        // The authority is the package name plus ".fileProvider", e.g. com.example.app.fileProvider.
        val authority = "$packageName.fileProvider"
        return TencentClient.createInstance(appId, this, authority)
    }

    fun createWxApi(context: Context?): IWXAPI {
        val appId = UserSession.getWeChatAppId()
        // The third argument asks the WeChat SDK to check the app signature.
        val iwxapi = WXAPIFactory.createWXAPI(context, appId, true)
        // A registration error is logged and treated as false. Either way the API object is still
        // returned, so callers get an object even after the toast.
        val flag = try {
            iwxapi.registerApp(appId)
        } catch (e: Exception) {
            LogHolder.logger.logWarning()
            false
        }
        if (!flag) {
            ToastUtil.showToastText("您没有安装微信或微信版本过低")
        }
        return iwxapi
    }

    @JvmStatic
    fun unescapeUnicode(str: String): String {
        var i = 0
        val len = str.length
        val out = StringBuffer(len)

        while (i < len) {
            var aChar = str[i++]
            if (aChar == '\\') {
                aChar = str[i++]
                if (aChar == 'u') {
                    // Read the xxxx
                    var value = 0
                    // Each hex digit shifts the total left four bits and adds its value. For
                    // "00e9" the total goes 0, 0, 14, then 14×16+9 = 233.
                    for (j in 0..3) {
                        aChar = str[i++]
                        when (aChar) {
                            in '0'..'9' -> value = (value shl 4) + aChar.code - '0'.code
                            in 'a'..'f' -> value = (value shl 4) + 10 + aChar.code - 'a'.code
                            in 'A'..'F' -> value = (value shl 4) + 10 + aChar.code - 'A'.code
                            else -> throw IllegalArgumentException("Malformed   \\uxxxx   encoding.")
                        }
                    }
                    // The value 233 is appended as a single UTF-16 char.
                    out.append(value.toChar())
                } else {
                    if (aChar == 't') {
                        aChar = '\t'
                    } else if (aChar == 'r') {
                        aChar = '\r'
                    } else if (aChar == 'n') {
                        aChar = '\n'
                    } else if (aChar == 'f') {
                        // \f maps to the form feed character U+000C.
                        aChar = '\u000c'
                    }
                    out.append(aChar)
                }
            } else {
                out.append(aChar)
            }
        }
        return out.toString()
    }

    /**
     * Recursively deletes a file or directory.
     *
     * @param file The file or directory to delete
     */
    fun deleteRecursively(file: File?) {
        // A null or missing path is ignored.
        if (file == null || !file.exists()) return

        if (file.isFile) {
            file.delete()
        } else {
            // Children are removed first because File.delete fails on a folder that is not empty.
            // If listFiles returns null, the folder's own delete is still attempted.
            val children = file.listFiles()
            children?.forEach { child: File? ->
                deleteRecursively(child)
            }
            file.delete()
        }
    }

    /**
     * Deletes all files within the specified directory and its subdirectories.
     *
     * @param directoryPath The path to the directory to delete files from
     */
    fun deleteFilesInDirectory(directoryPath: String) {
        // Only files are deleted. The given folder and every subfolder remain, empty. A missing
        // path or a plain file does nothing, and exceptions are only printed.
        try {
            val directory = File(directoryPath)
            if (directory.exists() && directory.isDirectory) {
                val files = directory.listFiles()
                files?.forEach { file ->
                    if (file.isDirectory) {
                        deleteFilesInDirectory(file.absolutePath)
                    } else {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any failure, such as a malformed URL or an enqueue error, is printed and swallowed, so the
     * caller gets no signal.
     */
    fun downloadApk(context: BaseActivity, url: String) {
        try {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request =
                DownloadManager.Request(Uri.parse(url)).apply {
                    setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_MOBILE or
                            DownloadManager.Request.NETWORK_WIFI
                    )
                    setVisibleInDownloadsUi(true)
                }
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            request.setTitle(fileName)
            val dir = getApkDir(context)

            // 指定下载路径和下载文件名
            request.setDestinationUri(Uri.fromFile(File(dir.absolutePath, fileName)))
            // 将下载任务加入到下载队列，返回下载编号
            val downloadId = manager.enqueue(request)
            // 把当前下载的ID保存起来
            context.getSharedPreferences("downLoadList", Context.MODE_PRIVATE)
                .edit()
                .putString(
                    downloadId.toString(), fileName
                )
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("LocalVariableName")
    fun formatMessageTime(time: Long): String {
        // The dates are compared as formatted strings in the default locale and time zone.
        val date = Date(time)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val messageDate = dateFormat.format(date)//消息日期
        val nowDate = dateFormat.format(Calendar.getInstance().time)
        val messageYear =
            SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
        val nowYear =
            Calendar.getInstance().get(Calendar.YEAR).toString()
        val isSameYear = messageYear == nowYear
        // The checks run in order: a message from today shows only the time, for example "09:05",
        // one from earlier this year adds "MM-dd", and any other adds the year. A future time
        // within this year also takes the "MM-dd HH:mm" form.
        return when {
            nowDate == messageDate -> {//同一天
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            }

            isSameYear -> {//同一年
                SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
            }

            else -> {
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
            }
        }
    }

    /**
     * Returns null when the asset cannot be opened. decodeStream can also return null for data it
     * cannot decode, and the stream is closed by use in either case.
     */
    fun Context.loadBitmapFromAssets(path: String): Bitmap? {
        val inputStream: InputStream
        try {
            inputStream = assets.open(path)
        } catch (e: Exception) {
            e.toString()
            LogHolder.logger.logDebug()
            return null
        }
        return inputStream.use { BitmapFactory.decodeStream(it) }
    }

    /**
     * Behaves like loadBitmapFromAssets, but builds a Drawable with no source name.
     */
    fun Context.loadDrawableFromAssets(path: String): Drawable? {
        val inputStream: InputStream
        try {
            inputStream = assets.open(path)
        } catch (e: Exception) {
            e.toString()
            LogHolder.logger.logDebug()
            return null
        }
        return inputStream.use { Drawable.createFromStream(it, null) }
    }

    fun getGiftIconRes(id: Int): Int {
        // An unknown id gives 0, which Android never uses as a resource id, so callers must treat
        // 0 as meaning no icon.
        return when (id) {
            1503 -> R.drawable.ivp_common_gift_1503
            1512 -> R.drawable.ivp_common_gift_1512
            1628 -> R.drawable.ivp_common_gift_1628
            1808 -> R.drawable.ivp_common_gift_1808
            2424 -> R.drawable.ivp_common_gift_2424
            2336 -> R.drawable.ivp_common_gift_2336
            2337 -> R.drawable.ivp_common_gift_2337
            else -> 0
        }
    }

    /**
     * Types 0, 1 and 2 build text as a prefix string, then the number h, then a suffix chosen by h
     * and by whether a second value is given. The colour spans use fixed character offsets, so
     * they are correct only while each prefix keeps its current length: 9 characters for hour and
     * 8 for day, week and month. A string shorter than an end offset makes setSpan throw. Any
     * other type returns null.
     */
    fun buildHonorText(context: Context, type: Int, values: IntArray?): SpannableStringBuilder? {
        // A null or empty array gives null for every type.
        if (values == null || values.isEmpty()) return null

        val span = ForegroundColorSpan(
            ColorResolver.getColor(ResourceR.color.yellow, context)
        )
        var honorContent = ""
        when (type) {
            0 -> {
                val h: Int
                val honorValue: Int
                // With a second value, suffix _3 is formatted with it whatever h is. With one
                // value, h < 4 uses _1, 4 to 20 uses _2, and above 20 uses _4 alone with no
                // number, which leaves honorContent empty only for a negative h that skips all
                // three branches.
                if (values.size > 1) {

                    h = values[0]
                    honorValue = values[1]
                    honorContent = context.getString(R.string.imi_chatroom_honor_hour_0) + h +
                        context.getString(R.string.imi_chatroom_honor_hour_3, honorValue)
                } else {

                    h = values[0]
                    if ((h < 4)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_hour_0) + h +
                            context.getString(R.string.imi_chatroom_honor_hour_1)
                    } else if ((4 <= h) && (h < 21)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_hour_0) + h +
                            context.getString(R.string.imi_chatroom_honor_hour_2)
                    } else if (h > 20) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_hour_4)
                    }
                    honorValue = 0
                }
                val result = SpannableStringBuilder(honorContent)

                // Yellow covers h's digits: one character for h < 10 and two for 10 to 20. No
                // branch matches h > 20, so that text has no colour. With a single value h = 5,
                // the yellow range 9..10 covers the "5".
                if (h < 10) {
                    //一位数
                    result.setSpan(span, 9, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (h == 10) {
                    //十
                    result.setSpan(span, 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (11 <= h && h < 21) {
                    //11-20
                    result.setSpan(span, 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The value is only coloured for h from 11 to 20, when given. It starts at 17, so six
                    // characters of imi_chatroom_honor_hour_3 must sit between the two digits of h
                    // and the value. For a value of 250 the red range is 17..20.
                    if (values.size > 1) result.setSpan(
                        ForegroundColorSpan(
                            ColorResolver.getColor(R.color.imi_half_red, context)
                        ),
                        17,
                        17 + honorValue.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                return result
            }

            1 -> {
                val h: Int
                val honorValue: Int
                // Follows the same suffix rule as type 0, but with the day strings and an
                // 8-character prefix. With values 12 and 250, yellow covers 8..10 and red covers
                // 16..19.
                if (values.size > 1) {
                    h = values[0]
                    honorValue = values[1]
                    honorContent = context.getString(R.string.imi_chatroom_honor_day_0) + h +
                        context.getString(R.string.imi_chatroom_honor_day_3, honorValue)
                } else {
                    h = values[0]
                    if ((h < 4)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_day_0) + h +
                            context.getString(R.string.imi_chatroom_honor_day_1)
                    } else if ((4 <= h) && (h < 21)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_day_0) + h +
                            context.getString(R.string.imi_chatroom_honor_day_2)
                    } else if (h > 20) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_day_4)
                    }
                    honorValue = 0
                }

                val result = SpannableStringBuilder(honorContent)

                // The offsets are one less than for type 0 because the day prefix is one character
                // shorter. The red value starts at 16 for the same reason.
                if (h < 10) {
                    //一位数
                    result.setSpan(span, 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (h == 10) {
                    //十
                    result.setSpan(span, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (11 <= h && h < 21) {
                    //11-20
                    result.setSpan(span, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    if (values.size > 1) result.setSpan(
                        ForegroundColorSpan(
                            ColorResolver.getColor(R.color.imi_half_red, context)
                        ),
                        16,
                        16 + honorValue.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                return result
            }

            2 -> {
                val h: Int
                val honorValue: Int
                // The week strings follow the same rules and offsets as the day strings.
                if (values.size > 1) {
                    h = values[0]
                    honorValue = values[1]
                    honorContent = context.getString(R.string.imi_chatroom_honor_week_0) + h +
                        context.getString(R.string.imi_chatroom_honor_week_3, honorValue)
                } else {
                    h = values[0]
                    if ((h < 4)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_week_0) + h +
                            context.getString(R.string.imi_chatroom_honor_week_1)
                    } else if ((4 <= h) && (h < 21)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_week_0) + h +
                            context.getString(R.string.imi_chatroom_honor_week_2)
                    } else if (h > 20) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_week_4)
                    }
                    honorValue = 0
                }
                val result = SpannableStringBuilder(honorContent)

                if (h < 10) {
                    //一位数
                    result.setSpan(span, 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (h == 10) {
                    //十
                    result.setSpan(span, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (11 <= h && h < 21) {
                    //11-20
                    result.setSpan(span, 8, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    if (values.size > 1) result.setSpan(
                        ForegroundColorSpan(
                            ColorResolver.getColor(R.color.imi_half_red, context)
                        ),
                        16,
                        16 + honorValue.toString().length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                return result
            }

            3 -> {
                val h: Int
                // With a second value, the month text always uses suffix _2 and never colours the
                // value. The second element is otherwise ignored.
                if (values.size > 1) {

                    h = values[0]
                    honorContent = context.getString(R.string.imi_chatroom_honor_month_0) + h +
                        context.getString(R.string.imi_chatroom_honor_month_2)
                } else {
                    h = values[0]
                    if ((h < 4)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_month_0) + h +
                            context.getString(R.string.imi_chatroom_honor_month_1)
                    } else if ((4 <= h) && (h < 21)) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_month_0) + h +
                            context.getString(R.string.imi_chatroom_honor_month_2)
                    } else if (h > 20) {
                        honorContent = context.getString(R.string.imi_chatroom_honor_month_4)
                    }
                }
                val result = SpannableStringBuilder(honorContent)
                // Any h below 21 gets yellow over all of its digits, so h = 7 colours 8..9 and h =
                // 15 colours 8..10.
                if (h < 21) {
                    result.setSpan(span, 8, 8 + h.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                return result
            }
        }
        return null
    }

    fun getHostLevelIconRes(level: Int): Int {
        // Level n maps to icon n+1 for 0 to 48. All other levels, negatives included, fall back to
        // icon 49, the same as level 48.
        return when (level) {
            0 -> R.drawable.ivp_common_hostlevel_01
            1 -> R.drawable.ivp_common_hostlevel_02
            2 -> R.drawable.ivp_common_hostlevel_03
            3 -> R.drawable.ivp_common_hostlevel_04
            4 -> R.drawable.ivp_common_hostlevel_05
            5 -> R.drawable.ivp_common_hostlevel_06
            6 -> R.drawable.ivp_common_hostlevel_07
            7 -> R.drawable.ivp_common_hostlevel_08
            8 -> R.drawable.ivp_common_hostlevel_09
            9 -> R.drawable.ivp_common_hostlevel_10
            10 -> R.drawable.ivp_common_hostlevel_11
            11 -> R.drawable.ivp_common_hostlevel_12
            12 -> R.drawable.ivp_common_hostlevel_13
            13 -> R.drawable.ivp_common_hostlevel_14
            14 -> R.drawable.ivp_common_hostlevel_15
            15 -> R.drawable.ivp_common_hostlevel_16
            16 -> R.drawable.ivp_common_hostlevel_17
            17 -> R.drawable.ivp_common_hostlevel_18
            18 -> R.drawable.ivp_common_hostlevel_19
            19 -> R.drawable.ivp_common_hostlevel_20
            20 -> R.drawable.ivp_common_hostlevel_21
            21 -> R.drawable.ivp_common_hostlevel_22
            22 -> R.drawable.ivp_common_hostlevel_23
            23 -> R.drawable.ivp_common_hostlevel_24
            24 -> R.drawable.ivp_common_hostlevel_25
            25 -> R.drawable.ivp_common_hostlevel_26
            26 -> R.drawable.ivp_common_hostlevel_27
            27 -> R.drawable.ivp_common_hostlevel_28
            28 -> R.drawable.ivp_common_hostlevel_29
            29 -> R.drawable.ivp_common_hostlevel_30
            30 -> R.drawable.ivp_common_hostlevel_31
            31 -> R.drawable.ivp_common_hostlevel_32
            32 -> R.drawable.ivp_common_hostlevel_33
            33 -> R.drawable.ivp_common_hostlevel_34
            34 -> R.drawable.ivp_common_hostlevel_35
            35 -> R.drawable.ivp_common_hostlevel_36
            36 -> R.drawable.ivp_common_hostlevel_37
            37 -> R.drawable.ivp_common_hostlevel_38
            38 -> R.drawable.ivp_common_hostlevel_39
            39 -> R.drawable.ivp_common_hostlevel_40
            40 -> R.drawable.ivp_common_hostlevel_41
            41 -> R.drawable.ivp_common_hostlevel_42
            42 -> R.drawable.ivp_common_hostlevel_43
            43 -> R.drawable.ivp_common_hostlevel_44
            44 -> R.drawable.ivp_common_hostlevel_45
            45 -> R.drawable.ivp_common_hostlevel_46
            46 -> R.drawable.ivp_common_hostlevel_47
            47 -> R.drawable.ivp_common_hostlevel_48
            48 -> R.drawable.ivp_common_hostlevel_49
            else -> R.drawable.ivp_common_hostlevel_49
        }
    }

    /**
     * Returns null when the file is missing, when reading fails, or when the stored object is not
     * a List, since the ClassCastException is caught too. The file is looked up by name in
     * filesDir, the same folder that openFileInput reads.
     */
    fun loadSerializedList(context: Context, fileName: String): List<*>? {
        var inputStream: FileInputStream? = null
        var objectInStream: ObjectInputStream? = null
        try {
            val file = File(context.filesDir.absolutePath, fileName)
            if (!file.exists()) {
                ("file " + file.absolutePath + " not exists")
                return null
            }
            inputStream = context.openFileInput(fileName)
            objectInStream = ObjectInputStream(inputStream)
            // The list's elements are not checked. Callers cast them themselves.
            val list = objectInStream.readObject() as List<*>?
            try {
                inputStream.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            try {
                objectInStream.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // The finally block closes the streams again even after the success path already
                // closed them. Errors on close are only printed.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                objectInStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    val deviceModel: String
        get() {
            // The format is manufacturer, brand and model joined by "-", for example
            // "MAKER-brand-MODEL".
            if (TextUtils.isEmpty(cachedDeviceModel)) {
                cachedDeviceModel = Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL
            }
            return cachedDeviceModel!!
        }

    fun getAppVersionName(cxt: Context): String {
        val pm = cxt.packageManager
        var name: String?
        try {
            // Flag 0 asks for no extra package details. Only versionName is read.
            name = pm.getPackageInfo(cxt.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }

        // A null versionName becomes "", so the function never returns null.
        name = if (name === null) "" else name
        return name
    }

    @JvmStatic
    fun getRichLevelIconRes(richLevel: Int): Int {
        // Levels 0 to 34 map to icons 01 to 35. Every other value, including 35 and negatives,
        // maps to icon 36, so the top icon is reached only through the fallback.
        return when (richLevel) {
            0 -> R.drawable.ivp_common_richlevel_01
            1 -> R.drawable.ivp_common_richlevel_02
            2 -> R.drawable.ivp_common_richlevel_03
            3 -> R.drawable.ivp_common_richlevel_04
            4 -> R.drawable.ivp_common_richlevel_05
            5 -> R.drawable.ivp_common_richlevel_06
            6 -> R.drawable.ivp_common_richlevel_07
            7 -> R.drawable.ivp_common_richlevel_08
            8 -> R.drawable.ivp_common_richlevel_09
            9 -> R.drawable.ivp_common_richlevel_10
            10 -> R.drawable.ivp_common_richlevel_11
            11 -> R.drawable.ivp_common_richlevel_12
            12 -> R.drawable.ivp_common_richlevel_13
            13 -> R.drawable.ivp_common_richlevel_14
            14 -> R.drawable.ivp_common_richlevel_15
            15 -> R.drawable.ivp_common_richlevel_16
            16 -> R.drawable.ivp_common_richlevel_17
            17 -> R.drawable.ivp_common_richlevel_18
            18 -> R.drawable.ivp_common_richlevel_19
            19 -> R.drawable.ivp_common_richlevel_20
            20 -> R.drawable.ivp_common_richlevel_21
            21 -> R.drawable.ivp_common_richlevel_22
            22 -> R.drawable.ivp_common_richlevel_23
            23 -> R.drawable.ivp_common_richlevel_24
            24 -> R.drawable.ivp_common_richlevel_25
            25 -> R.drawable.ivp_common_richlevel_26
            26 -> R.drawable.ivp_common_richlevel_27
            27 -> R.drawable.ivp_common_richlevel_28
            28 -> R.drawable.ivp_common_richlevel_29
            29 -> R.drawable.ivp_common_richlevel_30
            30 -> R.drawable.ivp_common_richlevel_31
            31 -> R.drawable.ivp_common_richlevel_32
            32 -> R.drawable.ivp_common_richlevel_33
            33 -> R.drawable.ivp_common_richlevel_34
            34 -> R.drawable.ivp_common_richlevel_35
            else -> R.drawable.ivp_common_richlevel_36
        }
    }

    fun getRankTitle(rank: Int): String {
        val rankStrings = rankTitles
        // Check if rank is within array bounds
        return if (rank in 0..34) rankStrings[rank] else rankStrings[34]
    }

    @JvmStatic
    val imei: String?
        get() {
            // Reads the plain value from the "config" preferences and caches its encoded
            // form. While the stored value is empty, every access reads the preferences again. The
            // getter returns the encrypted form, never the plain one.
            if (TextUtils.isEmpty(cachedImei)) {
                cachedImei =
                    ToastUtil
                        .application()
                        .getSharedPreferences("config", Context.MODE_PRIVATE)
                        .getString("imei", "")
                // A missing "imei" is encoded as an empty string, so the getter returns encode("")
                // rather than null in that case.
                cachedEncryptedImei = UserSession.encode(
                    cachedImei ?: ""
                )
            }
            return cachedEncryptedImei
        }

    @JvmStatic
    fun getDivideInfo(): Int {
        // Returns DivideType.UNKNOWN.value until "divideInfo" has been written to the "parenting"
        // preferences.
        return (
            PrefsHelper.getInstance("parenting").prefs.getInt(
                "divideInfo",
                DivideType.UNKNOWN.value
            )
            )
    }

    @Suppress("MagicNumber")
    fun truncateName(name: String?): String {
        if (name == null) return ""
        var truncatedName = name
        // Keeps names up to 6 characters as they are. "abcdefgh" becomes "abcdef..". The count is
        // in UTF-16 chars.
        if (name.length > 6) {
            truncatedName = name.substring(0, 6)
            truncatedName += ".."
        }
        return truncatedName
    }

    fun getTotalMemory(context: Context): Long {
        // MemoryInfo.totalMem is reported in bytes.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        return mi.totalMem
    }

    @JvmStatic
    val channel: String?
        get() {
            // Runs when nothing is cached, including after an earlier empty result. ChannelReader
            // is tried first, and the manifest meta-data only if it finds nothing.
            if (TextUtils.isEmpty(cachedChannel)) {
                val appContext = ToastUtil.application()
                cachedChannel = ChannelReader.readChannel(appContext)
                if (TextUtils.isEmpty(cachedChannel)) {
                    try {
                        val info =
                            appContext.packageManager
                                .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                        if (info != null && info.metaData != null) {
                            // UMENG_CHANNEL is used only when IVP_FROM_TYPE is also present, and
                            // it is read as an int, then turned into a string.
                            if (info.metaData.containsKey("IVP_FROM_TYPE")) {
                                if (info.metaData.containsKey("UMENG_CHANNEL")) {
                                    cachedChannel =
                                        info.metaData.getInt("UMENG_CHANNEL").toString()
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // A missing package is logged at debug level, and the result stays as
                        // ChannelReader left it.
                        e.toString()
                        LogHolder.logger.logDebug()
                    }
                }
            }

            return cachedChannel
        }

    @JvmStatic
    fun getVipIconRes(level: Int): Int {
        // -1 gives the vip0 icon, 0 gives 0 (no icon) and 1 to 11 give their own icons. Anything
        // else, including 12 and up and -2 and below, gives vip11.
        return when (level) {
            -1 -> R.drawable.ivp_common_vip0
            0 -> 0
            1 -> R.drawable.ivp_common_vip1
            2 -> R.drawable.ivp_common_vip2
            3 -> R.drawable.ivp_common_vip3
            4 -> R.drawable.ivp_common_vip4
            5 -> R.drawable.ivp_common_vip5
            6 -> R.drawable.ivp_common_vip6
            7 -> R.drawable.ivp_common_vip7
            8 -> R.drawable.ivp_common_vip8
            9 -> R.drawable.ivp_common_vip9
            10 -> R.drawable.ivp_common_vip10
            11 -> R.drawable.ivp_common_vip11
            else -> R.drawable.ivp_common_vip11
        }
    }

    fun hideSoftKeyboard(view: View) {
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token must be that of the window now holding input focus. A view that is not
        // attached to a window passes a null token.
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isReviewVersion(): Boolean {
        // Five fixed app codes always give true. Any other code gives true only when the channel
        // is exactly "7773", and reading channel may trigger its first load.
        return when (appCode) {
            1149, 1145, 1151, 1136, 1170 -> true
            else -> "7773" == channel
        }
    }
}
