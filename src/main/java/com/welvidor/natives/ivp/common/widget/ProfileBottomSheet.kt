/*
 * Adds a Context extension that shows a three-item user menu whose middle item reads unblock or
 * block depending on isBlocked.
 */
package com.welvidor.natives.ivp.common.widget

import android.content.Context
import com.welvidor.ivp.core.widget.SimpleBottomSheet

/**
 * 用户菜单：举报、屏蔽或解除屏蔽、取消。
 */
fun Context.showProfileMenu(
    isBlocked: Boolean,
    onReport: (String) -> Unit,
    onToggleBlock: () -> Unit,
) {
    SimpleBottomSheet.BottomListSheetBuilder(this)
        .addItem("举报此人")
        .run {
            if (isBlocked) {
                addItem("解除屏蔽")
            } else {
                addItem("屏蔽此人")
            }
        }
        .addItem("取消")
        .setOnItemClickListener { dialog, itemView, position, _ ->
            when (position) {
                0 -> showReportDialog { onReport(it) }
                1 -> onToggleBlock()
            }
            dialog.dismiss()
        }
        .create().show()
}
