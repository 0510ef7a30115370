/*
 * Shows two consent dialogs: each builds a Spanned message with the app name and protocol links
 * tinted in the theme colour, then opens a CustomAlertDialog that touching outside cannot dismiss.
 * Both buttons dismiss the dialog first and then call the matching callback, so the caller decides
 * what agreeing or refusing leads to.
 */
package com.welvidor.natives.ivp.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.core.text.buildSpannedString
import com.welvidor.ivp.core.util.getAppName
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.ivp.login.IvpProtocol
import com.welvidor.ivp.login.appendProtocolLinks
import com.welvidor.ivp.login.applyProtocolLink

/**
 * Parsed by Color.parseColor into the colour of the link spans.
 */
const val THEME_COLOR_HEX = "#00A8FF"

internal fun Context.showUserAgreementDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
) {
    val textColor = Color.parseColor(THEME_COLOR_HEX)
    val message = buildSpannedString {
        // The this@ label is needed because inside buildSpannedString plain this is the
        // SpannableStringBuilder, not the Context.
        append("${this@showUserAgreementDialog.getAppName()}严格按照")
        appendProtocolLinks(this@showUserAgreementDialog, textColor)
        append("向您提供服务。您必须同意“个人信息保护指引”否则我们无法向您提供服务。")
    }
    // The fixed 176 dp button width is converted to pixels for the current screen density.
    CustomAlertDialog.Builder(this)
        .setTitle("温馨提示")
        .setMessage(message)
        .setPositiveButton("同意并继续使用") { dialog, _ ->
            dialog.dismiss()
            onAgree()
        }
        .setNegativeButton("退出应用") { dialog, _ ->
            dialog.dismiss()
            onDisagree()
        }
        .setButtonWidth(176.intDpToPx())
        .setCanceledOnTouchOutside(false)
        .create()
        .show()
}

internal fun Context.showPrivacyPolicyDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
) {
    val textColor = Color.parseColor(THEME_COLOR_HEX)
    val message = buildSpannedString {
        append("欢迎来到${this@showPrivacyPolicyDialog.getAppName()}!")
        append('\n')
        append("请充分阅读并理解")
        appendProtocolLinks(this@showPrivacyPolicyDialog, textColor)
        append("，点击“同意”按钮代表您已同意前述协议及以下约定。")
        append('\n')

        append("我们对于用户的个人隐私和信息保护非常重视。为了充分保护用户的个人权益,在您使用我们的产品前，请了解：\n")
        append('\n')

        // Each numbered item ends in a newline except the last; item 5 embeds the third-party
        // protocol link mid-sentence.
        append("1.我们会申请存储空间权限，以便您上传/下载视频图片，以及APP记录使用过程的缓存信息。\n")
        append("2.我们会申请使用麦克风权限，您向其他用户发送语音消息，录制视频将会使用到此权限。\n")
        append("3.我们会申请使用相机，您在上传视频图片、修改头像拍照时将会使用到此权限。\n")
        append("4.我们会申请电话权限，该权限将获取您的手机IMEI码，以防范非法注册登录从而保障您的账号信息安全。\n")
        append("5.未经您同意，我们不会向第三方共享您的个人信息，您可从")
        applyProtocolLink(this@showPrivacyPolicyDialog, IvpProtocol.THIRD_PARTY, textColor)
        append("中查看我们接入的第三方SDK以及共享信息描述。\n")
        append("6.您可以查询、更正、删除您的个人信息，我们也提供账号注销渠道。")
    }
    CustomAlertDialog.Builder(this)
        .setTitle("个人信息保护指引")
        .setMessage(message)
        .setPositiveButton("同意") { dialog, _ ->
            dialog.dismiss()
            onAgree()
        }
        .setNegativeButton("不同意") { dialog, _ ->
            dialog.dismiss()
            onDisagree()
        }
        .setGravity(Gravity.START)
        .setCanceledOnTouchOutside(false)
        .create()
        .show()
}
