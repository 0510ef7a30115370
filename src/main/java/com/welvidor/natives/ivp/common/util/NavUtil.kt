/*
 * Navigation helpers for the app's screens. Most methods build an ARouter route with named extras
 * and call navigation(); openRoomWebPage, openWebView and openX5WebView instead start an explicit
 * Intent for one of two web-view activities. enterRoom is the only method that can return without
 * navigating: it checks the stored user, may redirect to openLogin, calls dismissWindow, and picks
 * the room route from CommonData.livePlayer. The extra keys are plain strings, so the receiving
 * screens must read them under the same names.
 */
package com.welvidor.natives.ivp.common.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.model.AchievementMessageContent
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.Utils
import com.welvidor.natives.ivp.chatroom.LivePlayer
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.chatroom.dismissWindow
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao

object NavUtil {

    /**
     * JvmOverloads generates Java overloads that drop trailing defaulted parameters, so Java
     * callers can pass only roomId. The checks run in a fixed order: empty id, blocked user,
     * login, then type 9. Only after all of them pass is any window dismissed.
     */
    @JvmStatic
    @JvmOverloads
    fun enterRoom(
        roomId: String?,
        type: Int = 0,
        isLive: Boolean = false,
        playUrl: String? = "",
        mixUrl: String? = "",
        isLandscape: Boolean = true,
        lastRoomId: String? = null,
        lastHostAvatar: String? = null
    ) {
        // A null or empty id returns silently, with no toast and no login prompt.
        if (roomId.isNullOrEmpty()) {
            return
        }
        val user = UserDao.getUser()
        // This test comes before the uid check, so a logged-in user whose isAuthenticated is 1
        // gets a toast and is never sent to login.
        if (user.uid > 0 && user.isAuthenticated == 1) {
            ToastUtil.showShortResource(R.string.imi_hall_not_allowed_to_enter)
            return
        }
        // A uid of zero or below counts as logged out: the login screen opens instead of the room.
        if (user.uid <= 0) {
            openLogin()
            return
        }
        // Type 9 returns only after the user checks have passed, so such a call can still toast or
        // open login but never reaches dismissWindow.
        if (type == 9) {
            return
        }
        // dismissWindow runs before the room route is built, so it happens on every path that goes
        // on to navigate.
        dismissWindow()
        val sdk =
            if (CommonData.livePlayer == LivePlayer.Zego) "/sdk/activity/room_zego" else "/sdk/activity/room_ijk"
        // A room with a mix URL is in PK.
        val info = RoomLiveInfo(
            isLive,
            !mixUrl.isNullOrEmpty(),
            playUrl ?: "",
            mixUrl ?: "",
            isLandscape
        )
        // Null playUrl or mixUrl were turned into "" for the parcel, so the PK flag is true only
        // for a non-empty mixUrl. For example, mixUrl null gives false. lastRoomId and
        // lastHostAvatar pass through as null when not given.
        ARouter
            .getInstance()
            .build(sdk)
            .withString("roomId", roomId)
            .withParcelable("live_info", info)
            .withString("last_room_id", lastRoomId)
            .withString("last_host_avatar", lastHostAvatar)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    /**
     * Opens the room's web page in X5WebViewActivity with refresh_webview set to false. The
     * "extra" key is added only when extra is non-null, so the receiver sees it as absent rather
     * than null.
     */
    fun openRoomWebPage(context: Context, roomId: String?, extra: String?) {
        val intent = Intent(context, X5WebViewActivity::class.java)
        intent.putExtra("actUrl", UrlHelper.getRoomWebUrl())
        intent.putExtra("roomId", roomId)
        intent.putExtra("refresh_webview", false)
        if (extra != null) {
            intent.putExtra("extra", extra)
        }
        context.startActivity(intent)
    }

    /**
     * Unlike openX5WebView, this always sends add_params false. A null title is still written,
     * under the web_title key.
     */
    @JvmStatic
    fun openWebView(
        context: Context,
        url: String?,
        title: String? = null,
        startSplash: Boolean = false
    ) {
        val intent = Intent(context, IvpWebViewActivity::class.java)
        intent.putExtra("actUrl", url)
        intent.putExtra("web_title", title)
        intent.putExtra("add_params", false)
        intent.putExtra("start_splash", startSplash)
        context.startActivity(intent)
    }

    /**
     * webCache and addParams both default to true, so a call with only context and url asks for
     * caching and added parameters.
     */
    fun openX5WebView(
        context: Context,
        url: String?,
        webCache: Boolean = true,
        addParams: Boolean = true
    ) {
        val intent = Intent(context, X5WebViewActivity::class.java)
        intent.putExtra("actUrl", url)
        intent.putExtra("web_cache", webCache)
        intent.putExtra("add_params", addParams)
        context.startActivity(intent)
    }

    /**
     * isFromLogin is sent as true on every call; only isFromWelcome varies.
     */
    @JvmStatic
    fun openBindMobile(isFromWelcome: Boolean = false) {
        ARouter.getInstance().build("/app/activity/bind_mobile")
            .withBoolean("isFromLogin", true)
            .withBoolean("isFromWelcome", isFromWelcome)
            .navigation()
    }

    /**
     * H5页面宿主
     *
     * @param tab 要进入的tab
     */
    @JvmStatic
    fun openWebPageForTab(tab: Int) {
        // The tab is appended by plain string concatenation. For example, tab 2 gives the tab page
        // URL followed by "?tab=2".
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("actUrl", UrlHelper.getTabPageUrl() + "?tab=" + tab)
            .navigation()
    }

    @JvmStatic
    fun openLogin() {
        // Utils.isDisabled() switches to the alternate login route. openLoginWithAccount ignores
        // this flag.
        val nav = if (Utils.isDisabled()) "/login/activity/login_qq" else "/login/activity/login"
        ARouter.getInstance().build(nav).navigation()
    }

    @JvmStatic
    fun openLoveMember(roomId: String?, nickname: String?) {
        ARouter.getInstance().build("/sdk/activity/love_member")
            .withString("roomId", roomId)
            .withString("nickname", nickname)
            .navigation()
    }

    @JvmStatic
    fun openLoveRanking(roomId: String?) {
        ARouter.getInstance().build("/sdk/activity/love_ranking").withString("roomId", roomId).navigation()
    }

    @JvmStatic
    fun openMain() {
        ARouter.getInstance().build("/app/activity/main").navigation()
    }

    @JvmStatic
    fun openProfile(userId: Int, fromConversation: Boolean = false, fromRoom: Boolean = false) {
        ARouter.getInstance().build("/app/activity/profile")
            .withInt("userId", userId)
            .withBoolean("from_conversation", fromConversation)
            .withBoolean("from_room", fromRoom)
            .navigation()
    }

    /**
     * Sends a newly built empty IMUser under "parcelable", so the skill screen always receives a
     * non-null user object.
     */
    fun openSkill(roomId: String?) {
        ARouter.getInstance().build("/app/activity/skill")
            .withString("roomId", roomId)
            .withParcelable("parcelable", IMUser())
            .navigation()
    }

    fun openSplash() {
        ARouter.getInstance().build("/app/activity/splash").navigation()
    }

    fun openTeenagerMode(teenagerLock: Boolean, teenagerMode: Boolean) {
        ARouter
            .getInstance()
            .build("/app/activity/teenager_mode")
            .withBoolean("teenager_lock", teenagerLock)
            .withBoolean("teenager_mode", teenagerMode)
            .navigation()
    }

    @JvmStatic
    fun openTeenagerPassword(teenagerMode: Boolean, checkAuth: Boolean = false) {
        ARouter.getInstance().build("/app/activity/teenager_pwd")
            .withBoolean("teenager_mode", teenagerMode)
            .withBoolean("check_auth", checkAuth)
            .navigation()
    }

    fun openConversation(targetUser: IMUser) {
        ARouter.getInstance().build("/rong/activity/conversation").withParcelable("target_user", targetUser).navigation()
    }

    fun openWebPage() {
        ARouter.getInstance().build("/sdk/activity/x5webview").withString("actUrl", UrlHelper.getWebPageUrl()).navigation()
    }

    /**
     * For a fragment route, navigation() returns the fragment instance and does not show it; the
     * caller must show the returned dialog. If the route yields nothing or a non-DialogFragment,
     * the cast throws.
     */
    fun openAchievementDialog(info: AchievementMessageContent): DialogFragment {
        return ARouter.getInstance()
            .build("/app/fragment/achievement")
            .withParcelable("achieve_info", info)
            .navigation() as DialogFragment
    }

    /**
     * Uses the standard login route with nav_account set to true.
     */
    fun openLoginWithAccount() {
        ARouter.getInstance().build("/login/activity/login").withBoolean("nav_account", true).navigation()
    }

    fun openMall() {
        ARouter.getInstance().build("/app/activity/mall").navigation()
    }

    fun openServiceWebPage() {
        ARouter.getInstance().build("/sdk/activity/x5webview").withString("actUrl", UrlHelper.QQ_SERVICE_URL)
            .navigation()
    }

    /**
     * The reply comment is optional; with the defaults, the detail screen gets show_keyboard false
     * and a null reply_comment.
     */
    fun openPostDetail(postId: Int, showKeyboard: Boolean = false, comment: ReplyComment? = null) {
        ARouter
            .getInstance()
            .build("/app/activity/post_detail")
            .withInt("post_id", postId)
            .withBoolean("show_keyboard", showKeyboard)
            .withParcelable("reply_comment", comment)
            .navigation()
    }

    fun openPublishPost(media: LocalMedia? = null) {
        ARouter.getInstance().build("/app/activity/publish_post").withParcelable("local_media", media).navigation()
    }

    fun openHostRanking() {
        ARouter.getInstance().build("/app/activity/rank_for_host").navigation()
    }
}
