/*
 * Context extensions that show an alert with a fixed title and cancel and OK buttons. Both buttons
 * get null listeners, so either one just closes it. Two wrappers supply preset messages for a
 * rejected or unanswered game request.
 */
package com.welvidor.natives.ivp.game.roomEntry

import android.content.Context
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog
import com.welvidor.natives.ivp.sdk.R

fun Context.showRejectedDialog() {
    showMessageDialog("主播拒绝了您的游戏请求，请稍后再试着发起游戏请求，我们不会扣除您账号的金豆。")
}

fun Context.showNoResponseDialog() {
    showMessageDialog("主播可能暂忙，对您发起的游戏请求暂未回应，您可以稍后再发起游戏请求，我们不会扣除您账号的金豆。")
}

fun Context.showMessageDialog(message: String) {
    LiveAlertDialog.Builder(this)
        .setTitle("温馨提示")
        .setMessage(message)
        .setNegativeButtonRes(R.string.imi_common_button_cancel, null)
        .setPositiveButtonRes(R.string.imi_common_button_ok, null)
        .create()
        .show()
}
