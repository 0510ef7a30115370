package com.welvidor.natives.ivp.common.share

/** Where a QQ share goes: to a QQ chat, or to the user's Qzone. */
enum class QQShareType {
    QQ,
    ZONE,
}
