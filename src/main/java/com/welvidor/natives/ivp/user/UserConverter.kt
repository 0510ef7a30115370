/*
 * Maps login data into the locally stored User entity, and blanks that entity on logout.
 * resetLoginUser edits the stored record with id 1 in place, writes it back, and publishes it as
 * CommonData.currentUser. convertToUser builds a new, unsaved User from a NetworkLogin, turning
 * null fields into zero or empty values.
 */
package com.welvidor.natives.ivp.user

import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ObjectBox
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.ivp.core.util.longOrZero
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.DateUtil
import io.objectbox.Box

object UserConverter {

    @JvmStatic
    fun resetLoginUser() {
        val userBox: Box<User> = ObjectBox.boxStore.boxFor(User::class.java)
        // When no record with id 1 exists, nothing is reset, saved or published.
        val oldUser = userBox.get(1L) ?: return
        oldUser.apply {
            avatarUrl = ""
            goodnum = 0
            hasRecharged = 0
            imToken = ""
            is2WeekUser = 0
            is3DayUser = 0
            isAuthenticated = 0
            level = 0
            mobileNo = ""
            nickName = ""
            richLevel = 0
            sessionId = ""
            token = ""
            // Cleared uid is 0, the same as convertToUser gives a missing uid.
            uid = 0
            userSecretKey = ""
            virtualCurrency = 0
            conchAmount = 0
            vip = 0
            rongIMToken = ""
            regDays = 0
            avatarId = 0
        }
        // The cleared object is saved first and then set as current, so the stored user and the
        // in-memory user hold the same blank values.
        userBox.put(oldUser)
        CommonData.currentUser = oldUser
    }

    fun convertToUser(info: NetworkLogin): User {
        return User().apply {
            avatarUrl = info.avatarUrl.orEmpty()
            goodnum = info.goodnum.intOrZero()
            hasRecharged = info.hasRecharged.intOrZero()
            // imToken is blank here whatever the login response contains.
            imToken = ""
            is2WeekUser = info.is2WeekUser.intOrZero()
            is3DayUser = info.is3DayUser.intOrZero()
            isAuthenticated = info.isAuthenticated.intOrZero()
            level = info.level.intOrZero()
            mobileNo = info.mobileNo.orEmpty()
            nickName = info.nickName.orEmpty()
            richLevel = info.richLevel.intOrZero()
            sessionId = info.sessionId.orEmpty()
            token = info.token.orEmpty()
            // A missing uid becomes 0 through intOrZero.
            uid = info.uid.intOrZero()
            userSecretKey = info.userSecretKey.orEmpty()
            virtualCurrency = info.virtualCurrency.longOrZero()
            vip = info.vip.intOrZero()
            hide = info.hide.intOrZero()
            // regDays is taken from the raw regTime through DateUtil.daysSince, not through an
            // OrZero helper like the other numeric fields.
            regDays = DateUtil.daysSince(info.regTime)
            avatarId = info.avatarFrameId.intOrZero()
        }
    }
}
