/*
 * Holds one admin-change chat item for a target ReceiverInfo, with no sender field; getType
 * returns 13 unless viewType is overridden.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 设置管理员 013
 * @param admin 是授予管理权限，还是取消权限
 */
data class MToggleAdmin(
    val viewType: Int = 13,
    val border: MBorder = AppHelpers.defaultBorder(),
    val target: ReceiverInfo,
    val admin: Boolean
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
