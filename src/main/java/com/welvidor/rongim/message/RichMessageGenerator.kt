package com.welvidor.rongim.message

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.rongim.R
import com.umeng.analytics.MobclickAgent
import app.callback.CallbackHub
import app.ui2.ToastUtils

/**
 * 富文本消息生成器
 * 负责生成各种富文本消息，包括房间、网页、应用路由等消息
 */
object RichMessageGenerator {

    /**
     * 生成房间消息
     */
    fun generateRoomMessage(
        context: Context,
        model: MessageUiModel.Room,
        auth: Boolean,
        onNavRoom: (String) -> Unit
    ): CharSequence {
        val extra = model.message
        val linkKey = model.link
        // Only the first occurrence of linkKey splits the text. If linkKey is absent, prefix and
        // suffix are both the whole message, so it shows twice around the link. An empty linkKey
        // gives an empty prefix.
        val prefix: String = extra.substringBefore(linkKey)
        val suffix: String = extra.substringAfter(linkKey)

        CallbackHub.logInfo()

        val message = SpannableStringBuilder()
        message.append(prefix)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Navigation happens only when auth is false. When it is true, a toast says entry
                // is not allowed.
                if (!auth) {
                    val roomId = model.roomId
                    MobclickAgent.onEvent(context, "sweet_room_link_clicked")
                    onNavRoom(roomId)
                } else {
                    ToastUtils.showToastText(context.getString(SdkR.string.imi_hall_not_allowed_to_enter))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false) // 设置没有下划线
                ds.clearShadowLayer()
                ds.setColor(Color.BLUE)
            }
        }
        // Start is taken before the append, so the span covers exactly the linkKey characters.
        val start = message.length
        message.append(linkKey)
        message.setSpan(
            clickableSpan,
            start,
            message.length,
            Spanned.SPAN_MARK_MARK
        )
        message.append(suffix)

        // The result is copied into an immutable SpannedString, so later edits to the builder
        // cannot change it.
        return SpannedString(message)
    }

    /**
     * 生成网页消息
     * 支持网页链接跳转
     */
    fun generateWebMessage(model: MessageUiModel.Web): SpannableTextBuilder {
        val extra = model.message
        val linkKey = model.link
        val prefix: String = extra.substringBefore(linkKey)

        val builder = SpannableTextBuilder()
        builder.setText(prefix)
        builder.setText(linkKey)
        // The click span is assigned after the link segment and before the suffix, the same order
        // the other builders use when styling a segment.
        builder.clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/sdk/activity/x5webview")
                    .withString("actUrl", model.url)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false) // 设置没有下划线
                ds.clearShadowLayer()
                ds.setColor(Color.BLUE)
            }
        }
        // A missing linkKey repeats the whole message here, as in generateRoomMessage.
        builder.setText(extra.substringAfter(linkKey))
        return builder
    }

    /**
     * 生成应用路由消息
     * 支持应用内页面跳转，包括房间跳转和礼物面板显示
     */
    fun generateAppRouterMessage(
        context: Context,
        message: String,
        linkText: String,
        routerUrl: String?,
        onNavRoom: (String) -> Unit,
        showGiftPanel: () -> Unit = {}
    ): SpannableTextBuilder {
        val prefix = message.substringBefore(linkText)
        val suffix = message.substringAfter(linkText)

        val builder = SpannableTextBuilder()
        builder.setText(prefix)
        builder.setText(linkText)
        builder.clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // routerUrl may be null and is passed to IMRouter unchanged.
                IMRouter.onNavigation(context, routerUrl, onNavRoom, showGiftPanel)
            }

            // Unlike the blue room and web links, this link is underlined and pink.
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(true) // 设置下划线
                ds.clearShadowLayer()
                ds.setColor(
                    Color.parseColor("#FC4C91")
                )
            }
        }
        builder.setText(suffix)
        return builder
    }

    /**
     * 生成礼物消息描述
     * 显示礼物赠送信息
     */
    fun generateGiftMessage(giftName: String): SpannableTextBuilder {
        val builder = SpannableTextBuilder()
        builder.setText("送出了一份礼物")
        builder.appendNewline()
        builder.setText("赠送：$giftName")
        // With sizeInDip set, this size means 9dip.
        builder.textSize = 9
        builder.sizeInDip = true
        return builder
    }

    /**
     * 生成打赏消息描述
     * 显示打赏礼物信息，突出显示礼物名称和数量
     */
    fun generateRewardMessage(giftName: String, count: Int): SpannableTextBuilder {
        // For giftName "Rose" and count 3, the text reads "打赏Rosex3", with "Rose" and "3" in this
        // colour and the rest white.
        val color = Color.parseColor("#ff4c19")

        val builder = SpannableTextBuilder()
        builder.setText("打赏")
        builder.foregroundColor = Color.WHITE
        builder.setText(giftName)
        builder.foregroundColor = color
        builder.setText("x")
        builder.foregroundColor = Color.WHITE
        builder.setText(count.toString())
        builder.foregroundColor = color
        return builder
    }

    /**
     * 生成视频消息描述
     * 显示视频消息标识和图标
     */
    fun generateVideoMessageDesc(): SpannableTextBuilder {
        val builder = SpannableTextBuilder()
        builder.setText("发来")
        // The count is always "1". Only this digit gets the accent colour.
        builder.setText("1")
        builder.foregroundColor = Color.parseColor("#ff4c19")
        builder.setText("条视频消息")
        // 追加图片段，并设置对齐方式和图片资源
        builder.beginImage()
        builder.imageAlign = 1
        builder.imageResId = R.drawable.im_video_message_icon
        return builder
    }

}
