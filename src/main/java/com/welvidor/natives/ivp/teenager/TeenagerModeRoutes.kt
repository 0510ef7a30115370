package com.welvidor.natives.ivp.teenager

/** The navigation routes of the teenager-mode password screens (TeenagerPwdActivity's NavHost). */
object TeenagerModeRoutes {
    const val Password = "password"
    const val TeenagerQuestions = "teenager_questions"
    const val NewPassword = "new_password"
    const val RepeatNewPassword = "repeat_new_password"
    const val ModeSetPwdSuccess = "mode_set_pwd_success"
    const val OpenSuccess = "open_success"
}
