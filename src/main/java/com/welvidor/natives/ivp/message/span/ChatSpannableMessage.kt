/*
 * Builds the styled text lines for a live-room chat list, turning each message model into a
 * SpannedString that a TextView can show. Every build function starts from buildSpannedString and
 * appends plain text, coloured runs, inline icons and clickable spans through the shared
 * SpannableStringBuilder extensions below. User names go through appendSenderName or
 * appendReceiverName, which always append the badge icons (appendUserBadges) before the clickable
 * name (appendUserName), so a name is never shown ahead of its badges. Icons come from bundled
 * assets, drawable resources or remote URLs loaded against the given TextView. Clicks are passed
 * back through the caller's lambdas, and no state is kept between calls.
 */
package com.welvidor.natives.ivp.message.span

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.welvidor.ivp.core.span.appendClickableName
import com.welvidor.ivp.core.span.appendClickableText
import com.welvidor.ivp.core.span.appendDrawable
import com.welvidor.ivp.core.span.appendDrawableRes
import com.welvidor.ivp.core.span.appendGifDrawable
import com.welvidor.ivp.core.span.appendRemoteImage
import com.welvidor.ivp.core.span.isValidColor
import com.welvidor.ivp.core.span.spacer
import com.welvidor.ivp.core.util.Timber
import app.ui2.dp
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.ivp.core.util.parseColorOrNull as toColorIntOrNull
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.chatroom.gift.util.GiftIdExt
import com.welvidor.natives.ivp.chatroom.seal.getSealDrawableRes
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.conchPath
import com.welvidor.natives.ivp.common.util.goldGuardianPath
import com.welvidor.natives.ivp.common.util.goldPath
import com.welvidor.natives.ivp.common.util.hostLevelPath
import com.welvidor.natives.ivp.common.util.loadDrawableFromAssets
import com.welvidor.natives.ivp.common.util.loveLevelPath
import com.welvidor.natives.ivp.common.util.mysteryPath
import com.welvidor.natives.ivp.common.util.promotionPath
import com.welvidor.natives.ivp.common.util.richLevelPath
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.common.util.UnicodeUtil
import com.welvidor.natives.ivp.message.CQJSkill
import com.welvidor.natives.ivp.message.MBadge
import com.welvidor.natives.ivp.message.MBroadcast
import com.welvidor.natives.ivp.message.MChat
import com.welvidor.natives.ivp.message.MCouponComplete
import com.welvidor.natives.ivp.message.MEnterRoom
import com.welvidor.natives.ivp.message.MFarm
import com.welvidor.natives.ivp.message.MGift
import com.welvidor.natives.ivp.message.MGiftPrize
import com.welvidor.natives.ivp.message.MGoldGuardInfo
import com.welvidor.natives.ivp.message.MGuard
import com.welvidor.natives.ivp.message.MHostWelcome
import com.welvidor.natives.ivp.message.MKick
import com.welvidor.natives.ivp.message.MLootPrize
import com.welvidor.natives.ivp.message.MLootTakePrize
import com.welvidor.natives.ivp.message.MLoveInfo
import com.welvidor.natives.ivp.message.MLuckyRedPacketPrize
import com.welvidor.natives.ivp.message.MOutRoomGiftBigPrize
import com.welvidor.natives.ivp.message.MPKContribution
import com.welvidor.natives.ivp.message.MReceiver
import com.welvidor.natives.ivp.message.MRichLevel
import com.welvidor.natives.ivp.message.MRichLevelUpgrade
import com.welvidor.natives.ivp.message.MRoomAttribute
import com.welvidor.natives.ivp.message.MRunWayPrize
import com.welvidor.natives.ivp.message.MSeal
import com.welvidor.natives.ivp.message.MSender
import com.welvidor.natives.ivp.message.MShut
import com.welvidor.natives.ivp.message.MSunlightPrize
import com.welvidor.natives.ivp.message.MSystemConcat
import com.welvidor.natives.ivp.message.MSystemPlainText
import com.welvidor.natives.ivp.message.MToggleAdmin
import com.welvidor.natives.ivp.message.MUser
import com.welvidor.natives.ivp.message.MWordCollection
import com.welvidor.natives.ivp.message.MNorsatiaPrize
import com.welvidor.natives.ivp.message.SystemConcatPart
import com.welvidor.natives.ivp.message.messageTypeText
import com.welvidor.natives.ivp.message.span.imagespan.LoveLevelSpan
import com.welvidor.natives.ivp.sdk.R
import java.io.IOException
import pl.droidsonroids.gif.GifDrawable

/**
 * Nicknames and other user-supplied strings pass through here before display, via appendUserName,
 * buildOutRoomBigPrizeMessage, buildPkContributionMessage and buildBroadcastMessage.
 */
fun decodeUserText(text: String): String {
    return UnicodeUtil.unescapeUnicodeSequences(text)
}

@Throws(IOException::class)
fun buildEnterRoomMessage(
    textView: TextView,
    enter: MEnterRoom,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        append("欢迎")
        appendSenderName(textView, user = enter.sender, onClick = onClickNickname)
        // appendRemoteUrlSpacer does not check for an empty URL itself, so the car phrase and
        // image are skipped here when carUrl is empty.
        if (enter.carUrl.isNotEmpty()) {
            append("乘着")
            Timber.k("car url: ${enter.carUrl}")
            appendRemoteUrlSpacer(textView, url = enter.carUrl)
        }
        append(" 进入直播间")
        if (enter.cqjSkill) {
            // appendLine ends the first line, so the red sentence always starts a new row under
            // the welcome text.
            appendLine()
            color(Color.RED) {
                append("此人背后有光，定是掌握了财气诀")
            }
        }
    }
}

/**
 * The target is shown with its badges through appendReceiverName, and the admin flag picks one of
 * the two fixed endings.
 */
fun buildToggleAdminMessage(
    textView: TextView,
    message: MToggleAdmin,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        appendReceiverName(textView, user = message.target, onClick = onClickNickname)
        if (message.admin) {
            append("现在是精英身份.")
        } else {
            append("被撤销精英身份.")
        }
    }
}

/**
 * The farm content becomes a link in #348dfb, the same value linkColor returns. Clicking it passes
 * the sender's uid to onNavFarm rather than the clicked user.
 */
fun buildFarmMessage(
    textView: TextView,
    farm: MFarm,
    onClickNickname: (MUser) -> Unit,
    onNavFarm: (userId: Int) -> Unit,
): SpannedString {
    return buildSpannedString {
        appendSenderName(textView, user = farm.sender, onClick = onClickNickname)
        append("：")
        appendClickableText(farm.content, Color.parseColor("#348dfb")) {
            onNavFarm(farm.sender.uid)
        }
    }
}

/**
 * Only appendChatContent uses this, for senders at vip levels 2 to 9.
 */
fun vipContentColorHex(lightTheme: Boolean): String {
    return if (lightTheme) "#000000" else "#FFE55D"
}

/**
 * The gift icon sits between the two text runs and is loaded from the gift's PNG URL at 20.dp
 * square.
 */
fun buildWordCollectionMessage(textView: TextView, message: MWordCollection): SpannedString {
    return buildSpannedString {
        append("恭喜你获得了")
        appendGiftIcon(textView, giftId = message.giftId)
        append("一个, 集字活动道具, 可在库存中兑换奖励")
    }
}

/**
 * There is no TextView here, so the other user goes through appendUserName directly and gets no
 * badge icons. A message with self set shows a fixed pronoun instead of any clickable name.
 */
fun buildNorsatiaPrizeMessage(
    message: MNorsatiaPrize,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        append("            ")
        if (message.self) {
            append("你")
        } else {
            appendUserName(user = message.user, onClick = onClickNickname)
        }
        append("慧眼识珠获得新任武林盟主赏赐的${message.prizeString}")
    }
}

/**
 * The sender's name colour comes from messageTypeText, and the content uses the defaults broadcast
 * = false and lightTheme = false. A sender at vip 5 with rich below 22 therefore gets bold #FFE55D
 * text here.
 */
fun buildFlyMessage(
    textView: TextView,
    chat: MChat,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    Timber.k("fly message: $chat")
    val sender = chat.sender
    return buildSpannedString {
        // The result of `messageTypeText(chat)` is passed as the name colour. It is ignored for
        // hidden users.
        appendSenderName(textView, sender, messageTypeText(chat)) { onClickNickname(it) }
        append("发送飞屏说：")
        appendChatContent(textView, sender = sender, content = chat.content)
    }
}

/**
 * The nickname is decoded, then shortened by SystemUtils.getShortNickname, and shown as plain
 * coloured text with no badges or click span. Each value is coloured #fffd68 between the fixed
 * phrases, and the line ends with the gold asset icon.
 */
fun buildOutRoomBigPrizeMessage(textView: TextView, message: MOutRoomGiftBigPrize): SpannedString {
    val textColor = Color.parseColor("#fffd68")
    val nickname = decodeUserText(message.sender.nickname)
    return buildSpannedString {
        append("              ")
        color(textColor) { append(SystemUtils.getShortNickname(nickname)) }
        append("在")
        color(textColor) { append(message.roomHostName) }
        append("房间人品爆发，送出")
        color(textColor) { append(message.giftNumString) }
        append("个")
        appendGiftIcon(textView, giftId = message.giftId)
        append("后，获得")
        color(textColor) { append(message.prizeNum.toString()) }
        appendAssetDrawable(textView.context, goldPath())
    }
}

/**
 * Builds the gift line: sender and receiver with badges, a highlighted count, the gift name in
 * #f50689 and the gift icon.
 */
fun buildGiftMessage(
    textView: TextView,
    gift: MGift,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    val sender = gift.sender
    return buildSpannedString {
        appendSenderName(textView, sender, onClick = onClickNickname)
        append("送给")
        appendReceiverName(textView, gift.receiver, onClick = onClickNickname)
        // Luxury gifts show only totalGiftNum. Other gifts show giftNum and sendTime joined by x,
        // so giftNum 10 and sendTime 3 gives "10x3".
        appendHighlightNumber(if (gift.luxury) "${gift.totalGiftNum}" else "${gift.giftNum}x${gift.sendTime}")
        append("个")
        appendGiftName(gift.giftName)
        appendGiftIcon(textView, gift.giftId)
    }
}

/**
 * There are two cases. When the sender is the current user (uid equals myUid) a line is always
 * built. For another sender a line is built only when prizeNum is at least 500; otherwise the
 * result is an empty SpannedString, so prizeNum 499 from someone else yields "".
 */
fun buildGiftPrizeMessage(
    textView: TextView,
    prize: MGiftPrize,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        val context = textView.context
        val sender = prize.sender
        val prizeNum = prize.prizeNum
        // When GiftIdExt.isGiftIdInRange1700 returns true for the gift, the prize is drawn with
        // the conch asset instead of the gold asset, in both branches.
        val inRoomWarRange = GiftIdExt.isGiftIdInRange1700(prize.giftId)
        if (sender.uid == prize.myUid) {
            append("喜报，你送出")
            appendGiftIcon(textView, prize.giftId)
            append("后，中了")
            appendHighlightNumber("$prizeNum")
            if (inRoomWarRange) {
                appendAssetDrawable(context, conchPath())
                // This extra text and the hostPrize block are only added for your own prize in the
                // conch branch. The text needs prizeNum above 13000, so 13000 itself does not add
                // it.
                if (prizeNum > 13000) {
                    append("的大礼包!")
                }
                // The host total is a string and is shown only when non-empty, followed by the
                // gold icon inside the full-width brackets.
                if (prize.hostPrize.isNotEmpty()) {
                    append("（主播合计得到打赏")
                    appendHighlightNumber(prize.hostPrize)
                    appendAssetDrawable(context, goldPath())
                    append("）")
                }
            } else {
                appendAssetDrawable(context, goldPath())
            }
        } else if (prizeNum >= 500) {
            append("喜报，")
            appendSenderName(textView, sender, onClick = onClickNickname)
            append("人品爆发，送出")
            appendGiftIcon(textView, prize.giftId)
            append("后，中了")
            appendHighlightNumber("$prizeNum")
            if (inRoomWarRange) {
                appendAssetDrawable(context, conchPath())
            } else {
                appendAssetDrawable(context, goldPath())
            }
        }
    }
}

/**
 * Picks one of three fixed sentences around the user's badges and name based on guardType.
 */
fun buildGuardMessage(
    textView: TextView,
    message: MGuard,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    val guardType = message.guardType
    // require throws IllegalArgumentException for any guardType outside 1..3 before any text is
    // built, so the else branch below only ever handles 3.
    require(guardType in 1..3)
    return buildSpannedString {
        when (guardType) {
            1 -> {
                append("恭喜")
                appendSenderName(textView, message.user, onClick = onClickNickname)
                append("成功加入主播的真爱团")
            }

            2 -> {
                appendSenderName(textView, message.user, onClick = onClickNickname)
                append("开通了房间白银守护，诚意相伴")
            }

            else -> {
                append("恭喜用户")
                appendSenderName(textView, message.user, onClick = onClickNickname)
                append("成为房间的黄金守护，安全感爆棚哦！")
            }
        }
    }
}

/**
 * The width and height come from the drawable's scaledSizePair, first and second, and the icon is
 * wrapped in spacer.
 */
fun SpannableStringBuilder.appendDrawableSpan(drawable: Drawable) {
    val size = drawable.scaledSizePair()
    spacer {
        appendDrawable(drawable, size.first, size.second)
    }
}

/**
 * An empty URL returns at once, so no spacer or image is added. Otherwise the image is a 14.dp
 * square.
 */
fun SpannableStringBuilder.appendRemoteIcon(textView: TextView, url: String) {
    if (url.isEmpty()) {
        return
    }
    val size = 14.dp
    spacer {
        appendRemoteImage(url, textView, size, size)
    }
}

/**
 * No click callbacks are passed, so the names' click spans only run Timber.k. Empty content gets
 * the fixed phrase and the cup resource icon. Other content is rendered as chat content styled by
 * the sender's levels.
 */
fun buildHostWelcomeMessage(textView: TextView, message: MHostWelcome): SpannedString {
    return buildSpannedString {
        appendSenderName(textView, message.sender)
        append("对")
        appendReceiverName(textView, message.receiver)
        append("悄悄说：")
        if (message.content.isEmpty()) {
            append("喝杯茶吧！")
            appendDrawableResIcon(textView, R.drawable.cup)
        } else {
            appendChatContent(textView, message.sender, message.content)
        }
    }
}

/**
 * useSkill changes the word order: the sender comes first in the skill sentence, and the receiver
 * comes first in the plain kick sentence.
 */
fun buildKickMessage(
    textView: TextView,
    kick: MKick,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        if (kick.useSkill) {
            appendSenderName(textView, kick.sender, onClick = onClickNickname)
            append("使用无影脚，将")
            appendReceiverName(textView, kick.receiver, onClick = onClickNickname)
            append("重重地踹出了房间.")
        } else {
            appendReceiverName(textView, kick.receiver, onClick = onClickNickname)
            append("被")
            appendSenderName(textView, kick.sender, onClick = onClickNickname)
            append("踢出房间一小时.")
        }
    }
}

/**
 * loadDrawableFromAssets returns a nullable drawable. When the asset does not load, nothing is
 * appended and no error is raised.
 */
fun SpannableStringBuilder.appendAssetDrawable(context: Context, path: String) {
    context.loadDrawableFromAssets(path)?.let { drawable ->
        appendDrawableSpan(drawable)
    }
}

/**
 * Same as the version above but with a caller-given width and height, and without the spacer
 * wrapper.
 */
fun SpannableStringBuilder.appendAssetDrawable(
    context: Context,
    path: String,
    width: Int,
    height: Int,
) {
    context.loadDrawableFromAssets(path)?.let { drawable ->
        appendDrawable(drawable, width, height)
    }
}

/**
 * The static drawable is loaded first, and a null result appends nothing. Then the same asset path
 * is opened as a GifDrawable; any exception from that, such as a non-GIF asset, falls back to the
 * static drawable at the same size.
 */
fun SpannableStringBuilder.appendAssetGifOrDrawable(
    context: Context,
    path: String,
    width: Int,
    height: Int,
) {
    val drawable = context.loadDrawableFromAssets(path)
    if (drawable != null) {
        try {
            appendGifDrawable(GifDrawable(context.assets, path), width, height)
        } catch (e: Exception) {
            appendDrawable(drawable, width, height)
        }
    }
}

/**
 * The image is a fixed 70.dp by 45.dp, followed by a space inside the same spacer. There is no
 * empty-URL check here, unlike appendRemoteIcon.
 */
fun SpannableStringBuilder.appendRemoteUrlSpacer(textView: TextView, url: String) {
    spacer {
        appendRemoteImage(url, textView, 70.dp, 45.dp)
        append(" ")
    }
}

/**
 * The link hands the same content string that is shown after the prefix to
 * onSendLootPrizeToPublic.
 */
fun buildLootPrizeMessage(
    message: MLootPrize,
    onSendLootPrizeToPublic: (content: String) -> Unit,
): SpannedString {
    return buildSpannedString {
        append("战果：${message.content}")
        appendClickableText("发送到公聊区", linkColor()) {
            onSendLootPrizeToPublic(message.content)
        }
    }
}

/**
 * Unlike appendRemoteIcon this adds no spacer and no empty check, since the URL is always built
 * from the gift id by UrlHelper.giftPngUrl.
 */
fun SpannableStringBuilder.appendGiftIcon(textView: TextView, giftId: Int) {
    val size = 20.dp
    appendRemoteImage(UrlHelper.giftPngUrl(giftId), textView, size, size)
}

/**
 * The content is appended as-is, and the link text calls onTakePrize with no argument.
 */
fun buildLootTakePrizeMessage(
    message: MLootTakePrize,
    onTakePrize: () -> Unit,
): SpannedString {
    return buildSpannedString {
        append(message.content)
        appendClickableText("领取", linkColor()) {
            onTakePrize()
        }
    }
}

/**
 * Color.parseColor throws IllegalArgumentException on a string it cannot read, so each hex value
 * in this document is checked with isValidColor first and falls back to uncoloured text.
 */
fun SpannableStringBuilder.appendGiftName(giftName: String) {
    if (isValidColor("#f50689")) {
        color(Color.parseColor("#f50689")) { append(giftName) }
    } else {
        append(giftName)
    }
}

/**
 * Resource icons share the 20.dp square size used for gift icons.
 */
fun SpannableStringBuilder.appendDrawableResIcon(
    textView: TextView,
    @DrawableRes resId: Int,
) {
    val size = 20.dp
    val context = textView.context
    appendDrawableRes(resId, context, size, size)
}

/**
 * Only levels 1 to 7 get an icon; level 0 or 8, for example, appends nothing.
 */
fun SpannableStringBuilder.appendGoldGuardIcon(
    context: Context,
    goldGuard: MGoldGuardInfo,
) {
    val level = goldGuard.level
    if (level !in 1..7) {
        return
    }
    appendAssetDrawable(context, goldGuardianPath(level))
}

/**
 * The three fixed phrases each get #2fb7c5, with the winner's badges and name and the gift icon
 * between them. The icon goes through appendRemoteIcon, so an empty gift URL leaves only the text.
 */
fun buildLuckyRedPacketMessage(
    textView: TextView,
    message: MLuckyRedPacketPrize,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        if (isValidColor("#2fb7c5")) {
            color(Color.parseColor("#2fb7c5")) { append("【房间公告】恭喜") }
        } else {
            append("【房间公告】恭喜")
        }
        appendReceiverName(textView, message.receiver, onClick = onClickNickname)
        if (isValidColor("#2fb7c5")) {
            color(Color.parseColor("#2fb7c5")) { append("成为中奖用户，获取") }
        } else {
            append("成为中奖用户，获取")
        }
        val url = UrlHelper.giftPngUrl(message.giftId)
        Timber.k("RedPacket icon url: $url")
        appendRemoteIcon(textView, url)
        if (isValidColor("#2fb7c5")) {
            color(Color.parseColor("#2fb7c5")) { append(" 红包一个！") }
        } else {
            append(" 红包一个！")
        }
    }
}

/**
 * start records the length before any icons, so the space check at the end knows whether this call
 * added anything.
 */
fun SpannableStringBuilder.appendUserBadges(textView: TextView, user: MUser) {
    val context = textView.context
    val start = length
    // A hidden user shows only the 30dp mystery icon, and all identities are skipped.
    // `appendUserName` also forces the same user's name colour to #2fb7c5.
    if (user.hide) {
        val size = 30.dp
        appendAssetDrawable(textView.context, mysteryPath(), size, size)
    } else {
        // sortedBy returns a new list in ascending priority and keeps the list order for equal
        // priorities. user.identities itself is not reordered.
        user.identities
            .sortedBy { identity -> identity.priority }
            .forEach { identity ->
                Timber.k("identity: $identity")
                // This when is a statement, so identity types not named in a branch add nothing.
                when (identity) {
                    is MRichLevel -> {
                        // A host's rich-level badge is drawn from the host level artwork
                        // instead, using the same `user.rich`.
                        val path = if (user.host) {
                            hostLevelPath(user.rich)
                        } else {
                            richLevelPath(user.rich)
                        }
                        appendAssetDrawable(context, path)
                    }

                    is MGoldGuardInfo -> {
                        appendGoldGuardIcon(context, identity)
                    }

                    is MLoveInfo -> {
                        appendLoveLevelIcon(context, identity)
                    }

                    is MBadge -> {
                        appendRemoteIcon(textView, identity.url)
                    }

                    is CQJSkill -> {
                        val size = 20.dp
                        appendDrawableRes(R.drawable.cqj, textView.context, size, size)
                    }
                }
            }
    }
    // The space only follows badges. A user with no identities, or whose assets all fail to load,
    // gets no space, so the name follows directly.
    if ((length - start) > 0) {
        append(" ")
    }
}

/**
 * An empty loveName returns before any asset is loaded. Otherwise the name text is wrapped in a
 * LoveLevelSpan made from the level's asset drawable, inside spacer. A missing asset drops the
 * name too.
 */
fun SpannableStringBuilder.appendLoveLevelIcon(
    context: Context,
    love: MLoveInfo,
) {
    val loveName = love.loveName
    if (loveName.isEmpty()) {
        return
    }
    context.loadDrawableFromAssets(loveLevelPath(love.loveLevel))?.let { drawable ->
        val span = LoveLevelSpan(drawable)
        spacer {
            inSpans(span) { append(loveName) }
        }
    }
}

/**
 * Both nicknames are decoded and shown as plain #ffe65b text with no badges or click spans. The \n
 * splits the line, with the PK score on the second row.
 */
fun buildPkContributionMessage(textView: TextView, message: MPKContribution): SpannedString {
    val textColor = Color.parseColor("#ffe65b")
    return buildSpannedString {
        color(textColor) { append(decodeUserText(message.senderNickname)) }
        append("向")
        color(textColor) { append(decodeUserText(message.receiverNickname)) }
        append("送了${message.giftName}")
        appendRemoteIcon(textView, UrlHelper.giftPngUrl(message.giftId))
        color(textColor) { append(message.giftNumStr) }
        append("个\n贡献")
        color(textColor) { append(message.scoreStr) }
        append("PK积分")
    }
}

/**
 * The same blue is used for the farm link and for the fire link in buildSystemConcatMessage.
 */
fun linkColor(): Int {
    return Color.parseColor("#348dfb")
}

/**
 * Decodes emotions in [content] and appends the result, styled by [broadcast]
 * or by the sender's rich and vip level.
 */
fun SpannableStringBuilder.appendChatContent(
    textView: TextView,
    sender: MSender?,
    content: String,
    broadcast: Boolean = false,
    lightTheme: Boolean = false,
) {
    // The checks run top to bottom and the first match wins. For example rich 23 with vip 11 takes
    // the rich >= 22 branch, giving bold #37E4FF, and the vip level is ignored. sender?.rich is
    // null for a null sender and is passed to intOrZero.
    val context = textView.context
    // Appending happens inside the callback given to ChatEmotion.render, which also receives this
    // builder and the raw content.
    ChatEmotion.render(context, content, this) { decodedContent ->
        if (broadcast) {
            bold {
                color(Color.WHITE) { append(decodedContent) }
            }
        } else if (sender?.rich.intOrZero() >= 24) {
            bold {
                if (isValidColor("#FF51A2")) {
                    color(Color.parseColor("#FF51A2")) { append(decodedContent) }
                } else {
                    append(decodedContent)
                }
            }
        } else if (sender?.rich.intOrZero() >= 22) {
            bold {
                if (isValidColor("#37E4FF")) {
                    color(Color.parseColor("#37E4FF")) { append(decodedContent) }
                } else {
                    append(decodedContent)
                }
            }
        } else if (sender?.vip.intOrZero() >= 11) {
            bold {
                if (isValidColor("#FF4B5E")) {
                    color(Color.parseColor("#FF4B5E")) { append(decodedContent) }
                } else {
                    append(decodedContent)
                }
            }
        } else if (sender?.vip.intOrZero() >= 10) {
            bold {
                if (isValidColor("#C56DFF")) {
                    color(Color.parseColor("#C56DFF")) { append(decodedContent) }
                } else {
                    append(decodedContent)
                }
            }
        } else if (sender?.vip.intOrZero() >= 2) {
            bold {
                // For vip levels 2 to 9 the colour depends on the theme. `buildChatMessage` passes
                // `chat.norsatia` as `lightTheme`, giving black there and #FFE55D otherwise.
                val colorHex = vipContentColorHex(lightTheme)
                if (isValidColor(colorHex)) {
                    color(Color.parseColor(colorHex)) { append(decodedContent) }
                } else {
                    append(decodedContent)
                }
            }
        } else {
            append(decodedContent)
        }
    }
}

/**
 * The enabled case is the user's own upgrade with the rich-level icon. Otherwise hosts and other
 * users get tiered wording around a clickable name and the level icon.
 */
fun buildRichLevelUpgradeMessage(
    context: Context,
    upgrade: MRichLevelUpgrade,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        val level = upgrade.richLevel
        when {
            upgrade.enabled -> {
                append("恭喜, 你的等级提升到")
                appendAssetDrawable(context, richLevelPath(level))
            }

            // Hosts get host-level wording in three tiers: below 10, 10 to 18, and 19 or
            // higher.
            upgrade.user.host -> {
                when {
                    level < 10 -> {
                        append("恭喜")
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("主播等级荣升")
                        appendAssetDrawable(context, hostLevelPath(level))
                        append("，您现在是家喻户晓的一枝花了。")
                    }

                    level < 19 -> {
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("的事业如火如荼，主播等级已升为")
                        appendAssetDrawable(context, hostLevelPath(level))
                        append("，如今的Ta已经艳压群芳。")
                    }

                    else -> {
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("主播等级荣升")
                        appendAssetDrawable(context, hostLevelPath(level))
                        append("，新一代人气实力偶像巨星就是您！")
                    }
                }
            }

            else -> {
                // Non-host tiers are below 10, 10 to 14, 15 to 21, 22 to 26, and 27 or higher.
                // Level 22, for example, takes the fourth branch.
                when {
                    level < 10 -> {
                        append("快出来看啊，")
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("等级升为")
                        appendAssetDrawable(context, richLevelPath(level))
                        append("啦。")
                    }

                    level < 15 -> {
                        append("不是每个小官都可以获得提拔，恭喜")
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("荣升为")
                        appendAssetDrawable(context, richLevelPath(level))
                    }

                    level < 22 -> {
                        append("恭喜")
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("荣升")
                        appendAssetDrawable(context, richLevelPath(level))
                        append("，大人一到，本房间顿时蓬荜生辉。")
                    }

                    level < 27 -> {
                        append("恭喜")
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("贺喜")
                        // This tier appends the user's name twice, each with its own click span
                        // calling onClickNickname.
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("等级升为")
                        appendAssetDrawable(context, richLevelPath(level))
                        append("，从今以后便可俯视群臣。")
                    }

                    else -> {
                        append("恭喜")
                        appendUserName(upgrade.user, onClick = onClickNickname)
                        append("晋升仙界，等级升为")
                        appendAssetDrawable(context, richLevelPath(level))
                        append("，尔等还不快来膜拜。")
                    }
                }
            }
        }
    }
}

/**
 * The attribute text is styled like a gift name, in #f50689.
 */
fun buildRoomAttributeMessage(
    textView: TextView,
    message: MRoomAttribute,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        append("本房间本周属性被")
        appendSenderName(textView, message.sender, onClick = onClickNickname)
        append("设置为")
        appendGiftName(message.attribute)
    }
}

/**
 * A hidden user always gets #2fb7c5, whatever colour is passed. Otherwise the caller's colour is
 * used, or #ff5955 when it is null. The hex goes through toColorIntOrNull before
 * appendClickableName. Each click runs Timber.k and then calls onClick only when it is non-null.
 */
fun SpannableStringBuilder.appendUserName(
    user: MUser,
    color: String? = null,
    onClick: ((MUser) -> Unit)? = null,
) {
    var nameColor = color
    nameColor = if (user.hide) {
        "#2fb7c5"
    } else {
        nameColor ?: "#ff5955"
    }
    val unescapedName = decodeUserText(user.nickname)
    appendClickableName(unescapedName, toColorIntOrNull(nameColor), false) {
        Timber.k("click user: $user")
        onClick?.invoke(user)
    }
}

/**
 * The sender's badges and name appear only when enabled is false. Otherwise the fixed phrases join
 * directly.
 */
fun buildRunWayPrizeMessage(textView: TextView, message: MRunWayPrize): SpannedString {
    return buildSpannedString {
        append("礼物散满了房间，")
        if (!message.enabled) {
            appendSenderName(textView, message.sender)
        }
        append("本次一共发放了")
        appendHighlightNumber(message.giftNum.toString())
        append("份奖励^_^")
    }
}

/**
 * With enabled set, the sender is shown without a click callback. Otherwise both names are
 * clickable.
 */
fun buildSealMessage(
    textView: TextView,
    message: MSeal,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        if (message.enabled) {
            append("你被")
            appendSenderName(textView, message.sender)
            append("盖章")
        } else {
            appendSenderName(textView, message.sender, onClick = onClickNickname)
            append("给")
            appendReceiverName(textView, message.receiver, onClick = onClickNickname)
            append("盖章")
        }

        Timber.k("seal id: ${message.sealId}")
        val localRes = getSealDrawableRes(message.sealId)
        // A local seal resource with sealId below 4101 is drawn at 45.dp by 25.dp. Anything else
        // gets 60.dp square, so sealId 5000 with a local resource is drawn from that resource at
        // 60.dp square.
        val (w, h) = if (message.sealId < 4101 && localRes != null) {
            45.dp to 25.dp
        } else {
            60.dp to 60.dp
        }

        // Without a local resource the image is loaded from UrlHelper.sealPngUrl at the 60.dp size
        // chosen above.
        if (localRes == null) {
            val url = UrlHelper.sealPngUrl(message.sealId)
            Timber.k("seal url: $url")
            appendRemoteImage(url, textView, w, h)
        } else {
            appendDrawableRes(localRes, textView.context, w, h)
        }
    }
}

/**
 * Counts and amounts across these builders use this #0068B7 highlight, with uncoloured text as the
 * fallback.
 */
fun SpannableStringBuilder.appendHighlightNumber(numString: String) {
    if (isValidColor("#0068B7")) {
        color(Color.parseColor("#0068B7")) { append(numString) }
    } else {
        append(numString)
    }
}

/**
 * recover is checked first, so a message with both recover and useSkill set shows the restore
 * sentence.
 */
fun buildShutMessage(
    textView: TextView,
    shut: MShut,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        if (shut.recover) {
            appendReceiverName(textView, shut.receiver, onClick = onClickNickname)
            append("被")
            appendSenderName(textView, shut.sender, onClick = onClickNickname)
            append("恢复发言。")
        } else if (shut.useSkill) {
            appendSenderName(textView, shut.sender, onClick = onClickNickname)
            append("使用封口费，")
            appendReceiverName(textView, shut.receiver, onClick = onClickNickname)
            append("5分钟内无法发言，哈哈，好爽！")
        } else {
            appendReceiverName(textView, shut.receiver, onClick = onClickNickname)
            append("被")
            appendSenderName(textView, shut.sender, onClick = onClickNickname)
            append("禁言5分钟。")
        }
    }
}

/**
 * The parameter is MReceiver but is passed where MUser is expected, so every receiver is a user.
 * Badges always come before the name, exactly as in appendSenderName.
 */
fun SpannableStringBuilder.appendReceiverName(
    textView: TextView,
    user: MReceiver,
    color: String? = null,
    onClick: ((MUser) -> Unit)? = null,
) {
    appendUserBadges(textView, user)
    appendUserName(user, color, onClick)
}

fun SpannableStringBuilder.appendSenderName(
    textView: TextView,
    user: MSender,
    color: String? = null,
    onClick: ((MUser) -> Unit)? = null,
) {
    appendUserBadges(textView, user)
    appendUserName(user, color, onClick)
}

/**
 * Bold and colour nest, so an invalid colour still leaves the part bold but uncoloured.
 */
private fun SpannableStringBuilder.appendSystemConcatPart(part: SystemConcatPart) {
    if (part.bold) {
        bold {
            if (isValidColor(part.color)) {
                color(Color.parseColor(part.color)) { append(part.text) }
            } else {
                append(part.text)
            }
        }
    } else if (isValidColor(part.color)) {
        color(Color.parseColor(part.color)) { append(part.text) }
    } else {
        append(part.text)
    }
}

/**
 * Time, a space and the decoded nickname are plain text with no badges or click spans. The content
 * is rendered with a null sender and broadcast false.
 */
fun buildBroadcastMessage(textView: TextView, message: MBroadcast): SpannedString {
    return buildSpannedString {
        append(message.time)
        append(" ")
        append(decodeUserText(message.senderNickname))
        append("：")
        appendChatContent(textView, sender = null, content = message.content)
    }
}

/**
 * messageTypeText supplies one colour used for both sender and receiver names, which
 * appendUserName overrides for hidden users.
 */
fun buildChatMessage(
    textView: TextView,
    chat: MChat,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    val sender = chat.sender
    return buildSpannedString {
        val nameColor = messageTypeText(chat)
        appendSenderName(textView, sender, nameColor) { onClickNickname(it) }
        val receiver = chat.receiver
        // The receiver part sits in nested spacers, and whisper adds a word before the fixed verb.
        // Without a receiver the colon follows the sender directly.
        if (receiver != null) {
            spacer {
                append("对 ")
                appendReceiverName(textView, receiver, nameColor) { onClickNickname(it) }
                spacer {
                    if (chat.whisper) {
                        append("悄悄")
                    }
                    append("说")
                }
            }
        }
        append("：")
        // A non-null customContent is appended raw, without emotion rendering or level colours.
        // Otherwise broadcast comes from chat.border.strategy.isEnabled and lightTheme from
        // chat.norsatia.
        if (chat.customContent == null) {
            appendChatContent(
                textView,
                sender = sender,
                content = chat.content,
                broadcast = chat.border.strategy.isEnabled,
                lightTheme = chat.norsatia,
            )
        } else {
            append(chat.customContent)
        }
    }
}

/**
 * receiverNum is inlined as plain text, while prizeNum, already a string, is highlighted and
 * followed by the gold icon.
 */
fun buildSunlightPrizeMessage(
    textView: TextView,
    prize: MSunlightPrize,
    onClickNickname: (MUser) -> Unit,
): SpannedString {
    return buildSpannedString {
        append("喜报，")
        appendSenderName(textView, prize.sender, onClick = onClickNickname)
        append("向房间前${prize.receiverNum}名每人赠送了")
        appendHighlightNumber(prize.prizeNum)
        appendAssetDrawable(textView.context, goldPath())
        append("，大家对TA表示一下感谢吧!")
    }
}

/**
 * Empty parts return an empty SpannedString even when the prefix has text.
 */
fun buildSystemConcatMessage(
    context: Context,
    concat: MSystemConcat,
    navFire: () -> Unit,
): SpannedString {
    if (concat.parts.isEmpty()) {
        return SpannedString("")
    }
    return buildSpannedString {
        val prefix = concat.prefix
        // A prefix with empty text is replaced by the promotion asset and a space. Otherwise the
        // prefix is styled like any part.
        if (prefix.text.isEmpty()) {
            appendAssetDrawable(context, promotionPath())
            append(" ")
        } else {
            appendSystemConcatPart(prefix)
        }
        concat.parts
            .filter { part -> part.text.isNotEmpty() }
            .forEach { part ->
                appendSystemConcatPart(part)
            }
        // The link is added only after all parts and calls navFire when tapped.
        if (concat.fireLevelUpgrade) {
            appendClickableText("去查看", Color.parseColor("#348dfb")) {
                navFire()
            }
        }
    }
}

/**
 * The content is followed by a fixed phrase and a link that passes message.url to onNavCouponUrl.
 */
fun buildCouponCompleteMessage(
    message: MCouponComplete,
    onNavCouponUrl: (String) -> Unit,
): SpannedString {
    return buildSpannedString {
        append("${message.content}，点击")
        appendClickableText("查看详情", linkColor()) {
            onNavCouponUrl(message.url)
        }
    }
}

fun buildSystemPlainTextMessage(
    context: Context,
    message: MSystemPlainText,
): SpannedString {
    return buildSpannedString {
        // The leading icon and the trailing link are each optional. The link's onClick is
        // nullable, so a tap may do nothing, while the text and colour come from the link itself.
        message.precedingIconPath?.let { path ->
            appendAssetDrawable(context, path)
        }
        spacer {
            append(message.text)
        }
        message.link?.let { link ->
            appendClickableText(link.text, link.color) {
                link.onClick?.invoke()
            }
        }
    }
}
