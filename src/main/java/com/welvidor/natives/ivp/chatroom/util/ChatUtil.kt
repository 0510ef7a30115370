/*
 * Decides whether a chat message may be sent, showing a toast with the reason whenever it refuses,
 * and strips certain characters from message text.
 */
package com.welvidor.natives.ivp.chatroom.util

import android.text.TextUtils
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.sdk.R

object ChatUtil {

    fun checkMessageAllowed(msg: String, mType: Int, speekState: Int): Boolean {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showShortResource(R.string.imi_const_tip_talk_msg_notempty)
            return false
        }
        if (mType == 0 && speekState == 1) {
            ToastUtil.showShortResource(R.string.imi_room_speech_restrict)
            return false
        }
        return true
    }

    fun checkMessageAllowedInRoom(
        msg: String,
        mType: Int,
        speekState: Int,
        userType: Int,
        hasExclusiveSpeakerLane: Boolean
    ): Boolean {
        // The general checks run first, so an empty message never reaches the room rule; for
        // example, type 0, state 3, user type 1 and no exclusive lane is refused, while user type
        // 2 passes.
        if (checkMessageAllowed(msg, mType, speekState)) {
            // 显示本房间仅限精英，守护和真爱团讲话
            if (mType == 0
                && speekState == 3
                && userType < 2 && !hasExclusiveSpeakerLane
            ) {
                ToastUtil.showShortIfNotEmpty("本房间仅限精英，守护和真爱团公聊")
                return false
            }
            return true
        }
        return false
    }

    fun sanitizeMessage(input: String): String {
        // Example: "a<b>|c%" becomes "abc".
        val removeSpecialCharactersStr = input.replace("[<>|%]".toRegex(), "")
        return removeSpecialCharactersStr.replace(
            "<([^>]*)>".toRegex(),
            ""
        )
    }
}
