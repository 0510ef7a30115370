package com.welvidor.natives.ivp.message

/**
 * 简单用户（ID、昵称和是否高亮）
 * uid: 用户ID
 * nickname: 用户昵称
 */
data class MSimpleUser(
    override val uid: Int,
    override val nickname: String,
    override val host: Boolean = false
) : MUser()
