package app.ui2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.bindings.fromHtmlCompat as bindingsFromHtmlCompat
import app.bindings.chatService as bindingsChatService
import app.bindings.getAppId as bindingsGetAppId
import app.chatroom.WindowLiveParams
import app.bindings.getWechatAppId as bindingsWechatAppId
import app.bindings.releaseLiveWindow as bindingsReleaseLiveWindow
import app.bindings.getCurrentUid as bindingsCurrentUid
import app.bindings.getCurrentUser as bindingsCurrentUser
import app.bindings.hasRecharged as bindingsHasRecharged
import app.bindings.markUserRecharged as bindingsMarkUserRecharged
import app.bindings.toWeekStarModels as bindingsToWeekStarModels
import com.welvidor.ivp.core.util.ProcessUtil
import com.welvidor.ivp.core.util.RoomIdUtil
import com.welvidor.ivp.core.util.clearEditText as coreClearEditText
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.welvidor.ivp.core.util.createLoadingDrawable as coreCreateLoadingDrawable
import com.welvidor.ivp.core.util.setLeftDrawable as coreSetLeftDrawable
import com.welvidor.ivp.core.util.setRightDrawable as coreSetRightDrawable
import com.welvidor.ivp.core.util.loadLeftDrawableFromUrl as coreLoadLeftDrawableFromUrl
import com.welvidor.ivp.core.util.truncateNickname as coreTruncateNickname
import com.welvidor.natives.ivp.common.util.ButtonUtil
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.ivp.core.api.model.WeekStarResponse
import com.welvidor.ivp.core.util.copyRectF
import android.graphics.RectF
import com.welvidor.ivp.core.util.ObjectBox
import io.objectbox.BoxStore
import java.net.URLEncoder

/**
 * The app's shared helpers under the name the app.* screens use. The app-wide state (app code,
 * channel, IMEI caches) and the navigation, resource and text helpers are IvpCommonUtils's; the
 * rest are small view, number and session helpers.
 */
object CommonUtils {
    // ---- app-wide state, held by IvpCommonUtils ----
    @JvmStatic var appCode: Int
        get() = IvpCommonUtils.appCode
        set(value) { IvpCommonUtils.appCode = value }
    @JvmStatic var cachedChannel: String?
        get() = IvpCommonUtils.cachedChannel
        set(value) { IvpCommonUtils.cachedChannel = value }
    @JvmStatic var cachedImei: String?
        get() = IvpCommonUtils.cachedImei
        set(value) { IvpCommonUtils.cachedImei = value }
    @JvmStatic var cachedEncryptedImei: String?
        get() = IvpCommonUtils.cachedEncryptedImei
        set(value) { IvpCommonUtils.cachedEncryptedImei = value }
    /** The live room shown in the floating window, if any. */
    @JvmStatic var chatService: WindowLiveParams?
        get() = bindingsChatService
        set(value) { bindingsChatService = value }
    /** The app's one ObjectBox store, opened by the Application at start-up; the DAOs read it through core's ObjectBox. */
    @JvmStatic var boxStore: BoxStore
        get() = ObjectBox.boxStore
        set(value) { ObjectBox.store = value }
    /** The installed version name, read at start-up. */
    @JvmStatic var versionName: String?
        get() = IvpCommonUtils.versionName
        set(value) { IvpCommonUtils.versionName = value }

    // ---- IvpCommonUtils's helpers ----
    /** A place where a debug build's check stood (the IM set-up calls it); release code passes it by. */
    @JvmStatic fun assertTestOnlyCode() = Unit
    @JvmStatic fun decodeUnicodeEscapes(input: String): String = IvpCommonUtils.decodeUnicodeEscapes(input)
    @JvmStatic fun unescapeUnicode(str: String): String = IvpCommonUtils.unescapeUnicode(str)
    @JvmStatic fun deleteFilesInDirectory(directoryPath: String) = IvpCommonUtils.deleteFilesInDirectory(directoryPath)
    @JvmStatic fun getAppVersionName(context: Context): String = IvpCommonUtils.getAppVersionName(context)
    @JvmStatic fun getGiftIconRes(id: Int): Int = IvpCommonUtils.getGiftIconRes(id)
    @JvmStatic fun getHostLevelIconRes(level: Int): Int = IvpCommonUtils.getHostLevelIconRes(level)
    @JvmStatic fun getVipIconRes(level: Int): Int = IvpCommonUtils.getVipIconRes(level)
    @JvmStatic fun isDuplicateClick(id: Int): Boolean = IvpCommonUtils.isDuplicateClick(id)
    @JvmStatic fun isValidBirthDate(birth: String): Boolean = IvpCommonUtils.isValidBirthDate(birth)
    @JvmStatic fun openLogin(returnHomeStack: Boolean) = IvpCommonUtils.openLogin(returnHomeStack)
    @JvmStatic fun openTeenagerPassword(isFromSetting: Boolean) = IvpCommonUtils.openTeenagerPassword(isFromSetting)
    @JvmStatic fun openRechargeIfNeeded(type: Int, roomId: String?) = IvpCommonUtils.openRechargeIfNeeded(type, roomId)
    @JvmStatic fun truncateName(name: String?): String = IvpCommonUtils.truncateName(name)

    @JvmStatic @JvmOverloads
    fun openWebView(context: Context, url: String?, title: String? = null, startSplash: Boolean = false, addParams: Boolean = false) =
        IvpCommonUtils.openWebView(context, url, title, startSplash, addParams)

    @JvmStatic @JvmOverloads
    fun openLiveRoom(
        roomId: String?,
        isFocused: Int = 0,
        isConfirm: Boolean = false,
        hostId: String? = "",
        hostNickname: String? = "",
        isOfficial: Boolean = true,
        roomTypeCode: String? = null,
        currentHostAvatar: String? = null,
    ) = IvpCommonUtils.openLiveRoom(roomId, isFocused, isConfirm, hostId, hostNickname, isOfficial, roomTypeCode, currentHostAvatar)

    @JvmStatic
    fun showDialog(ctx: Context, message: String, @StringRes confirmText: Int, @StringRes negativeText: Int, listener: DialogInterface.OnClickListener?) =
        IvpCommonUtils.showDialog(ctx, message, confirmText, negativeText, listener)

    /** Runs [onClick] with the clicked view on each click of [view]. */
    @JvmStatic fun setOnClickAction(view: View, onClick: (View) -> Unit) = view.setOnClickListener { onClick(it) }

    // ---- session ----
    @JvmStatic fun getCurrentUid(): Int = bindingsCurrentUid()
    @JvmStatic fun getCurrentUser() = bindingsCurrentUser()
    @JvmStatic fun getUser() = bindingsCurrentUser()
    @JvmStatic fun getUserId(): Int = bindingsCurrentUid()
    @JvmStatic fun getAppId(): String = bindingsGetAppId()
    @JvmStatic fun getWeChatAppId(): String = bindingsWechatAppId()
    @JvmStatic fun getWxAppId(): String = bindingsWechatAppId()
    @JvmStatic fun releaseLiveWindow() = bindingsReleaseLiveWindow()
    @JvmStatic fun getCurrentVip(): Int = bindingsCurrentUser().vip
    @JvmStatic fun hasRecharged(): Boolean = bindingsHasRecharged()
    @JvmStatic fun markUserRecharged() = bindingsMarkUserRecharged()
    @JvmStatic fun toWeekStarModels(response: WeekStarResponse) = bindingsToWeekStarModels(response)
    @JvmStatic fun fromHtmlCompat(source: String): Spanned = bindingsFromHtmlCompat(source)
    @JvmStatic fun fromHtml(source: String): Spanned = bindingsFromHtmlCompat(source)

    // ---- numbers ----
    /** A number as Int; a numeric string parsed; anything else, or unparsable text, is 0. */
    @JvmStatic fun toIntOrZero(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: 0
        else -> 0
    }
    @JvmStatic fun toInt(value: Any?): Int = toIntOrZero(value)
    @JvmStatic fun toLongOrZero(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        is String -> value.trim().toLongOrNull() ?: 0L
        else -> 0L
    }
    @JvmStatic fun unboxIntOrZero(value: Int?): Int = value ?: 0
    @JvmStatic fun unboxOrZero(value: Int?): Int = value ?: 0
    @JvmStatic fun unboxLongOrZero(value: Long?): Long = value ?: 0L
    @JvmStatic fun orZero(value: Int?): Int = value ?: 0
    @JvmStatic fun parseIntOrNull(value: String?): Int? = value?.trim()?.toIntOrNull()
    @JvmStatic fun parseIntOrFallback(fallback: Int, value: String?): Int = parseIntOrNull(value) ?: fallback
    @JvmStatic fun isIndexInBounds(index: Int, list: List<*>?): Boolean = list != null && index >= 0 && index < list.size
    @JvmStatic fun isIndexOutOfBounds(index: Int, list: List<*>?): Boolean = !isIndexInBounds(index, list)

    // ---- text ----
    /** The first [maxLength] characters of [text] followed by "..." when it is longer. */
    @JvmStatic fun truncate(maxLength: Int, text: String?): String = (text ?: "").coreTruncateNickname(maxLength)
    @JvmStatic fun clip(maxLength: Int, text: String?): String = truncate(maxLength, text)
    @JvmStatic fun truncateNickname(nickname: String?): String = (nickname ?: "").coreTruncateNickname()
    @JvmStatic fun setNickname(view: TextView, nickname: String?) { view.text = nickname ?: "" }
    /** Loads the image at [url] as [view]'s start (left) drawable, at its own size. */
    @JvmStatic fun loadImageInto(view: TextView, url: String) = view.coreLoadLeftDrawableFromUrl(url, null)
    @JvmStatic fun isSameRoom(messageRoomId: String, currentRoomId: String): Boolean = RoomIdUtil.isSameRoom(messageRoomId, currentRoomId)
    @JvmStatic fun isSame(first: String?, second: String?): Boolean = first == second
    /** [value] encoded for a URL query (UTF-8). */
    @JvmStatic fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
    /** The room number inside a composite room id ("*100-2" gives "100"). */
    @JvmStatic fun extractRoomPrefix(roomId: String): String = RoomIdUtil.normalizeRoomId(roomId)

    // ---- views ----
    @JvmStatic fun isFastClick(view: View): Boolean = ButtonUtil.isFastClickById(view.id)
    /** True when [view]'s id was clicked again within the click interval: the caller drops that click. */
    @JvmStatic fun hasValidId(view: View?): Boolean = view != null && ButtonUtil.isFastClickById(view.id)
    /** Shows [view] when [visible], else removes it from the layout. */
    @JvmStatic fun setVisibleImage(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /** Appends [text] to [builder] with [span] over it, from [start] to the new end. */
    @JvmStatic fun appendSpan(builder: android.text.SpannableStringBuilder, text: CharSequence?, span: Any, start: Int, flags: Int) {
        builder.append(text ?: "")
        builder.setSpan(span, start, builder.length, flags)
    }
    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    @JvmStatic fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    @JvmStatic fun setLayoutSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }
    /** The width the view wants when nothing constrains it. */
    @JvmStatic fun measureWidth(view: View): Int {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredWidth
    }
    @JvmStatic fun hideView(view: View) { view.visibility = View.GONE }
    /** A copy of [rect] with the given sides replaced. */
    @JvmStatic fun copyRectWith(rect: RectF, newLeft: Float = rect.left, newTop: Float = rect.top, newRight: Float = rect.right, newBottom: Float = rect.bottom): RectF =
        rect.copyRectF(newLeft, newTop, newRight, newBottom)
    @JvmStatic fun setLeftDrawable(view: TextView, @DrawableRes id: Int, size: Int?) = view.coreSetLeftDrawable(id, size)
    @JvmStatic fun setRightDrawable(view: TextView, @DrawableRes id: Int, size: Int?) = view.coreSetRightDrawable(id, size)
    @JvmStatic fun clearEditText(editText: EditText) = editText.coreClearEditText()
    @JvmStatic fun createLoadingDrawable(color: Int, context: Context): CircularProgressDrawable = coreCreateLoadingDrawable(context, color)

    @JvmStatic fun requestFocusSafely(editText: EditText?) {
        editText ?: return
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }
    @JvmStatic fun showKeyboard(editText: EditText) {
        requestFocusSafely(editText)
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
    @JvmStatic fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // ---- app and screen state ----
    @JvmStatic fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
    @JvmStatic fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    @JvmStatic fun isAppInBackground(context: Context): Boolean = ProcessUtil.isAppInBackground(context)
    @JvmStatic fun isAppInForeground(context: Context): Boolean = !ProcessUtil.isAppInBackground(context)

    /** Added, not detached or removing, and its activity alive. */
    @JvmStatic fun isFragmentActive(fragment: Fragment?): Boolean {
        fragment ?: return false
        val activity: Activity = fragment.activity ?: return false
        return fragment.isAdded && !fragment.isDetached && !fragment.isRemoving &&
            !activity.isFinishing && !activity.isDestroyed
    }
    @JvmStatic fun isFragmentUsable(fragment: Fragment?): Boolean = isFragmentActive(fragment) && fragment?.context != null

    /** A lazy value for one thread: no locking. */
    @JvmStatic fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    /**
     * Whether the image at [path] carries an AIGC label: an EXIF UserComment naming AIGC, or a PNG
     * text chunk keyed "AIGC" (the two places the crop page reads it from). An unreadable file has none.
     */
    @JvmStatic fun hasAigcMetadata(path: String): Boolean = try {
        val comment = androidx.exifinterface.media.ExifInterface(path)
            .getAttribute(androidx.exifinterface.media.ExifInterface.TAG_USER_COMMENT)
        if (comment != null) {
            comment.contains("AIGC")
        } else {
            java.io.FileInputStream(path).use { input ->
                ar.com.hjg.pngj.PngReader(input).let { reader ->
                    try {
                        reader.readSkippingAllRows()
                        reader.chunksList.chunks.filterIsInstance<ar.com.hjg.pngj.chunks.PngChunkTextVar>()
                            .any { it.key == "AIGC" }
                    } finally {
                        reader.close()
                    }
                }
            }
        }
    } catch (e: Exception) {
        false
    }
}
