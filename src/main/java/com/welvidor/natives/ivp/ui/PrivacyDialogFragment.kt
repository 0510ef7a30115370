/*
 * Shows a dialog that cannot be cancelled, with an agreement message holding two clickable titles
 * in purple and a list of six permission notes. The binding is set in onCreateView and cleared in
 * onDestroyView, so viewBinding works only between those calls. Text is filled in and click
 * handlers are attached in onViewCreated. Each button dismisses the dialog and then tells the
 * listener, if one is set, which choice was made.
 */
package com.welvidor.natives.ivp.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.SpanUtils
import he.SpanFactory
import com.welvidor.natives.ivp.common.BaseDialogFragment
import xf.click
import richtext.LinkSpan
import zf.FragmentPrivacyDialogBinding

class PrivacyDialogFragment : BaseDialogFragment() {

    private var binding: FragmentPrivacyDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val viewBinding get() = binding!!

    interface OnPrivacyListener {
        fun onAgree()
        fun onDisagree()
    }

    private var listener: OnPrivacyListener? = null

    fun setOnPrivacyListener(listener: OnPrivacyListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the user has to press one
        // of the two buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPrivacyDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view tree.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        initEvent()
    }

    fun setupContent() {
        viewBinding.agreementText.text = buildAgreementText(requireContext(), Color.parseColor("#A940CA")).create()
        // Without a movement method, taps on the click spans in this TextView are not delivered to
        // them.
        viewBinding.agreementText.movementMethod = LinkMovementMethod()

        val contentText = SpannableStringBuilder()
        // The number string is never inserted into the text; it is only passed to LinkSpan, which
        // spans the appended item text.
        appendNumberedItem(
            contentText,
            "1. ",
            "我们可能会申请储存权限，用于您更换头像或上传视频时使用。\n"
        )
        appendNumberedItem(
            contentText,
            "2. ",
            "我们可能会申请系统设备权限收集设备信息、日志信息，用于信息推送和安全风控，并申请储存权限，用于下载及缓存相关文件。\n"
        )
        appendNumberedItem(
            contentText,
            "3. ",
            "如您需要使用发送语音消息功能，我们可能会申请麦克风权限。\n"
        )
        appendNumberedItem(
            contentText,
            "4. ",
            "如果您需要在上传头像、照片或视频时录制内容，我们可能会申请手机摄像头权限。\n"
        )
        appendNumberedItem(
            contentText,
            "5. ",
            "如果您需要使用悬浮窗播放直播，我们可能会请求悬浮窗权限。\n"
        )
        // Unlike the earlier items, this one has no trailing newline, so the list does not end
        // with an empty line.
        appendNumberedItem(
            contentText,
            "6. ",
            "上述权限均不会默认或强制开启收集信息，且未开启亦不影响本应用正常使用，如您不希望授予权限，可在应用管理中撤回相关权限的授予"
        )
        viewBinding.contentText.text = contentText
    }

    fun buildAgreementText(context: Context, color: Int): SpanUtils {
        return SpanUtils()
            .append("欢迎来到")
            .append(getString(R.string.app_name_ivp))
            .append("!")
            .appendLine()
            .append("请充分阅读并理解")
            .append("《用户注册协议》")
            .setClickSpan(SpanFactory.create(context, 1, color))
            .append("和")
            .append("《用户隐私协议》")
            .setClickSpan(SpanFactory.create(context, 2, color))
            .append("，点击“同意”按钮代表您已同意前述协议及以下约定。")
            .appendLine()
            .append("我们对于用户的个人隐私和信息保护非常重视。为了充分保护用户的个人权益,在您使用我们的产品前，请了解：")
    }

    fun appendNumberedItem(builder: SpannableStringBuilder, number: String, text: String) {
        // Start is taken before the append, so the span covers only the new text. For example,
        // with a length of 20 and 10 appended characters, the span runs from 20 to 30.
        val start = builder.length
        builder.append(text)
        builder.setSpan(LinkSpan(number), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun initEvent() {
        viewBinding.btnDisagree.setOnClickListener {
            // The disagree button goes through onAgreementClick and ends in onDisagree, while the
            // agree button goes through onPrivacyClick and ends in onAgree.
            onAgreementClick(it)
        }
        viewBinding.btnAgree.setOnClickListener {
            onPrivacyClick(it)
        }
    }

    private fun onAgreementClick(view: View) {
        view.click {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // screen does not find this dialog still on top.
            dismiss()
            listener?.onDisagree()
        }
    }

    private fun onPrivacyClick(view: View) {
        view.click {
            dismiss()
            listener?.onAgree()
        }
    }

}
