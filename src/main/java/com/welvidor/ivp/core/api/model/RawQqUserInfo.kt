package com.welvidor.ivp.core.api.model

/**
 * QQ 用户原始信息。
 */
data class RawQqUserInfo(
    val city: String?,
    val figureurl: String?,
    val figureurl_1: String?,
    val figureurl_2: String?,
    val figureurl_qq: String?,
    val figureurl_qq_1: String?,
    val figureurl_qq_2: String?,
    val gender: String?,
    val gender_type: Int?,
    val is_lost: Int?,
    val is_yellow_vip: String?,
    val is_yellow_year_vip: String?,
    val level: String?,
    val msg: String?,
    val nickname: String?,
    val province: String?,
    val ret: Int?,
    val vip: String?,
    val year: String?,
    val yellow_vip_level: String?,
) {
}
