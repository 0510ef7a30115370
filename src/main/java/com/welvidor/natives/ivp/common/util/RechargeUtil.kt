/*
 * Opens the recharge screen and web pages through ARouter routes, passing the room id, a type code
 * and an optional URL extra. Most entry points return without navigating when
 * ButtonUtil.isFastClick reports a rapid repeat. openRechargeIfNeeded dispatches on user state: a
 * logged-out user goes to login, a user who has already recharged gets the plain room recharge,
 * and anyone else gets the typed recharge. openRechargeForTarget builds a room id and enters
 * through that dispatcher.
 */
package com.welvidor.natives.ivp.common.util

import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.chatroom.gift.data.WeekCardWebViewBundle
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.user.UserDao

object RechargeUtil {

    @JvmStatic
    fun openRecharge() {
        if (ButtonUtil.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/sdk/activity/recharge")
            .navigation()
    }

    @JvmStatic
    fun openLotteryWebView(roomId: String?, type: Int) {
        if (ButtonUtil.isFastClick()) {
            return
        }
        // Differs from openWebView only by the "&isLottery=1" extra.
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("actUrl", UrlHelper.bestFirstUrl())
            .withString("roomId", roomId)
            .withInt("type", type)
            .withString("extra", "&isLottery=1")
            .navigation()
    }

    @JvmStatic
    fun openWebView(roomId: String?, type: Int = 21) {
        if (ButtonUtil.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("actUrl", UrlHelper.bestFirstUrl())
            .withString("roomId", roomId)
            .withInt("type", type)
            .navigation()
    }

    @JvmStatic
    fun openRechargeIfNeeded(roomId: String?, type: Int) {
        val myUid = UserDao.getUidOrNegative()
        // A uid of zero or below is treated as not logged in.
        if (myUid <= 0) {
            NavUtil.openLogin()
            return
        }

        // Only users who have not recharged get the type value forwarded to the recharge screen.
        if (UserDao.hasRecharged()) {
            openRechargeForRoom(roomId)
        } else {
            recharge(roomId, type)
        }
    }

    fun recharge(roomId: String?, type: Int) {
        openRechargeWithType(roomId, type)
    }

    fun openRechargeForRoom(roomId: String?) {
        if (ButtonUtil.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/sdk/activity/recharge")
            .withString("roomId", roomId)
            .navigation()
    }

    fun openRechargeWithType(roomId: String?, type: Int = 21) {
        if (ButtonUtil.isFastClick()) {
            return
        }
        ARouter.getInstance().build("/sdk/activity/recharge")
            .withString("roomId", roomId)
            .withInt("type", type)
            .navigation()
    }

    fun openWeekCardWebView(bundle: WeekCardWebViewBundle) {
        // Unlike the other openers, this one has no fast-click check.
        ARouter.getInstance().build("/sdk/activity/x5webview")
            .withString("roomId", bundle.roomId)
            .withString("actUrl", UrlHelper.newUserWeekCardUrl())
            .withString("extra", bundle.urlExtra)
            .navigation()
    }

    fun openRechargeForTarget(targetId: String) {
        // Example: token "abc" and target "42" give room id "abc-42", sent with type 71.
        val roomId = UserDao.getImToken2() + "-" + targetId
        openRechargeIfNeeded(roomId, 71)
    }
}
