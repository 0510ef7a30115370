package com.welvidor.ivp.core.api.model

/**
 * @param bindAndLoginStatus  bindAndLoginStatus 防诈骗绑定手机号并登录状态 1：自动登录成功 2：手机号已经被人绑定，需要验证码登录 注：status=2时，手机号做一下脱敏处理，并且返回给H5做页面回显用 3：手机号没有被人绑定，需要验证码登录
 */
data class NetBindMobile(
    val bindAndLoginStatus: Int?,
)
