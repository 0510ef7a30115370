/*
 * Converts a raw QQ login response into QqLoginInfo, with orEmpty on each string field and
 * longOrZero on the expiry.
 */
package com.welvidor.ivp.login.login

import com.welvidor.ivp.core.api.model.RawQqLoginInfo
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.ivp.core.util.longOrZero

class QqLoginInfoMapper : Mapper<RawQqLoginInfo, QqLoginInfo> {
    override fun map(input: RawQqLoginInfo): QqLoginInfo {
        // QQLoginManager rejects a result whose access token or openId is empty or whose expiry is
        // not positive.
        return QqLoginInfo(
            accessToken = input.access_token.orEmpty(),
            expiresIn = input.expires_in.longOrZero(),
            openId = input.openid.orEmpty(),
            payToken = input.pay_token.orEmpty(),
            pf = input.pf.orEmpty(),
            pfKey = input.pfkey.orEmpty(),
        )
    }
}
