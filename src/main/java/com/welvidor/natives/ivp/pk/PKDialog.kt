/*
 * Builds the PK result popup. It picks win or lose artwork by comparing the caller's id with the
 * winner id and loads both avatars. The score line is filled only when the score is positive,
 * using setPkScoreText, which composes a span of the form 本场获得PK积分<score>分 with white, size-15
 * styling applied after the score is appended.
 */
package com.welvidor.natives.ivp.pk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welvidor.natives.ivp.chatroom.entity.message.PkBean
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.sdk.R

@SuppressLint("SetTextI18n")
fun setPkScoreText(textView: TextView, pkBean: PkBean) {
    val builder = SpanUtils().append("本场获得PK积分").append("" + pkBean.score).setForegroundColor(Color.WHITE)
        .setFontSize(15, true).append("分").create()
    textView.text = builder
}

fun Context.showPkResultDialog(bean: PkBean, id: Int, hostAvatar: String) {
    // Any id other than winUserId gets the lose background and lose close icon.
    val isWin = id == bean.winUserId
    val builder = AlertDialog.Builder(this)
    // 弹出结果的显示
    val dialogView = View.inflate(this, R.layout.dialog_live_pk_result, null)

    val ivPkBg = dialogView.findViewById<View>(R.id.iv_dialog_pk_bg) as ImageView
    val tvscorll = dialogView.findViewById<View>(R.id.pk_score) as TextView

    // A score of zero or below leaves the score view with whatever text the layout gives it.
    if (bean.score > 0) {
        setPkScoreText(tvscorll, bean)
    }

    ivPkBg.setImageResource(if (isWin) R.drawable.live_pk_bg_win else R.drawable.live_pk_bg_lose)

    val ivPkClose = dialogView.findViewById<View>(R.id.iv_dialog_pk_close) as ImageView
    ivPkClose.setImageResource(if (isWin) R.drawable.live_pk_ic_close_win else R.drawable.live_pk_ic_close_lose)

    val ivMine = dialogView.findViewById<View>(R.id.iv_dialog_pk_a) as ImageView
    val ivPKer = dialogView.findViewById<View>(R.id.iv_dialog_pk_b) as ImageView
    BitmapHelper.loadImage(this, ivMine, hostAvatar)
    BitmapHelper.loadImage(this, ivPKer, bean.otherAvatar)

    val dialog = builder.setView(dialogView).create()
    // A transparent window background leaves only the inflated layout's artwork visible, without
    // the default dialog frame.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // The listener is attached after create() because it needs the dialog reference. The close
    // icon is the only dismiss control wired here.
    ivPkClose.setOnClickListener { dialog.dismiss() }
    dialog.show()
}
