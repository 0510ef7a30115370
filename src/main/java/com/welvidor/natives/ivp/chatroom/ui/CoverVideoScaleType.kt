package com.welvidor.natives.ivp.chatroom.ui

/**
 * PK_LEFT and PK_RIGHT choose which side fills; the other is clipped.
 */
enum class CoverVideoScaleType {
    NONE,       // 无需裁剪
    NORMAL,     // 正常全裁剪显示
    PK_LEFT,    // PK模式,靠左裁剪，左侧铺满，右侧宽度截取显示
    PK_RIGHT    // PK模式,靠右裁剪，右侧铺满，左侧宽度截取显示
}
