package com.welvidor.natives.ivp.message

/**
 * 发送者
 * host: 是否需要高亮显示
 * hide: 是否隐身
 * rich: 等级
 * identities: 身份
 * nickname: 昵称
 * nicknameColorHex: 昵称颜色
 */
data class MSender(
    override val uid: Int = 0,
    override val hide: Boolean = false,
    override val nickname: String = "",
    override val nicknameColorHex: String = "#000000", // 默认6位#号字符串
    override val host: Boolean = false,
    override val rich: Int = 0,
    override val identities: ArrayList<MIdentity> = arrayListOf(),
    val vip: Int = 0,
    val cqjSkill: Boolean = false,
) : MUser()
