/*
 * Dispatches a dialog button click by the action code fixed at construction, mostly by dismissing
 * the dialog and opening a screen through an ARouter path or a helper. Code 11 and any unlisted
 * code skip the dismissal here and pass the dialog and button index to NorsatiaActivity handlers.
 */
package mainpage

import android.content.DialogInterface
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity
import com.alibaba.android.arouter.launcher.ARouter

class DialogClickListener(val action : Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                di.dismiss()
                IvpCommonUtils.openLogin(true)
            }

            1 -> {
                IvpCommonUtils.openRecharge()
                di.dismiss()

            }

            2 -> {
                di.dismiss()
            }

            // Code 3 does nothing, so the dialog stays open.
            3 -> {
            }

            5 ->{// 联系官方QQ
                di.dismiss()
                // Opens the webview route with fixed URL, and with add_params and refresh_webview
                // both false.
                ARouter.getInstance().build("/sdk/activity/webview")
                    .withString("actUrl", "https://support.example/chat?_type=wpa&qidian=true")
                    .withBoolean("add_params", false)
                    .withBoolean("refresh_webview", false)
                    .navigation()
            }

            // Codes 4 and 8 share one branch that only dismisses.
            4,
            8 ->{
                di.dismiss()

            }

            // Unlike its neighbours, code 6 opens the mall without dismissing the dialog.
            6 -> {
                ARouter.getInstance().build("/app/activity/mall").navigation()
            }

            10 -> { // 绑定手机号
                di.dismiss()
                ARouter.getInstance().build("/app/activity/bind_mobile").navigation()
            }

            9 -> {
                ARouter.getInstance().build("/app/activity/teenager_mode").navigation()
                di.dismiss()
            }

            7 -> {
                di.dismiss()
            }

            11-> {
                NorsatiaActivity.onDialogClick(di, which)
            }

            else -> {
                NorsatiaActivity.onOtherDialogClick(di, which)
            }
        }
    }
}
