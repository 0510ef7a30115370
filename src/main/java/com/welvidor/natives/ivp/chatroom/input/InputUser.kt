/*
 * Holds one chat target for the input bar and derives the label shown for it, hiding the nickname
 * when the target is a mystery user.
 */
package com.welvidor.natives.ivp.chatroom.input

import android.os.Parcelable
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.sdk.R
import kotlinx.parcelize.Parcelize

/**
 * 输入框发送对象
 * @property userId 用户id
 * @property nickname 用户昵称
 * @property mystery 对方是否神秘人
 */
@Parcelize
data class InputUser(
    val userId: Int,
    val nickname: IvpNickname,
    val mystery: Boolean
) : Parcelable {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and the parcel, and is
     * rebuilt whenever the constructor runs.
     */
    val displayText: UiText = if (mystery) {
        UiText.StringResource(R.string.mystery_man)
    } else {
        UiText.DynamicString(nickname.name)
    }
}
