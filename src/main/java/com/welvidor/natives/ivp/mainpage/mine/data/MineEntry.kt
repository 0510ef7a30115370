/*
 * Describes one entry in the mine list as read by MineEntryAdapter; desc and point are var, so
 * they can change after creation.
 */
package com.welvidor.natives.ivp.mainpage.mine.data

import androidx.annotation.DrawableRes

data class MineEntry(
    /**
     * 栏目id
     */
    val id: Int,


    @DrawableRes
    val icon: Int,

    /**
     * 展示名字
     */
    val name: String,

    /**
     * 展示描述
     */
    var desc: String = "",


    /**
     * 跳转路径 若有 根据路径进行跳转操作
     */
    val url: String = "",

    /**
     * 是否显示小红点
     */
    var point: Boolean = false,
)
