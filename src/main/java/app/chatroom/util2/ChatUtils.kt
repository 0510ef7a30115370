/*
 * Holds chat room helpers as @JvmStatic functions on the companion of an abstract class, whose
 * single abstract callback takes a page of results and a has-more flag. The file-level suppression
 * lets this code call members that Kotlin visibility would otherwise hide. Two suspend helpers
 * wrap requests in timeout and retry loops. Room entry works in two steps: toEnterRoomMessageInfo
 * parses a message bean, then toEnterRoomMessage turns that info into an MEnterRoom with identity
 * tags, badges read on the IO dispatcher and an optional mount image. Other helpers encode Compose
 * span styles into clipboard annotations, scan a folder into media items, build loot result text
 * and dialogs, and wrap small platform checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatroom.util2

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.rongim.conversation.ConversationActivity
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.support.v4.media.LiveRoomUtils
import android.text.Annotation
import android.text.SpannableString
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.welvidor.natives.ivp.message.MBadge
import com.welvidor.natives.ivp.message.MEnterRoom
import app.chat.message.EnterRoomMessageInfo
import app.chat.message.EnterRoomSubMessage
import com.welvidor.natives.ivp.message.MGoldGuardInfo
import com.welvidor.natives.ivp.message.MLootPrize
import com.welvidor.natives.ivp.message.MLoveInfo
import com.welvidor.natives.ivp.message.MRichLevel
import com.welvidor.natives.ivp.message.MSender
import com.welvidor.natives.ivp.message.MIdentity
import app.chatroom.loot.LootResultDismissListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.ValueOf
import com.welvidor.ivp.core.api.model.NetworkLootResultResponse
import com.welvidor.ivp.core.api.model.NetworkLootUserResult
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.LootResultDialog
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.message.MessageConverter.defaultBorderByRoom
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import logging.Logger
import util.orZero
import encoding.SpanEncoder
import com.welvidor.natives.ivp.gift.GiftDao
import java.io.File
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType as Role
import com.luck.picture.lib.utils.SortUtils
import com.welvidor.natives.ivp.user.UserType as UserKind

abstract class ChatUtils {

    /**
     * Implementers receive one batch of results as an untyped list, with hasMore set when a
     * further batch can be requested.
     */
    abstract fun onComplete(result: ArrayList<*>, hasMore: Boolean)

    companion object {
        // All seven defaults below are zero.
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_COUNT = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_TYPE = 0

        /**
         * Runs [apiCall] under [timeout] until it succeeds, retrying at most [maxRetries] times with
         * [delayBlock] between attempts; the last result is returned (a timeout counts as an error).
         */
        suspend fun <T> callWithRetry(
            label: String,
            maxRetries: Int,
            timeout: Duration,
            delayBlock: suspend (Duration) -> Unit,
            apiCall: suspend () -> ResponseInfo<T>,
        ): HttpResult<T> {
            // Counts only retries. The first call is attempt 0, so up to maxRetries + 1 calls are
            // made. With maxRetries = 2, the calls run at attempts 0, 1 and 2, and the third
            // result is returned whether it succeeded or not.
            var attempt = 0
            while (true) {
                // A call that outlives timeout makes withTimeoutOrNull return null. The elvis
                // branch then turns it into an Error that carries the label, so the loop treats a
                // timeout like any other failure.
                val result = withTimeoutOrNull(timeout) { apiCall.requestResult() }
                    ?: HttpResult.Error(java.util.concurrent.TimeoutException("$label timed out after $timeout"))
                // With maxRetries = 0, the first result is returned at once, whatever it is.
                if (result is HttpResult.Success || attempt >= maxRetries) {
                    return result
                }
                attempt++
                app.ui2.LogHolder.log("$label failed, retry $attempt of $maxRetries: $result")
                // The wait is given the same timeout on every retry, so the pause does not grow
                // between attempts.
                delayBlock(timeout)
            }
        }

        /** Enters the room named by a push notification's extras ([bundle]'s "roomId"). */
        @JvmStatic
        fun enterRoom(context: Context, bundle: Bundle) {
            // getString returns null when the extras have no "roomId". That null is passed on
            // unchanged.
            NavUtil.enterRoom(bundle.getString("roomId"))
        }

        /** Opens the private conversation with [imUser]. */
        @JvmStatic
        fun enterPrivateChat(context: Context, imUser: IMUser) {
            ConversationActivity.start(context, imUser)
        }

        /** The view with [id] among [root]'s descendants, or null. */
        @JvmStatic
        fun findViewByIdRecursive(id: Int, root: android.view.View): android.view.View? =
            androidx.viewbinding.ViewBindings.findChildViewById(root, id)

        /** Copies the text to a clip, keeping each span style as an encoded annotation. */
        @JvmStatic
        fun toClipEntry(annotatedString: AnnotatedString): ClipEntry {
            // Each entry holds one SpanStyle and the start and end offsets it covers in the text.
            val spanStyles = annotatedString.spanStyles
            var text: CharSequence = annotatedString.text
            // Without styles, the clip holds the bare String and no spannable is built.
            if (!spanStyles.isEmpty()) {
                val spannableString = SpannableString(text)
                val encoder = SpanEncoder()
                // A parcel is needed before the loop because each pass first recycles the current
                // one.
                encoder.parcel = Parcel.obtain()
                for (i in 0 until spanStyles.size) {
                    val range = spanStyles[i]
                    val spanStyle = range.item
                    val start = range.start
                    val end = range.end
                    // Each span gets a new parcel, so each annotation holds only its own style's
                    // fields.
                    encoder.parcel.recycle()
                    encoder.parcel = Parcel.obtain()
                    val background = spanStyle.background
                    val letterSpacing = spanStyle.letterSpacing
                    val fontSize = spanStyle.fontSize
                    // Each present field is written as a one-byte tag (1 to 12) followed by its
                    // value. Unset fields are skipped, so a style with only a color encodes tag 1
                    // and one long.
                    if (spanStyle.color != Color.Unspecified) {
                        encoder.encodeByte(1)
                        encoder.parcel.writeLong(spanStyle.color.value.toLong())
                    }
                    if (fontSize != TextUnit.Unspecified) {
                        encoder.encodeByte(2)
                        encoder.encodeTextUnit(fontSize)
                    }
                    val fontWeight = spanStyle.fontWeight
                    if (fontWeight != null) {
                        encoder.encodeByte(3)
                        encoder.parcel.writeInt(fontWeight.weight)
                    }
                    val fontStyle = spanStyle.fontStyle
                    if (fontStyle != null) {
                        val styleValue = fontStyle.value
                        encoder.encodeByte(4)
                        // A style value of 1 is written as 1, and any other style value as 0.
                        encoder.encodeByte(if (styleValue == 1) 1 else 0)
                    }
                    val fontSynthesis = spanStyle.fontSynthesis
                    if (fontSynthesis != null) {
                        // Maps the synthesis value onto a small code: 0→0, 65535→1, 1→2, 2→3. An
                        // unlisted value falls back to 0, the same code as value 0.
                        val synthesis = when (fontSynthesis.value) {
                            0 -> 0
                            65535 -> 1
                            1 -> 2
                            2 -> 3
                            else -> 0
                        }
                        encoder.encodeByte(5)
                        encoder.encodeByte(synthesis.toByte())
                    }
                    val fontFeatureSettings = spanStyle.fontFeatureSettings
                    if (fontFeatureSettings != null) {
                        encoder.encodeByte(6)
                        encoder.parcel.writeString(fontFeatureSettings)
                    }
                    if (letterSpacing != TextUnit.Unspecified) {
                        encoder.encodeByte(7)
                        encoder.encodeTextUnit(letterSpacing)
                    }
                    val baselineShift = spanStyle.baselineShift
                    if (baselineShift != null) {
                        val multiplier = baselineShift.multiplier
                        encoder.encodeByte(8)
                        encoder.encodeFloat(multiplier)
                    }
                    val textGeometricTransform = spanStyle.textGeometricTransform
                    if (textGeometricTransform != null) {
                        encoder.encodeByte(9)
                        encoder.encodeFloat(textGeometricTransform.scaleX)
                        encoder.encodeFloat(textGeometricTransform.skewX)
                    }
                    if (background != Color.Unspecified) {
                        encoder.encodeByte(10)
                        encoder.parcel.writeLong(background.value.toLong())
                    }
                    val textDecoration = spanStyle.textDecoration
                    if (textDecoration != null) {
                        encoder.encodeByte(11)
                        encoder.parcel.writeInt(textDecoration.mask)
                    }
                    val shadow = spanStyle.shadow
                    if (shadow != null) {
                        encoder.encodeByte(12)
                        encoder.parcel.writeLong(shadow.color.value.toLong())
                        encoder.encodeFloat(shadow.offset.x)
                        encoder.encodeFloat(shadow.offset.y)
                        encoder.encodeFloat(shadow.blurRadius)
                    }
                    // Flag 0 is Base64.DEFAULT, so long encodings contain line breaks.
                    val encoded = Base64.encodeToString(encoder.parcel.marshall(), 0)
                    // The span uses the fixed annotation key with the encoded bytes as its value.
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted
                    // at either edge.
                    spannableString.setSpan(
                        Annotation("androidx.compose.text.SpanStyle", encoded),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannableString
            }
            // The clip is plain text, but when styles exist the CharSequence still carries the
            // annotation spans.
            val clipData = ClipData.newPlainText("plain text", text)
            return ClipEntry(clipData)
        }

        @JvmStatic
        fun toEnterRoomMessageInfo(bean: UserMsgBean): EnterRoomMessageInfo {
            // Copies the bean's fields as they are, except the nickname, which is converted from
            // its escaped form, and the badge list.
            val userId = bean.fi
            val nickname = IvpCommonUtils.unicodeToString(bean.fn)
            val goldLevel = bean.goldLv
            val loveLevel = bean.loveLv
            val loveName = bean.loveName
            // A null badge string gives an empty list, so later steps never see null badge ids.
            val badgeIds = if (bean.userBadgeIds == null) emptyList() else BadgeUtil.parseBadgeIds(bean.userBadgeIds)
            // Any non-zero cqjSkill counts as true.
            val hasCqjSkill = bean.cqjSkill != 0
            // Malformed msg text makes parseSubMessage return null. toEnterRoomMessage then
            // returns null for this info.
            val subMessage = parseSubMessage(bean.msg)
            return EnterRoomMessageInfo(userId, nickname, goldLevel, loveLevel, loveName, badgeIds, hasCqjSkill, subMessage)
        }

        @JvmStatic
        suspend fun toEnterRoomMessage(
            info: EnterRoomMessageInfo,
            dao: BadgeDao,
            hostId: Int,
            isChatRoom: Boolean
        ): MEnterRoom? {
            val subMessage = info.subMsg
            val loveName = info.loveName
            // Returns null for entries with no parsed sub-message or with isHide set, so callers
            // show nothing.
            if (subMessage == null || subMessage.isHide) {
                return null
            }
            val tags = ArrayList<MIdentity>()
            val mystery = subMessage.isHost
            // A host (isHost) shows richPro as its level, and everyone else shows richGrade.
            val level = if (mystery) subMessage.richPro else subMessage.richGrade
            // The rich level tag is added for hosts, for the user whose uid equals hostId, or from
            // level 6 up. For example, a non-host at level 5 gets no tag, while at level 6 they
            // do.
            if (mystery || info.uid == hostId || level >= 6) {
                tags.add(MRichLevel(level = level, host = mystery))
            }
            // An empty loveName adds no love tag.
            if (loveName.length > 0) {
                tags.add(MLoveInfo(loveLevel = info.loveLv, loveName = loveName))
            }
            val goldLevel = info.goldGuardLv
            // Only guard levels 1 to 7 add a tag. A level of 0 or 8 adds none.
            if (goldLevel in 1..7) {
                tags.add(MGoldGuardInfo(level = goldLevel))
            }
            // The badge lookup runs on the IO dispatcher. One MBadge per map entry is appended
            // after the other tags, in the map's iteration order.
            val badges = withContext(Dispatchers.IO) {
                dao.getBadgeMap(info.badgeIdList)
            }
            for (entry in badges.entries) {
                tags.add(MBadge(url = entry.value))
            }
            var mountId = subMessage.carId
            var mountText = ""
            if (mountId > 0) {
                val richLevel = subMessage.richGrade
                val vipLevel = subMessage.vipGrade
                // Low mount ids are only shown for the rich levels and vip levels checked here
                if (mountId < 1000 && richLevel !in 12..18 && (richLevel !in 19..24 || vipLevel < 3) &&
                    (richLevel <= 24 || vipLevel < 6)
                ) {
                    mountId = 0
                }
                // The image URL is looked up only when the id survives the filter. Otherwise
                // carUrl stays "".
                if (mountId > 0) {
                    mountText = LiveRoomUtils.getCarShowPngUrl(mountId)
                }
            }
            val border = defaultBorderByRoom(isChatRoom)
            // The sender's own cqjSkill is fixed to false. The info's flag goes on MEnterRoom
            // instead.
            val sender = MSender(
                info.uid,
                false,
                info.nickname,
                host = mystery,
                rich = level,
                identities = tags,
                vip = subMessage.vipGrade,
                cqjSkill = false
            )
            return MEnterRoom(border = border, sender = sender, myUid = hostId, carUrl = mountText, cqjSkill = info.cqjSkill)
        }

        @JvmStatic
        fun formatTwoDigits(value: Int): String {
            if (value >= 0 && value < 10) {
                return "0$value"
            }
            return "" + value
        }

        @JvmStatic
        fun getNonHostMembers(): ArrayList<Role> {
            val list = ArrayList<Role>()
            for (role in Role.entries) {
                if (role.userType != UserKind.HOST) {
                    list.add(role)
                }
            }
            return list
        }

        @JvmStatic
        fun createDensity(context: Context): Density {
            // The library builds the density with the font scale converter for this fontScale,
            // or a linear converter when it has none.
            return Density(context)
        }

        // Wraps the library grid with a parameter list that includes an overscroll effect.
        @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun LazyVerticalGrid(
            columns: GridCells,
            modifier: Modifier = Modifier,
            state: LazyGridState = rememberLazyGridState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalArrangement: Arrangement.Horizontal,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
            content: LazyGridScope.() -> Unit
        ) {
            // The library's grid; its version here takes no overscroll effect.
            androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
                columns,
                modifier,
                state,
                contentPadding,
                false,
                verticalArrangement,
                horizontalArrangement,
                flingBehavior,
                userScrollEnabled,
                content
            )
        }

        /** True once the privacy consent is withdrawn (PrivacyStatusManager's flag in the "config" prefs). */
        @JvmStatic
        fun checkRecallPrivate(): Boolean = !app.ui2.ToastUtils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE)
            .getBoolean(com.welvidor.ivp.login.util.PrivacyStatusManager.showPrivacyKey, false)

        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            val externalStorageState = Environment.getExternalStorageState()
            return externalStorageState != null && externalStorageState.length > 0 &&
                (externalStorageState == "mounted" || externalStorageState == "mounted_ro") &&
                Environment.getExternalStorageDirectory() != null
        }

        @JvmStatic
        fun isRooted(): Boolean {
            val paths = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            var i = 0
            while (i < 5) {
                try {
                    if (File(paths[i] + "su").exists()) {
                        return true
                    }
                    i++
                    continue
                } catch (e: Exception) {
                }
                break
            }
            return false
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun findViewInChildren(id: Int, view: View?): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i).findViewById<View>(id)
                if (child != null) {
                    return child
                }
            }
            return null
        }

        @JvmStatic
        fun getKey(event: KeyEvent): Key = Key(event.keyCode)

        @JvmStatic
        fun getPositionInRoot(event: DragAndDropEvent): Offset {
            val dragEvent = event.toAndroidDragEvent()
            val x = dragEvent.x
            val y = dragEvent.y
            return Offset(x, y)
        }

        @JvmStatic
        fun getKeyEventType(event: KeyEvent): Int = when (event.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }

        @JvmStatic
        fun getNonUserMembers(): ArrayList<Role> {
            val list = ArrayList<Role>()
            for (role in Role.entries) {
                if (role.userType != UserKind.USER) {
                    list.add(role)
                }
            }
            return list
        }

        @JvmStatic
        fun isAndroidQOrLater(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }

        @JvmStatic
        fun loadMediaFiles(context: Context, folderPath: String?): ArrayList<LocalMedia>? {
            if (TextUtils.isEmpty(folderPath)) {
                return null
            }
            val list = ArrayList<LocalMedia>()
            val folder = File(folderPath!!)
            if (folder.exists()) {
                val files = folder.listFiles(java.io.FileFilter { !it.isDirectory })
                if (files != null) {
                    val config = SelectorProviders.getInstance().getSelectorConfig()
                    // One digest is reused for every file. digest() resets it after each use, so
                    // ids do not depend on earlier files.
                    val messageDigest: MessageDigest? = try {
                        MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                        null
                    }
                    for (file in files) {
                        val mimeType = MediaUtils.getMimeTypeFromMediaUrl(file.absolutePath)
                        val chooseMode = config.chooseMode
                        // chooseMode 1, 2 and 3 keep only images, videos or audio, and
                        // queryOnlyList narrows each further. Any other mode keeps every type.
                        if (chooseMode == 1) {
                            if (!PictureMimeType.isHasImage(mimeType)) {
                                continue
                            }
                            val onlyImages = config.queryOnlyList
                            if (onlyImages != null && onlyImages.size > 0 && !onlyImages.contains(mimeType)) {
                                continue
                            }
                        } else if (chooseMode == 2) {
                            if (!PictureMimeType.isHasVideo(mimeType)) {
                                continue
                            }
                            val onlyVideos = config.queryOnlyList
                            if (onlyVideos != null && onlyVideos.size > 0 && !onlyVideos.contains(mimeType)) {
                                continue
                            }
                        } else if (chooseMode == 3) {
                            if (!PictureMimeType.isHasAudio(mimeType)) {
                                continue
                            }
                            val onlyAudios = config.queryOnlyList
                            if (onlyAudios != null && onlyAudios.size > 0 && !onlyAudios.contains(mimeType)) {
                                continue
                            }
                        }
                        // GIFs pass only when the config allows them. Every non-GIF type passes
                        // this check.
                        if (config.isGif || !PictureMimeType.isHasGif(mimeType)) {
                            val absolutePath = file.absolutePath
                            val length = file.length()
                            // Zero-length files are skipped.
                            if (length > 0L) {
                                // The id is taken from the path hash, or from the modification time without MD5
                                val id: Long = if (messageDigest != null) {
                                    messageDigest.update(absolutePath.toByteArray())
                                    // The signum of 1 makes the digest a positive number, and
                                    // toLong keeps its low 64 bits as the id.
                                    BigInteger(1, messageDigest.digest()).toLong()
                                } else {
                                    // Without MD5, files changed within the same second share an
                                    // id.
                                    file.lastModified() / 1000L
                                }
                                // Files in the same folder share a bucket id, which comes from the
                                // hash of the folder name.
                                val bucketId = ValueOf.toLong(folder.name.hashCode())
                                val dateAdded = file.lastModified() / 1000L
                                val duration: Long
                                val height: Int
                                val width: Int
                                if (PictureMimeType.isHasVideo(mimeType)) {
                                    val info = MediaUtils.getVideoSize(context, absolutePath)
                                    width = info.width
                                    height = info.height
                                    duration = info.duration
                                } else if (PictureMimeType.isHasAudio(mimeType)) {
                                    val info = MediaUtils.getAudioSize(context, absolutePath)
                                    width = info.width
                                    height = info.height
                                    duration = info.duration
                                } else {
                                    val info = MediaUtils.getImageSize(context, absolutePath)
                                    width = info.width
                                    height = info.height
                                    duration = 0L
                                }
                                // Images always pass. Video or audio is dropped when its reported
                                // duration is 0.
                                if (!PictureMimeType.isHasVideo(mimeType) && !PictureMimeType.isHasAudio(mimeType) || duration != 0L) {
                                    val media = LocalMedia()
                                    media.id = id
                                    media.path = absolutePath
                                    media.realPath = absolutePath
                                    media.fileName = file.name
                                    media.parentFolderName = folder.name
                                    media.duration = duration
                                    media.chooseModel = config.chooseMode
                                    media.mimeType = mimeType
                                    media.width = width
                                    media.height = height
                                    media.size = length
                                    media.bucketId = bucketId
                                    media.dateAddedTime = dateAdded
                                    // From Android Q on, the file path is also stored as the
                                    // sandbox path. Below Q it stays null.
                                    media.sandboxPath = if (isAndroidQOrLater()) absolutePath else null
                                    list.add(media)
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

        @JvmStatic
        fun loadMediaFolder(context: Context, folderPath: String?): LocalMediaFolder? {
            val list = loadMediaFiles(context, folderPath)
            if (list != null && list.size > 0) {
                // Items are sorted by added time, and the first item after sorting supplies the
                // folder's name, cover path, mime type and bucket id.
                SortUtils.sortLocalMediaAddedTime(list)
                val media = list[0]
                val folder = LocalMediaFolder()
                folder.folderName = media.parentFolderName
                folder.firstImagePath = media.path
                folder.firstMimeType = media.mimeType
                folder.bucketId = media.bucketId
                folder.folderTotalNum = list.size
                folder.data = list
                return folder
            }
            return null
        }

        @JvmStatic
        fun parseSubMessage(msg: String): EnterRoomSubMessage? {
            // The message needs at least 15 fields separated by "|". Fields 6, 1, 14 and 0 must be
            // integers, and fields 5 and 3 are flags that are true only when equal to "1". A
            // missing field or a bad number raises an exception, which is logged and turned into
            // null.
            return try {
                val parts = msg.split("|")
                EnterRoomSubMessage(
                    parts[6].toInt(),
                    parts[1].toInt(),
                    parts[14].toInt(),
                    parts[0].toInt(),
                    parts[5] == "1",
                    parts[3] == "1"
                )
            } catch (e: Exception) {
                Logger.error()
                null
            }
        }

        @JvmStatic
        fun formatMineLabel(role: Role): String =
            "\u6211\u7684" + role.label + ">>"

        @JvmStatic
        fun openUriInputStream(context: Context, uri: Uri): InputStream? {
            return try {
                context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** Repeats the request after an error, doubling the delay before each new attempt. */
        @JvmStatic
        suspend fun <T> retryWithBackoff(
            tag: String,
            maxRetries: Int,
            initialDelay: Duration,
            delayAction: suspend (Duration) -> Unit,
            request: suspend () -> HttpResult<T>
        ): HttpResult<T> {
            // The first request runs before the loop, so at most maxRetries + 1 requests are made.
            var retryCount = 0
            var currentDelay = initialDelay
            var result = request()
            while (true) {
                if (result is HttpResult.Success) {
                    return result
                }
                // Only an Error result is retried. Any other failed result type ends the loop at
                // once.
                if (result !is HttpResult.Error || retryCount >= maxRetries) {
                    break
                }
                retryCount++
                currentDelay.toString()
                result.toString()
                Logger.warn()
                // The delay doubles after each wait. With initialDelay = 1s and maxRetries = 3,
                // the waits are 1s, 2s and 4s, across four requests.
                delayAction(currentDelay)
                currentDelay *= 2
                result = request()
            }
            // Reached only after all retries are used or after a result that is neither Success
            // nor Error. The last result is returned.
            result.toString()
            Logger.error()
            return result
        }

        @JvmStatic
        fun roundToIntOrZero(value: Double): Int {
            if (value.isNaN()) {
                return 0
            }
            return value.roundToInt()
        }

        @JvmStatic
        fun roundToIntOrZero(value: Float): Int {
            if (value.isNaN()) {
                return 0
            }
            return value.roundToInt()
        }

        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            // From API 26 on, View has tooltipText, so it is set directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view.tooltipText = tooltipText
                return
            }
            // Below API 26 the compat handler keeps the pending and active tooltips.
            TooltipCompat.setTooltipText(view, tooltipText)
        }

        @JvmStatic
        fun showLootResult(activity: RoomLayoutInitActivity, response: NetworkLootResultResponse?) {
            // A null response, null data, or an empty result list takes the else branch and shows
            // the no-result text.
            val userResult: List<NetworkLootUserResult>? = response?.data?.userResult
            val message: String
            if (userResult != null && !userResult.isEmpty()) {
                // Two texts are built side by side: one for the private chat message and one for
                // the popup. Both start with the same head string.
                var chatText = activity.getString(R.string.imi_loot_result_head)
                var popupText = activity.getString(R.string.imi_loot_result_head)
                // The head length is fixed once, so every gold line is inserted right after the
                // head. Later gold entries therefore land before earlier ones: with gold entries A
                // then B, the text reads head, B, A, then the appended items.
                val headLength = chatText.length
                val size = userResult.size
                for (i in 0 until size) {
                    val item = userResult[i]
                    val giftType = item.giftType
                    val giftNum = item.giftNums.orZero()
                    val giftId = item.giftId.orZero()
                    when (giftType) {
                        1 -> {
                            // Gold is placed right after the head text
                            chatText = StringBuilder(chatText)
                                .insert(headLength, activity.getString(R.string.imi_loot_result_gain_gold, giftNum))
                                .toString()
                            popupText = StringBuilder(popupText)
                                .insert(
                                    headLength,
                                    activity.getString(R.string.imi_loot_result_gain_gold_for_pop, giftNum)
                                )
                                .toString()
                        }
                        2 -> {
                            // Gift id 4001 uses a fixed string resource. Other ids are looked up
                            // by id, and an unknown name becomes "".
                            val giftName = (if (giftId == 4001) {
                                activity.getString(R.string.imi_gift_id_4001)
                            } else {
                                GiftDao.getGiftNameById(giftId)
                            }) ?: ""
                            chatText += activity.getString(R.string.imi_loot_result_gain, giftNum, giftName)
                            popupText += activity.getString(R.string.imi_loot_result_gain_for_pop, giftNum, giftName)
                        }
                        3 -> {
                            chatText += activity.getString(R.string.imi_loot_result_gain_exp, giftNum)
                            popupText += activity.getString(R.string.imi_loot_result_gain_exp_for_pop, giftNum)
                        }
                        4 -> {
                            // Badge ids below 4 use the overlord label and id 4 uses the knight
                            // label. Badge ids above 4 add nothing.
                            if (giftId < 4) {
                                chatText += activity.getString(
                                    R.string.imi_loot_result_gain,
                                    giftNum,
                                    activity.getString(R.string.imi_loot_badge_overlord)
                                )
                                popupText += activity.getString(
                                    R.string.imi_loot_result_gain_for_pop,
                                    giftNum,
                                    activity.getString(R.string.imi_loot_badge_overlord)
                                )
                            } else if (giftId == 4) {
                                chatText += activity.getString(
                                    R.string.imi_loot_result_gain,
                                    giftNum,
                                    activity.getString(R.string.imi_loot_badge_knight)
                                )
                                popupText += activity.getString(
                                    R.string.imi_loot_result_gain_for_pop,
                                    giftNum,
                                    activity.getString(R.string.imi_loot_badge_knight)
                                )
                            }
                        }
                        5 -> {
                            chatText += activity.getString(
                                R.string.imi_loot_result_gain,
                                giftNum,
                                activity.getString(R.string.imi_sunshine)
                            )
                            popupText += activity.getString(
                                R.string.imi_loot_result_gain_for_pop,
                                giftNum,
                                activity.getString(R.string.imi_sunshine)
                            )
                        }
                    }
                }
                // The last separator is replaced by a full stop
                val chatMessage = chatText.substring(0, chatText.length - 1) + "."
                message = popupText.substring(0, popupText.length - 1) + "."
                // The chat version goes to the activity as a private loot message before any
                // dialog is shown.
                activity.onPrivateMessage(MLootPrize(content = chatMessage))
                val currentRichLevel = response!!.data?.currentRichLevel.orZero()
                val storageRichLevel = response.data?.tempStorageRichLevel.orZero()
                // When the stored rich level is at least the current one, storage is queried and
                // the dialog gets a dismiss listener that receives the stored level. That path
                // returns early. Otherwise the plain dialog below is shown.
                if (storageRichLevel >= currentRichLevel) {
                    activity.reqQueryLootStorage()
                    val dialog: Dialog = LootResultDialog(activity, message)
                    dialog.setOnDismissListener(LootResultDismissListener(activity, storageRichLevel))
                    dialog.show()
                    return
                }
            } else {
                message = activity.getString(R.string.imi_loot_result_none)
            }
            Logger.info()
            LootResultDialog(activity, message).show()
        }

        @JvmStatic
        fun formatAllLabel(role: Role): String =
            "\u5168\u90e8" + role.label

        @JvmStatic
        fun formatSelfLabel(role: Role): String =
            "\u6211\u7684" + role.label
    }
}
