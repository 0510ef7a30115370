package com.welvidor.natives.ivp.teenager

/** The header and title texts of the teenager-mode password screens. */
object StringRes {
    const val TeenagerPwd = "青少年模式密码"
    const val ModeSetPwd = "请设置4位数字密码"
    const val ModeForgetPwd = "忘记密码？"
    const val ModeGo2AnswerQues = "回答问题以重置密码"
    const val ModeInputSamePwd = "请再次输入相同的密码"
    const val ModePwdError = "密码错误，请重新输入"
}
