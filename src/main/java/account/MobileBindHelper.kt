package account

import android.content.Context
import com.welvidor.natives.ivp.common.util.NavUtil
import dialog.CommonDialog

/** Asks a user without a bound phone to bind one, and opens the bind screen on 去绑定. */
object MobileBindHelper {
    @JvmStatic
    fun show(context: Context) {
        CommonDialog.Builder(context)
            .title("提示")
            .message("签到需要先绑定手机号，是否现在绑定？")
            .negativeButton("取消", null)
            .positiveButton("去绑定") { _, _ -> NavUtil.openBindMobile() }
            .create()
            .show()
    }
}
