package com.welvidor.natives.ivp.teenager

/** The header and title texts of the teenager-mode password screens. */
object StringRes {
    const val TeenagerPwd = "Teenager mode password"
    const val ModeSetPwd = "Set a 4-digit password"
    const val ModeForgetPwd = "Forgot password?"
    const val ModeGo2AnswerQues = "Answer the questions to reset your password"
    const val ModeInputSamePwd = "Enter the same password again"
    const val ModePwdError = "Wrong password, please try again"
}
