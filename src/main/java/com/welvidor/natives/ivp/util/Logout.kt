/*
 * Extension that clears live settings, unregisters push and its id, and logs out of Rong IM. After
 * that, it opens login only when the protocol app id equals 1145 or isForced is true.
 */
package com.welvidor.natives.ivp.util

import android.content.Context
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import com.welvidor.natives.ivp.push.Push
import com.welvidor.natives.ivp.push.PushIdManager
import com.welvidor.rongim.connect.RongIMConnectManager

fun Context.logout(isForced: Boolean = false) {
    CommonData.resetLiveSettings()
    Push.getInstance().unInit(this)
    PushIdManager.clearPushId()
    RongIMConnectManager.logout()
    if (ProtocolUtils.appId == 1145 || isForced) {
        NavUtil.openLogin()
    }
}
