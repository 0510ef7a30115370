/*
 * Nickname length limits and a level or UID badge for TextViews. truncateNickname cuts the string
 * itself. setNicknameText installs a LengthFilterWithEllipsis of NICKNAME_MAX_LENGTH before
 * assigning text.
 */
package com.welvidor.ivp.core.util

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.resource.R

const val NICKNAME_MAX_LENGTH = 7

const val ANONYMOUS_NICKNAME = "神秘人"

/**
 * 昵称过长时进行截断显示
 */
fun String.truncateNickname(maxLength: Int = 6): String {
    // With the default maxLength 6, "abcdefgh" becomes "abcdef..."; strings of 6 or fewer
    // characters are returned unchanged.
    var name = this
    if (name.length > maxLength) {
        name = name.substring(0, maxLength)
        name += "..."
    }
    return name
}

/**
 * 限制昵称显示长度
 */
fun TextView.limitNicknameLength() {
    maxLines = 1
    filters = arrayOf<InputFilter>(LengthFilterWithEllipsis(NICKNAME_MAX_LENGTH))
}

/**
 * 设置昵称至TextView并控制最大长度，超过最大长度则显示省略号
 */
fun TextView.setNicknameText(nickname: String) {
    // The filter must be installed first, because a TextView applies its filters when text is set.
    limitNicknameLength()
    text = nickname
}

@SuppressLint("SetTextI18n")
fun TextView.setLevelBadge(
    uid: Int,
    level: Int = -1,
    drawableSize: Int = -1,
) {
    if (level > 0) {
        // Levels 1 to 9999 get the zunnum icon and 10000 and above the goodnum icon. A level of 0
        // or below, including the default -1, shows the UID and clears the drawables.
        val drawableRes = if (level < 10000) {
            R.drawable.ivp_common_zunnum
        } else {
            R.drawable.ivp_common_goodnum
        }
        val iconDrawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)
        iconDrawable!!
        // drawableSize is in dp; setCompoundDrawables draws with the bounds set here, otherwise
        // intrinsic bounds are used.
        if (drawableSize > 0) {
            val size = drawableSize.intDpToPx()
            iconDrawable.setBounds(0, 0, size, size)
            setCompoundDrawables(iconDrawable, null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        }
        text = "$level"
    } else {
        setCompoundDrawables(null, null, null, null)
        text = "UID: $uid"
    }
}
