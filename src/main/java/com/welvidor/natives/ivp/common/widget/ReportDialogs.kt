/*
 * Provides the report flows: a reason sheet that hands the chosen reason text to a callback, an
 * alert confirming a report, and a conversation sheet whose report item opens the reason sheet.
 * The reason list holds six entries, four from string resources and two literals, and a cancel
 * item follows them.
 */
package com.welvidor.natives.ivp.common.widget

import android.content.Context
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.welvidor.natives.ivp.sdk.R

fun Context.showReportDialog(report: (reason: String) -> Unit) {
    val list = arrayListOf(
        getString(R.string.imi_room_report_sex),
        getString(R.string.imi_room_report_spam),
        getString(R.string.imi_room_report_personal_attacks),
        getString(R.string.imi_room_report_sensitive_information),
        "涉企侵权",
        "网络辟谣",
    )
    SimpleBottomSheet.BottomListSheetBuilder(this)
        .addItem(list[0])
        .addItem(list[1])
        .addItem(list[2])
        .addItem(list[3])
        .addItem(list[4])
        .addItem(list[5])
        .addItem("取消")
        .setOnItemClickListener { dialog, itemView, position, _ ->
            if (position in 0..5) {
                report(list[position])
            }
            dialog.dismiss()
        }
        .create().show()
}

fun Context.showReportSuccessDialog() {
    CustomAlertDialog.Builder(this)
        .setMessage("举报成功，平台会在核实后作出处罚")
        .setNegativeButton("关闭", null)
        .create().show()
}

/** The conversation's more sheet: report, and for VIP users blocking the user's private letters. */
fun showProfileBottomSheet(context: Context, isVip: Boolean, report: (reason: String) -> Unit, privateLetter: () -> Unit) {
    val builder = SimpleBottomSheet.BottomListSheetBuilder(context).addItem("举报")
    if (isVip) {
        builder.addItem("屏蔽私信")
    }
    builder.addItem("取消")
        .setOnItemClickListener { dialog, _, position, _ ->
            dialog.dismiss()
            when {
                position == 0 -> context.showReportDialog(report)
                // Without VIP the sheet has only report and cancel, so position 1 is cancel, and
                // the isVip check keeps it from blocking private letters.
                position == 1 && isVip -> privateLetter()
            }
        }
        .create().show()
}
