/*
 * Builds an alert dialog telling the user that the privacy agreement was revised on the date
 * passed as "update_time". It offers a neutral button to view the full agreement and a positive
 * button to agree. Creating the dialog also calls appConfigRepository.updatePrivacyUpdate(). The
 * host context must be a LayoutInflaterContext, because it is cast to one for the view-agreement
 * action.
 */
package app.mainpage.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.injection.LayoutInflaterContext
import app.ui.DialogActionListener
import com.welvidor.ivp.core.R as CoreR
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import login.flow.CacheStore
import mainpage.DialogClickListener

@AndroidEntryPoint
internal class PrivacyUpdateDialog : HiltBaseFragment() {
    @Inject
    internal lateinit var appConfigRepository: CacheStore

    private lateinit var updateTime: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the argument is missing, this is an empty string, and the message then reads with no
        // date.
        updateTime = arguments?.getString("update_time") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached context, this falls back to the base class's dialog and skips both the
        // update call and the custom content.
        val context = context ?: return super.onCreateDialog(savedInstanceState)

        appConfigRepository.updatePrivacyUpdate()
        val dialog = AlertDialog.Builder(context).setTitle("隐私协议更新提示").setMessage(
            "尊敬的用户：\n您好！为了更好地保护您的个人信息权益，并持续为您提供优质服务，我们已于"
                + updateTime +
                "对《用户隐私协议》进行了修订。本次更新主要依据相关法律法规要求，并细化了部分条款，以提升透明度与合规性。\n" +
                "为帮助您了解，您可点击“查看完整协议”对新《用户隐私协议》进行查看。\n" +
                "如您对协议有任何困惑，也可通过以下方式快速与我们取得联系：\n" +
                "在线客服QQ号" + context.getString(R.string.service_qq),
        ).setNeutralButton(
            "查看完整协议",
            DialogActionListener(9, context as LayoutInflaterContext),
        ).setPositiveButton("同意", DialogClickListener(8)).create()

        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(context.getDrawable(CoreR.drawable.dialog_background_white_corner))
        }
        return dialog
    }

    fun initView() {}
}
