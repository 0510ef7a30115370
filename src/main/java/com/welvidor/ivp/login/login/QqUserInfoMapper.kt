/*
 * Turns the raw QQ profile into QqUserInfo, replacing each missing field with an empty string so
 * that the login request always gets non-null values.
 */
package com.welvidor.ivp.login.login

import com.welvidor.ivp.core.api.model.RawQqUserInfo
import com.welvidor.ivp.core.data.mapper.Mapper

class QqUserInfoMapper : Mapper<RawQqUserInfo, QqUserInfo> {
    override fun map(input: RawQqUserInfo): QqUserInfo {
        return QqUserInfo(
            nickname = input.nickname ?: "",
            figureUrl2 = input.figureurl_2 ?: "",
            isYellowYearVip = input.is_yellow_year_vip ?: "",
            yellowVipLevel = input.yellow_vip_level ?: "",
        )
    }
}
