/*
 * Gathers app-wide helpers: ASCII case conversion and comparison, Compose scroll and context-menu
 * wiring, post action sheets, payment-result parsing, statistics logging and lookups of the
 * current user and per-app IDs. The file-level suppression lets it use Compose's internal
 * context-menu API. ContentWithPointerInput sets a ContextMenuState to Open on a right click, and
 * RenderStateContent shows the popup only while that state is Open. The current user is cached in
 * UserCache.currentUser: getCurrentUser fills it lazily from box record 1, markUserRecharged
 * rewrites it, and getCurrentUid, getCurrentVip, hasRecharged and toWeekStarModels read it. The
 * logging helpers write to bizContext.statistic and do nothing when the context or bizContext is
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bindings

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.contextmenu.ContextMenuKey
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.round
import app.chatroom.WindowLiveParams as ActiveState
import app.config.UserCache
import app.ui2.CommonUtils as DatabaseUtils
import biz.BizContext
import biz.StatisticLog
import biz.addStatisticRecord
import biz.logException
import biz.reportContent
import app.player.AudioPlayer
import app.post.SelfPostActions
import app.post.SelfPostStatus
import app.post.UserPostActions
import app.post.UserPostStatus
import app.store.Store
import com.lzf.easyfloat.EasyFloat as FloatWindowManager
import com.welvidor.ivp.core.api.model.WeekStarEmceeBean
import com.welvidor.ivp.core.api.model.WeekStarResponse
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarHost
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarPrize
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarUser
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import java.io.Closeable
import java.util.ArrayList
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import okhttp3.CacheControl
import okhttp3.Headers
import ui.compose.ActionSheet

var chatService: ActiveState? = null
/**
 * Holds the player for the floating live window; releaseLiveWindow releases it and sets it back to
 * null.
 */
var currentAudioInfo: AudioPlayer? = null

fun parseCacheControl(headers: Headers): CacheControl = CacheControl.parse(headers)

/**
 * Uses rememberSaveable with ScrollState.Saver, so the scroll position survives recreation; it
 * starts at offset 0.
 */
@Composable
fun rememberScrollState(): ScrollState =
    rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

fun Modifier.scroll(state: ScrollState, isVertical: Boolean): Modifier =
    if (isVertical) verticalScroll(state) else horizontalScroll(state)

/**
 * Record 1 in the User box holds the cached current user; if it is missing, nothing changes,
 * including the in-memory cache.
 */
fun markUserRecharged() {
    val userBox = DatabaseUtils.boxStore.boxFor(User::class.java)
    val cacheUser = userBox.get(1L) ?: return
    cacheUser.hasRecharged = 1
    userBox.put(cacheUser)
    // Updates the in-memory copy as well, because getCurrentUser returns the cached user first and
    // would otherwise still report the old flag.
    UserCache.currentUser = cacheUser
}

fun startLoveDetail(context: android.content.Context, loveDetail: LoveDetail) {
    val intent = android.content.Intent(context, ProfileLoveDetailActivity::class.java)
    intent.putExtra("love_info", loveDetail)
    context.startActivity(intent)
}

/**
 * Builds an ExtractedText that always carries the whole text, with the selection copied unchanged
 * from the TextFieldValue.
 */
fun toExtractedText(tfv: TextFieldValue): android.view.inputmethod.ExtractedText {
    val text = tfv.text
    return android.view.inputmethod.ExtractedText().apply {
        this.text = text
        startOffset = 0
        partialEndOffset = text.length
        // Under the ExtractedText contract, -1 means the full text is supplied rather than a
        // partial change.
        partialStartOffset = -1
        val sel = tfv.selection
        selectionStart = sel.start
        selectionEnd = sel.end
        // The single-line flag is set only when the text has no newline, so "a\nb" leaves flags at
        // its default.
        if (!text.contains('\n')) flags = android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE
    }
}

/**
 * Returns the same instance when there are no uppercase ASCII letters; otherwise it copies once,
 * starting at the first uppercase index. For example, "aBc" finds 'B' at index 1 and yields "abc",
 * while non-ASCII letters are left alone.
 */
fun String.toLowerCaseAscii(): String {
    for (i in indices) {
        val c = this[i]
        if (c in 'A'..'Z') {
            val chars = this.toCharArray()
            for (j in i until chars.size) {
                val ch = chars[j]
                // Flipping bit 0x20 switches ASCII case, for example 'B' (66) xor 32 = 98, which
                // is 'b'.
                if (ch in 'A'..'Z') chars[j] = (ch.code xor 0x20).toChar()
            }
            return String(chars)
        }
    }
    return this
}

/**
 * Copies the gift fields in positional order; the last three arguments are fixed as false, the
 * isVipRoom flag and 0 rather than taken from the gift.
 */
fun Gift.toSocialGiftItem(isVipRoom: Boolean): SocialGiftItem =
    SocialGiftItem(
        giftSn.toInt(),
        giftSenderCurrency,
        giftName,
        displayType,
        giftType,
        categoryId,
        vipLevel,
        richLevel,
        desc,
        isNewUserGift,
        deamonLevel,
        achieveLevel,
        loveLevel,
        false,
        isVipRoom,
        0,
    )

/**
 * Mirror of toLowerCaseAscii: only 'a'..'z' change, and a string without them is returned as is.
 */
fun String.toUpperCaseAscii(): String {
    for (i in indices) {
        val c = this[i]
        if (c in 'a'..'z') {
            val chars = this.toCharArray()
            for (j in i until chars.size) {
                val ch = chars[j]
                if (ch in 'a'..'z') chars[j] = (ch.code xor 0x20).toChar()
            }
            return String(chars)
        }
    }
    return this
}

/**
 * Builds one model per entry in giftList, in the same order.
 */
fun toWeekStarModels(weekStarResponse: WeekStarResponse): ArrayList<WeekStarModel> {
    val models = ArrayList<WeekStarModel>()
    for (week in weekStarResponse.giftList) {
        val giftTips = week.giftTips
        val userInfo = giftTips.userInfo
        // getCurrentUid returns -1 when uid is 0, so an entry whose userId is 0 is not marked as
        // the current user's.
        val isSelf = userInfo != null && userInfo.userId == getCurrentUid()
        val prize = ArrayList<WeekStarPrize>()
        // Only awards above zero become prizes, so the prize list can hold zero, one or two items.
        if (giftTips.firstAward > 0) prize += WeekStarPrize(giftTips.firstNum, giftTips.firstAward)
        if (giftTips.dreamAward > 0) prize += WeekStarPrize(giftTips.dreamNum, giftTips.dreamAward)
        val user = giftTips.userInfo?.let { WeekStarUser(it.userId, it.avatar, it.nickname) }
        val emceeList = ArrayList<WeekStarHost>()
        var firstEmcee: WeekStarEmceeBean? = null
        // Emcees with an empty nickname are dropped; the first remaining one supplies the headline
        // fields.
        week.emceeList.filter { it.nickname.isNotEmpty() }.forEach {
            if (firstEmcee == null) firstEmcee = it
            emceeList += WeekStarHost(it.avatar, it.level, it.nickname, it.num)
        }
        // With no named emcee, live is false, the nickname is "", the level is 0 and giftNum is
        // "0".
        models += WeekStarModel(
            live = firstEmcee?.isLive == 1,
            giftId = giftTips.giftSn,
            nickname = firstEmcee?.nickname ?: "",
            richLevel = firstEmcee?.level ?: 0,
            giftNum = firstEmcee?.num ?: "0",
            stage = giftTips.status,
            upgradeable = isSelf,
            prizeList = prize,
            userInfo = user,
            hostList = emceeList,
        )
    }
    return models
}

@Composable
internal fun RenderStateContent(
    holder: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    builder: ContextMenuScope.() -> Unit,
) {
    val state = holder.status
    // Nothing is drawn unless the holder's current status is Open.
    if (state !is ContextMenuState.Status.Open) return
    // Keyed on the Open status, so each new opening offset gets a new position provider.
    val positionProvider = remember(state) { ContextMenuPopupPositionProvider(state.offset.round()) }
    ContextMenuPopup(positionProvider, onDismiss, contextMenuBuilderBlock = builder)
}

@Composable
internal fun ContentWithPointerInput(
    holder: ContextMenuState,
    onDismiss: () -> Unit,
    builder: ContextMenuScope.() -> Unit,
    modifier: Modifier = Modifier,
    enablePointer: Boolean,
    onOpenGesture: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Content is composed before the popup, so the menu sits on top of it inside the same Box.
    Box(
        modifier = modifier.run {
            // When enablePointer is false, the modifier passes through unchanged and right clicks
            // do nothing; the pointerInput key is constant, so the gesture detector is not
            // restarted on recomposition.
            if (enablePointer) pointerInput(ContextMenuKey) { detectContextMenuGesture(holder, onOpenGesture) } else this
        },
        propagateMinConstraints = true,
        content = {
            content()
            RenderStateContent(holder, onDismiss, builder = builder)
        }
    )
}

/** A right click (or the platform's context-menu press) opens the menu at the pointer, then tells [onOpenGesture]. */
private suspend fun PointerInputScope.detectContextMenuGesture(state: ContextMenuState, onOpenGesture: () -> Unit) {
    onRightClickDown {
        state.status = ContextMenuState.Status.Open(it)
        onOpenGesture()
    }
}

@Composable
fun ShowPermissionDialog(
    status: SelfPostStatus?,
    onTogglePin: () -> Unit,
    onToggleComment: () -> Unit,
    onManageComment: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    ActionSheet(onDismiss = onDismiss, title = "动态权限设置") {
        SelfPostActions(status, onTogglePin, onToggleComment, onManageComment, onDelete)
    }
}

@Composable
fun ShowRewardDialog(
    status: UserPostStatus?,
    onReward: () -> Unit,
    onToggleFavorites: () -> Unit,
    onReport: () -> Unit,
    onDismiss: () -> Unit,
) {
    ActionSheet(onDismiss = onDismiss) {
        UserPostActions(status, onReward, onToggleFavorites, onReport)
    }
}

/**
 * Expects segments separated by ';', with one of them shaped like result={k=v&k=v}. For example,
 * resultStatus={9000};result={a=1&trade_token="abc"} yields abc. Null or empty input returns null.
 */
fun extractTradeToken(resultStr: String?): String? {
    var tradeToken: String? = null
    if (!TextUtils.isEmpty(resultStr)) {
        val array = resultStr!!.split(";".toRegex()).toTypedArray()
        for (resultArray in array) {
            if (resultArray.startsWith("result={") && resultArray.endsWith("}")) {
                val result = resultArray.substring("result={".length, resultArray.length - 1)
                val resultValueArray = result.split("\\&".toRegex()).toTypedArray()
                for (resultValue in resultValueArray) {
                    // The quoted form is checked first so the quotes are removed; an unquoted
                    // value is taken as it is.
                    if (resultValue.startsWith("trade_token=\"") && resultValue.endsWith("\"")) {
                        tradeToken = resultValue.substring(
                            "trade_token=\"".length,
                            resultValue.length - 1
                        )
                        // Ends the search only within this result segment; a later result={...}
                        // segment with a token replaces the earlier value.
                        break
                    }
                    if (resultValue.startsWith("trade_token=")) {
                        tradeToken = resultValue.substring("trade_token=".length)
                        break
                    }
                }
            }
        }
    }
    return tradeToken
}

@Synchronized
fun sendLog(context: Context?, publicKey: String?, content: String?, bizContext: BizContext?) {
    if (context == null || bizContext == null) return
    try {
        addStatisticRecord(context, bizContext.statistic.wrap(publicKey), content)
    } catch (e: Throwable) {
        logException(e)
    }
}

fun logBiz(content: String?, bizContext: BizContext?) {
    if (bizContext == null) return
    bizContext.statistic.write("biz", content)
}

fun logInfo(bizContext: BizContext?, tag: String?, key: String?, content: String?) {
    if (bizContext == null) return
    // Key and content are joined with '|'; a null key becomes the text "null" through the string
    // template.
    bizContext.statistic.write(tag, "${key}|${content}")
}

fun logError(bizContext: BizContext?, tag: String?, key: String?, throwable: Throwable?) {
    if (bizContext == null) return
    bizContext.statistic.write(tag, key, StatisticLog.stackTraceOf(throwable))
}

fun logBizError(bizContext: BizContext?, content: String?, throwable: Throwable?, tag: String?) {
    if (bizContext == null) return
    bizContext.statistic.write(
        "biz",
        content,
        tag + ": " + StatisticLog.stackTraceOf(throwable)
    )
}

@Synchronized
fun sendEvent(context: Context?, status: String?, key: String?, bizContext: BizContext?) {
    if (context == null || bizContext == null) return
    reportContent(context, bizContext.statistic, status, key)
}

fun logWithTag(bizContext: BizContext?, tag: String?, key: String?, content: String?) {
    if (bizContext == null) return
    bizContext.statistic.write(tag, key, content)
}

/**
 * If no exception is already pending, a close failure is thrown; otherwise it is added as
 * suppressed so the original exception stays primary.
 */
fun closeSuppressed(closeable: Closeable?, throwable: Throwable?) {
    if (closeable == null) return
    if (throwable == null) {
        closeable.close()
        return
    }
    try {
        closeable.close()
    } catch (closeException: Throwable) {
        throwable.addSuppressed(closeException)
    }
}

/**
 * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on
 * overflow; for example, 1500 milliseconds to seconds gives 1.
 */
fun convertTimeUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

/**
 * Same computation as convertTimeUnit.
 */
fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

/**
 * Releases the player before dropping the reference, then closes the floating window registered
 * under the tag "window_live".
 */
fun releaseLiveWindow() {
    currentAudioInfo?.release()
    currentAudioInfo = null
    FloatWindowManager.dismiss("window_live")
}

// ASCII letters compare case-insensitively; every other character must match exactly.
fun String.equalsIgnoreCaseAscii(state: String): Boolean {
    var d: Char
    var b: Char
    var a: Char
    // Identical references match at once; different lengths never match.
    if (this !== state) {
        val size = length
        if (size == state.length) {
            var i = 0
            while (true) {
                if (i < size) {
                    a = this[i]
                    b = state[i]
                    if (a != b) {
                        // (c or 32) - 97 falls in 0..25 only for ASCII letters; other characters
                        // go negative or past 25, and toChar wraps negatives to large codes, so
                        // their code is at least 26. For example, '1' gives 49 - 97 = -48, which
                        // becomes 65488 and fails, while 'A' and 'a' both give 0 and match.
                        d = ((a.code or 32) - 97).toChar()
                        if (d.code >= 26 || d != ((b.code or 32) - 97).toChar()) break
                    }
                    ++i
                    continue
                }
                return true
            }
        }
        return false
    }
    return true
}

fun fromHtmlCompat(source: String): Spanned {
    // API 24 and later use the overload that takes flags; older versions have only the
    // one-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, 0)
    } else {
        Html.fromHtml(source)
    }
}

fun getSharedInstance(): Store {
    return Store.instance
}

/**
 * 获取APPID
 */
fun getAppId(): String {
    var appId: String
    // Any app code not listed falls back to the same ID as 1110.
    when (IvpCommonUtils.appCode) {
        1110 -> appId = "QQ_APP_ID_1"
        1133 -> appId = "QQ_APP_ID_1"
        1111 -> appId = "QQ_APP_ID_2"
        1136 -> appId = "QQ_APP_ID_1"
        1145 -> appId = "QQ_APP_ID_3"
        else -> appId = "QQ_APP_ID_1"
    }
    return appId
}

fun getCurrentUid(): Int {
    val user = getCurrentUser()
    // A uid of 0 is reported as -1.
    return if (user.uid == 0) -1 else user.uid
}

/**
 * The first call reads box record 1 and caches it; if the record is missing, an empty User() is
 * cached, and later calls return that object without reading the box again.
 */
fun getCurrentUser(): User =
    UserCache.currentUser ?: run {
        val userBox = DatabaseUtils.boxStore.boxFor(User::class.java)
        val currentUser = userBox.get(1L) ?: User()
        UserCache.currentUser = currentUser
        currentUser
    }

fun getCurrentVip(): Int {
    val user = getCurrentUser()
    return user.vip
}

fun getWechatAppId(): String {
    // Unlisted app codes fall back to the ID used for 1110.
    when (IvpCommonUtils.appCode) {
        1110 -> return "WECHAT_APP_ID_1"
        1133 -> return "WECHAT_APP_ID_2"
        1111 -> return "WECHAT_APP_ID_3"
        1136 -> return "WECHAT_APP_ID_4"
        1145 -> return "WECHAT_APP_ID_5"
        1151 -> return "WECHAT_APP_ID_6"
        else -> return "WECHAT_APP_ID_1"
    }
}

/**
 * Uses the same value, 1, that markUserRecharged writes.
 */
fun hasRecharged(): Boolean = getCurrentUser().hasRecharged == 1

/**
 * True when the package manager finds at least one activity for this intent under the given query
 * flags.
 */
fun android.content.Intent.canResolveIntent(activity: android.app.Activity): Boolean =
    activity.packageManager.queryIntentActivities(this, 65536).size > 0
