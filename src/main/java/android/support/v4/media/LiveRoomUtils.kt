/*
 * Builds server resource URLs from the current zone's base URL, loads gift icons, and adds user
 * and session parameters to page URLs. It also resolves a device identifier through timed
 * providers with a loader fallback, and wraps a few platform compat lookups. It renders a
 * horizontal row of official post cards, where the first visible card autoplays through a pooled
 * player. The rest are small list, array, range, color, Compose constraint and theme-attribute
 * helpers. Every URL builder dereferences getCurrentEnvConfig with !!, so a zone with no URL set
 * makes them throw. getButtonDrawable caches its reflective field in the two mutable fields below.
 */
package android.support.v4.media

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import com.welvidor.natives.ivp.chatroom.gift.util.isSpecialGift
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.core.view.autofill.AutofillIdCompat
import app.chatroom.util2.ChatUtils
import app.chat.message.EnterRoomMessageInfo
import app.chat.message.EnterRoomSubMessage
import app.identifier2.IdentifierClient
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.PostCircleLevel
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.sdk.R as SdkR
import app.ui2.CommonUtils
import app.coroutine2.DeviceIdLoader
import app.coroutine2.ImeiSaver
import httpdns.log.HttpDnsLog
import dnsnet.NetworkCallbackImpl
import dnsnet.NetworkMonitor
import fallback.FallbackIdentifierProvider
import com.permissionx.guolindev.PermissionMediator
import app.oaid.OaidProvider
import identifier.IdentifierSupport
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import com.welvidor.ivp.core.pay.IvpCurrency
import app.profile2.NavigationLambda
import nullid.NullIdentifierProvider
import org.json.JSONObject
import app.playerpool.PlayerPool
import app.post.OfficialRewardPostList
import postlist.PostActions
import postui.LevelBadgeLoader
import app.post.ui.remoteImage
import postui.PostMoreIcon
import app.post.ui.userAvatar
import colors.ColorResolver
import com.google.android.material.resources.MaterialAttributes
import com.welvidor.natives.ivp.profile.media.isAudio
import com.welvidor.natives.ivp.profile.media.isVideo
import app.env.ServerZone
import app.env.UrlData
import app.env.UrlSyncer
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Random
import kotlin.time.Duration.Companion.milliseconds
import androidx.compose.ui.graphics.Color as ComposeColor

object LiveRoomUtils {

    var preferences: SharedPreferences? = null

    /**
     * Reflective handle to CompoundButton's private mButtonDrawable, filled at most once by
     * getButtonDrawable on pre-M devices. It is reset to null after an access failure, so later
     * calls return null without retrying.
     */
    var sButtonDrawableField: Field? = null

    /**
     * Set true after the first lookup attempt, even when the field was missing, so the reflective
     * lookup runs at most once per process.
     */
    var sButtonDrawableFieldFetched = false

    @SuppressLint("ApplySharedPref")
    fun saveStringMap(context: Context, name: String?, map: HashMap<String, String>) {
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            .edit()
        if (editor == null) {
            return
        }
        val keySet = map.keys
        for (key in keySet) {
            editor.putString(key, map[key])
        }
        editor.commit()
    }

    /**
     * Starts the impression screen with the user id, nickname and addable flag as extras. No
     * FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity; a plain application
     * context can make startActivity fail.
     */
    fun startImpressionActivity(context: Context, nickname: String, uid: Int, addable: Boolean) {
        val intent = Intent(context, ImpressionActivity::class.java)
        intent.putExtra("userId", uid)
        intent.putExtra("nickname", nickname)
        intent.putExtra("addable", addable)
        context.startActivity(intent)
    }

    fun isConchType(Type: IvpCurrency): Boolean {
        return (Type == IvpCurrency.CONCH)
    }

    fun getCarShowPngUrl(carShowId: Int): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/car_show_mobile/png/")
            .append(carShowId)
            .append(".png")
            .toString()
    }

    /**
     * Same pattern as the car show PNG, under the runway show directory.
     */
    fun getRunwayShowPngUrl(runwayShowId: Int): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/runway_show_mobile/png/")
            .append(runwayShowId)
            .append(".png")
            .toString()
    }

    /**
     * Same pattern under the seal show directory; the id is appended as its decimal text.
     */
    fun getSealShowPngUrl(sealShowId: Int): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/seal_show_mobile/png/")
            .append(sealShowId)
            .append(".png")
            .toString()
    }

    /**
     * Same car show id as the PNG builders, but under the mp4 directory with a .mp4 extension.
     */
    fun getCarShowMp4Url(carShowId: Int): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/car_show_mobile/mp4/")
            .append(carShowId)
            .append(".mp4")
            .toString()
    }

    /**
     * Large variant of the car show image: an extra big/ segment sits before the id.
     */
    fun getCarShowBigPngUrl(carShowId: Int): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/car_show_mobile/png/big/")
            .append(carShowId)
            .append(".png")
            .toString()
    }

    /**
     * Gift id 2362 is redirected to the image file of 1957; every other id maps to a file named
     * after itself.
     */
    fun getGiftPngUrl(giftId: Int): String {
        var id = giftId
        if (giftId == 2362) {
            id = 1957
        }
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/gift_show_mobile/png/")
            .append(id)
            .append(".png")
            .toString()
    }

    /**
     * The name is appended raw, without encoding; a null name becomes the text "null", giving
     * "null.png".
     */
    fun getGiftPngUrlByName(name: String?): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/gift_show_mobile/png/")
            .append(name)
            .append(".png")
            .toString()
    }

    /**
     * Directory prefix that setGiftIcon joins with a fixed file name for package items.
     */
    fun getGiftPngBaseUrl(): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/gift_show_mobile/png/")
            .toString()
    }

    /**
     * Animation archives live in a separate gift_show_mobile_2 tree and use the raw id with no
     * remapping, unlike getGiftPngUrl.
     */
    fun getGiftAnimationZipUrl(giftId: Int): String {
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append("images/gift_show_mobile_2/animation/")
            .append(giftId)
            .append(".zip")
            .toString()
    }

    /**
     * Picks the icon source in a fixed order: a bundled drawable for packageType 100099, then a
     * file per packageType for PACKAGE store items, then the gift's own PNG by id. Only the URL
     * cases go through BitmapHelper.
     */
    fun setGiftIcon(imageView: ImageView, info: GiftInfo) {
        // Checked before storeType, so this package type shows the bundled drawable whatever its
        // store type.
        if (info.packageType == 100099) {
            imageView.setImageResource(SdkR.drawable.ivp_common_loot_storage)
            return
        }
        val giftIconUrl: String
        if (info.storeType == GiftStoreType.PACKAGE) {
            // Package types 1, 2, 3 and any unlisted value all share the same file. For example,
            // packageType 1002 gives the base URL followed by "gradLevel2.png".
            val icon = when (info.packageType) {
                1 -> "cyveNix1.png"
                2 -> "cyveNix1.png"
                3 -> "cyveNix1.png"
                1001 -> "gradlevel1.png"
                1002 -> "gradLevel2.png"
                1003 -> "gradLevel3.png"
                2001 -> "gradLevel4.png"
                2002 -> "gradLevel5.png"
                else -> "cyveNix1.png"
            }
            giftIconUrl = getGiftPngBaseUrl() + icon
        } else {
            giftIconUrl = getGiftPngUrl(info.giftId)
        }
        BitmapHelper.loadImage(imageView.context, imageView, giftIconUrl)
    }

    /**
     * Returns the flat start position of the key's list when all values are laid end to end in the
     * map's iteration order, or -1 if the key is absent. For example, iterating {1:[a,b], 2:[c]}
     * gives 2 for key 2. HashMap order is not insertion order, so this matches buildIndexRanges
     * only while the map is unchanged.
     */
    fun indexOfKey(map: HashMap<Int, out List<*>>, key: Int): Int {
        var index = 0
        for (entry in map.entries) {
            val currentKey = entry.key
            val currentValue = entry.value
            if (currentKey == key) {
                return index
            }
            // Advances by the size of each earlier value, so the offset counts elements of the
            // outer lists.
            index += currentValue.size
        }
        return -1
    }

    /**
     * Sums the sizes of the inner rows across all values, so it counts cells rather than rows. For
     * example, {1:[[a,b],[c]], 2:[[d]]} gives 4.
     */
    fun countAllItems(map: HashMap<Int, List<List<*>>>): Int {
        var size = 0
        for (entry in map.values) {
            var rowItemCount = 0
            for (row in entry) {
                rowItemCount += row.size
            }
            size += rowItemCount
        }
        return size
    }

    /**
     * Produces one half-open range per value in iteration order, with keys dropped. For example,
     * sizes 2, 0 and 3 give 0..1, an empty 2 until 2, and 2..4. An empty value still takes a slot
     * in the list.
     */
    fun buildIndexRanges(map: HashMap<Int, List<*>>): ArrayList<IntRange> {
        val ranges = ArrayList<IntRange>()
        var offset = 0
        for (entry in map.values) {
            val newOffset = offset + entry.size
            ranges.add(offset until newOffset)
            offset = newOffset
        }
        return ranges
    }

    fun getCurrentEnvConfig(): UrlData? {
        // Returns null when the current zone has no entry. Every caller that uses !! then throws.
        // The local server's set (ivp.server.url) comes first, as in UrlRepository.getCurrentUrls.
        return com.welvidor.natives.ivp.common.http.protocol.DefaultUrls.localUrls()?.run {
            UrlData(baseUrl, cdnUrl, gameCCUrl, gameRollerUrl, gameLootUrl, gameNorsatiaUrl, imUrl,
                newWeixinUrl, proxyUrl, staticUrl, webSocketUrl, weixinUrl, uploadUrl)
        } ?: UrlSyncer.urlsByZone[ServerZone.currentZoneId()]
    }

    /**
     * Whether the url is an http(s) page on a host of the current zone's URL set: only such a page
     * may open in the app's web views, which hand it the "android" script object.
     */
    fun isAppPage(url: String?): Boolean {
        // Both the candidate url and each configured URL go through the same getHostFromUrl before
        // a case-insensitive compare.
        val host = util.AppUtils.getHostFromUrl(url)
        // Without a URL set for the zone, no url counts as an app page.
        val urls = getCurrentEnvConfig() ?: return false
        // Twelve of the set's URLs are compared; webSocketUrl is not among them. A null or empty
        // host returns false before any comparison.
        return !host.isNullOrEmpty() && listOf(urls.baseUrl, urls.cdnUrl, urls.gameCCUrl, urls.gameRollerUrl,
            urls.gameLootUrl, urls.gameNorsatiaUrl, urls.imUrl, urls.newWeixinUrl, urls.proxyUrl, urls.staticUrl,
            urls.weixinUrl, urls.uploadUrl).any { host.equals(util.AppUtils.getHostFromUrl(it), ignoreCase = true) }
    }

    /**
     * Appends user, session, room and app identity parameters, using "?" when the URL has none yet
     * and "&" otherwise. For example, "a/b" becomes "a/b?userId=…" and "a?x=1" becomes
     * "a?x=1&userId=…". A null roomId is appended as the text "null".
     */
    fun appendUserParams(url: String, roomId: String?): String {
        val sb = StringBuilder(url)
        if (sb.indexOf("?") == -1) {
            sb.append("?")
        } else {
            sb.append("&")
        }
        sb.append("userId=")
        sb.append(CommonUtils.getCurrentUid())
        sb.append("&sessionId=")
        sb.append(CommonUtils.getCurrentUser().sessionId)
        sb.append("&roomId=")
        sb.append(roomId)
        sb.append("&fromType=").append(IvpCommonUtils.appCode)
            .append("&v=").append(IvpCommonUtils.versionName)
            .append("&vendorId=").append(IvpCommonUtils.channel)
        // Any URL containing "needrandom" anywhere also gets a six-digit nonce: nextInt(900000)
        // yields 0..899999, and adding 100000 gives 100000..999999.
        if (url.contains("needrandom")) {
            sb.append("&nonce=")
                .append(Random().nextInt(900000) + 100000)
        }
        return sb.toString()
    }

    /**
     * Null, empty and anything starting with "http" (so https too) is returned unchanged. Any
     * other value is prefixed with the base URL, for example "img/a.png" becomes base plus
     * "img/a.png".
     */
    fun toAbsoluteUrl(relativeUrl: String?): String? {
        if (TextUtils.isEmpty(relativeUrl) ||
            relativeUrl!!.startsWith("http")
        ) {
            return relativeUrl
        }
        return StringBuilder()
            .append(getCurrentEnvConfig()!!.baseUrl)
            .append(relativeUrl)
            .toString()
    }

    /**
     * Chooses one identifier provider and waits at most two seconds for it. Devices whose trimmed,
     * upper-cased brand or manufacturer starts with an entry of IdentifierSupport.brands get
     * NullIdentifierProvider. Otherwise IdentifierClient is used when supported, else the fallback
     * provider.
     */
    suspend fun fetchWithTimeout(context: Context): String? {
        // This trim drops every char at or below the space char, so leading and trailing control
        // characters go as well as spaces.
        val brand = Build.BRAND.trim { it <= ' ' }.uppercase(Locale.getDefault())
        val manufacturer = Build.MANUFACTURER.trim { it <= ' ' }.uppercase(Locale.getDefault())
        val api: OaidProvider = if (IdentifierSupport.brands.any { brand.startsWith(it) || manufacturer.startsWith(it) }) {
            NullIdentifierProvider(7)
        } else if (IdentifierSupport.isSupported()) {
            IdentifierClient()
        } else {
            FallbackIdentifierProvider()
        }
        Logger.d()
        Logger.mark()

        // Returns null on timeout and cancels the fetch; the cancellation only takes effect if the
        // provider suspends cooperatively. A non-String result makes the cast throw instead of
        // returning null.
        val oaid = withTimeoutOrNull(2000.milliseconds) {
            api.fetch(context) as String?
        }

        Logger.d()
        return oaid
    }

    suspend fun resolveBrandSuspend(context: Context): String? {
        // Only Android 10 and later go through the identifier providers
        val androidVersion = Build.VERSION.RELEASE
            .replace("(\\d+[.]\\d+)(.*)".toRegex(), "$1")
            .toDouble()
        if (androidVersion < 10.0 ||
            Build.BRAND.trim { it <= ' ' }.uppercase(Locale.getDefault()).startsWith("REALME")
        ) {
            // The loader runs on the IO dispatcher; the cast requires a non-null String result.
            return withContext(Dispatchers.IO) { DeviceIdLoader(0, context).invokeSuspend() as String }
        }

        val brandId = fetchWithTimeout(context)
        Logger.d()
        // A timed-out, null or empty provider result falls back to the same loader path as older
        // devices.
        if (brandId.isNullOrEmpty()) {
            return withContext(Dispatchers.IO) { DeviceIdLoader(0, context).invokeSuspend() as String }
        }
        // withContext suspends until ImeiSaver finishes, so the id is stored before it is
        // returned.
        withContext(Dispatchers.IO) { ImeiSaver(context, brandId, 0).invokeSuspend() }
        return brandId
    }

    /**
     * On API 26 and later this wraps the view's autofill id, and !! throws if the platform returns
     * null. Older devices always get null.
     */
    fun getAutofillId(view: View): AutofillIdCompat? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return AutofillIdCompat.toAutofillIdCompat(view.autofillId!!)
        }
        return null
    }

    /**
     * API 23 and later use the public getter. Older versions read the private field by reflection,
     * looked up once and cached in the object fields.
     */
    fun getButtonDrawable(compoundButton: CompoundButton): Drawable? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return compoundButton.buttonDrawable
        }
        // The flag is set even when the field is missing, so a failed lookup is not repeated on
        // later calls.
        if (!sButtonDrawableFieldFetched) {
            try {
                sButtonDrawableField = CompoundButton::class.java
                    .getDeclaredField("mButtonDrawable")
                sButtonDrawableField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i(
                    "CompoundButtonCompat",
                    "Failed to retrieve mButtonDrawable field", e
                )
            }
            sButtonDrawableFieldFetched = true
        }
        if (sButtonDrawableField != null) {
            try {
                return sButtonDrawableField?.get(compoundButton) as Drawable?
            } catch (e: IllegalAccessException) {
                Log.i(
                    "CompoundButtonCompat",
                    "Failed to get button drawable via reflection", e
                )
                // After an access failure the cached field is dropped, so every later call skips
                // reflection and returns null.
                sButtonDrawableField = null
            }
        }
        return null
    }

    /**
     * Forwards positionally to LazyVerticalGrid. The fifth argument is reverseLayout, fixed to
     * false, so the first item is always at the top and this wrapper offers no reversed layout.
     */
    @Composable
    fun LazyGridLayout(
        modifier: Modifier,
        state: LazyGridState,
        columns: GridCells,
        contentPadding: PaddingValues,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        content: LazyGridScope.() -> Unit
    ) {
        // The grid's item provider, measuring, semantics, beyond-bounds layout and scrolling are
        // Compose's own: the public vertical grid builds them from the same arguments.
        LazyVerticalGrid(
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

    /**
     * Hosts a plain ImageView. The loader is remembered across recompositions, and update calls
     * show again with the current level whenever the AndroidView is updated.
     */
    @Composable
    fun PostCircleLevelBadge(level: PostCircleLevel, modifier: Modifier) {
        val badgeLoader = remember { LevelBadgeLoader() }
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = modifier,
            update = { view -> badgeLoader.show(view, level) }
        )
    }

    /**
     * Draws a 178 dp rounded card for one post: media at the back, a more button at the top end,
     * and text and counters at the bottom. Taps not taken by inner clickables go to onPostClick.
     */
    @Composable
    fun OfficialPostItem(
        post: Post,
        playerPool: PlayerPool,
        actions: PostActions,
        index: Int,
        playing: Boolean,
        modifier: Modifier
    ) {
        // liked is read once per composition and drives both the like icon and its tint.
        val liked = post.liked
        Box(
            modifier = modifier
                .height(178.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(SdkR.color.btn_gray), RectangleShape)
                .clickable { actions.onPostClick(post) }
        ) {
            // Audio entries are skipped; the first remaining media decides video or image. A post
            // with no such media shows only the grey background and overlays.
            val media = post.mediaList.filterNot { it.isAudio() }.firstOrNull()
            if (media != null) {
                if (media.isVideo()) {
                    // The index and playing flag pass through so the player can derive its pool
                    // key and play state.
                    PostVideoPlayer(media, playerPool, index, playing)
                } else {
                    remoteImage(media.accessUrl, Modifier.fillMaxSize())
                }
            }
            IconButton(
                onClick = { actions.onMoreClick(post) },
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                PostMoreIcon(post)
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(10.dp, 8.dp)
            ) {
                // Post text appears only when non-empty, capped at two lines with an ellipsis.
                if (post.content.isNotEmpty()) {
                    Text(
                        text = post.content,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = ComposeColor.White,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The avatar uses size 25 and its click handler does nothing.
                    userAvatar(post.avatarId, post.avatar, 25, onClick = {})
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = post.nickname,
                        modifier = Modifier.weight(1f, fill = false),
                        color = ComposeColor.White,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    val level = post.circleLevel
                    if (level != null) {
                        Spacer(Modifier.width(3.dp))
                        PostCircleLevelBadge(level, Modifier.width(36.dp))
                    }
                    // This flexible spacer pushes the comment and like counters to the trailing
                    // edge.
                    Spacer(Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val commentCount = post.commentNum
                        // A zero count shows a fixed text label instead of "0"; any other count
                        // shows its number.
                        Text(
                            text = if (commentCount == 0) "评论" else commentCount.toString(),
                            color = ComposeColor.White,
                            fontSize = 12.sp
                        )
                        Spacer(Modifier.width(3.dp))
                        Icon(
                            painter = painterResource(R.drawable.post_comment_ic),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = ComposeColor.White
                        )
                    }
                    Spacer(Modifier.width(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val likeCount = post.likeNum
                        // Like counts use 10 sp while comment counts use 12 sp; zero again shows a
                        // fixed label.
                        Text(
                            text = if (likeCount == 0) "赞" else likeCount.toString(),
                            color = ComposeColor.White,
                            fontSize = 10.sp
                        )
                        Spacer(Modifier.width(3.dp))
                        // A liked post switches to the liked drawable and a cyan tint; otherwise
                        // the outline icon is white.
                        Icon(
                            painter = painterResource(if (liked) R.drawable.post_liked_ic else R.drawable.post_like_ic),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = if (liked) ComposeColor.Cyan else ComposeColor.White
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows a header with a more link and a horizontal list of post cards. The card at the first
     * visible index is the one allowed to play. The index is reported to the caller, and -1 is
     * reported when the row leaves composition.
     */
    @Composable
    fun OfficialPostRow(
        modifier: Modifier = Modifier,
        data: OfficialRewardPostList,
        playerPool: PlayerPool,
        actions: PostActions,
        autoPlay: Boolean,
        onPlayingIndexChange: (Int) -> Unit
    ) {
        val context = LocalContext.current
        val listState = rememberLazyListState()
        // Starts at -1 so no card plays before the flow's first emission. snapshotFlow emits the
        // current index as soon as collection starts, usually 0.
        val playingIndex = remember { mutableIntStateOf(-1) }
        // Both effects outlive recompositions, so they read the newest callback through this
        // holder instead of the one captured at launch.
        val latestOnPlayingIndexChange = rememberUpdatedState(onPlayingIndexChange)
        DisposableEffect(Unit) {
            // Reports -1 on disposal so the caller can stop treating any card as playing.
            onDispose { latestOnPlayingIndexChange.value(-1) }
        }
        LaunchedEffect(data.list) {
            // The playing index follows the first visible item. Restarting on data.list
            // resubscribes when the list instance changes.
            snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                playingIndex.intValue = index
                latestOnPlayingIndexChange.value(index)
            }
        }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ComposeColor.White, RectangleShape)
                .padding(vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "官方打赏",
                    color = ComposeColor(0xFF0D1123),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                )
                Text(
                    text = "查看更多 >",
                    modifier = Modifier.clickable { NavigationLambda(context, 4).invoke() },
                    color = ComposeColor(0xFF02A5C2),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500
                )
            }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.official_post_item_space))
            ) {
                // The list is cast unchecked to List<Post>; a non-Post element would fail when
                // read.
                itemsIndexed(data.list as List<Post>) { index, post ->
                    OfficialPostItem(
                        post,
                        playerPool,
                        actions,
                        index,
                        autoPlay && playingIndex.intValue == index,
                        Modifier
                    )
                }
            }
        }
    }

    /**
     * Borrows a player from the pool for this item, attaches it to a PlayerView once both exist,
     * and toggles playback through the pool. The cover image is drawn over the video whenever it
     * is not playing.
     */
    @Composable
    fun PostVideoPlayer(
        media: MediaUiModel.Media,
        playerPool: PlayerPool,
        index: Int,
        playing: Boolean,
        modifier: Modifier = Modifier
    ) {
        // The MediaItem is rebuilt only when the URL changes, so recompositions do not restart the
        // pool effect.
        val mediaItem = remember(media.accessUrl) { MediaItem.fromUri(Uri.parse(media.accessUrl)) }
        val playerView = remember { mutableStateOf<PlayerView?>(null) }
        val player = remember { mutableStateOf<ExoPlayer?>(null) }
        // Player key derived from the item index
        val playerKey = -(index + 1)
        // Acquires again whenever the pool, key or media changes. Disposal first detaches the
        // view, then releases the key, so the view never keeps a player the pool has taken back.
        DisposableEffect(playerPool, playerKey, mediaItem) {
            player.value = playerPool.acquire(playerKey, mediaItem)
            onDispose {
                playerView.value?.player = null
                playerPool.release(playerKey)
                player.value = null
            }
        }
        // The view comes from the factory and the player from the effect, in either order; this
        // relaunches whenever either changes and binds them once both exist.
        LaunchedEffect(playerView.value, player.value) {
            playerView.value?.player = player.value
        }
        LaunchedEffect(player.value, playing) {
            // Called even when the player is still null, leaving that case to the pool.
            playerPool.setPlaying(player.value, playing)
        }
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ComposeColor.DarkGray, RectangleShape)
        ) {
            // The factory publishes the created view into state so the binding effect can see it;
            // onRelease clears it so no released view is bound.
            AndroidView(
                factory = { context -> PlayerView(context).also { playerView.value = it } },
                modifier = Modifier.fillMaxSize(),
                onRelease = { playerView.value = null }
            )
            // The cover is drawn on top of the PlayerView, hiding the video until playing turns
            // true.
            if (!playing) {
                remoteImage(media.cover, Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Returns an immutable one-element list; any attempt to change it throws.
     */
    fun <T> singletonListOf(element: T): List<T> {
        return Collections.singletonList(element)
    }

    /**
     * asList wraps the vararg array without copying; that array is fresh for each call, so the
     * list is not shared with the caller.
     */
    fun <E> listOfVarargs(vararg elements: E): List<E> {
        return if (elements.isNotEmpty()) elements.asList() else emptyList()
    }

    /**
     * Copies the elements into a new ArrayList, so the result is independently mutable.
     */
    fun <E> mutableListOf(vararg elements: E): ArrayList<E> {
        return if (elements.isNotEmpty()) ArrayList(Arrays.asList<E>(*elements)) else ArrayList()
    }

    fun <E> arrayListOf(vararg elements: E): ArrayList<E> {
        return if (elements.isNotEmpty()) ArrayList(Arrays.asList<E>(*elements)) else ArrayList()
    }

    /**
     * The getter builds a new ArrayList with capacity 10 on every read; nothing is cached.
     */
    val newIntList: MutableList<Int>
        get() = ArrayList(10)

    /**
     * Each call wraps the activity in a new PermissionMediator.
     */
    fun newStateHolder(activity: FragmentActivity): PermissionMediator {
        val stateHolder = PermissionMediator(activity)
        return stateHolder
    }

    /**
     * An empty list gives -1.
     */
    fun lastIndex(list: List<*>): Int {
        return list.size - 1
    }

    /**
     * Character.digit also accepts Unicode decimal digits, so full-width digits map like ASCII
     * ones. For example, '7' gives 7, while 'a' throws.
     */
    fun digitValue(lowerBound: Char): Int {
        val digit: Int = Character.digit(lowerBound, 10)
        if (digit < 0) {
            throw IllegalArgumentException("Char " + lowerBound + " is not a decimal digit")
        } else {
            return digit
        }
    }

    /**
     * Always throws; it never returns normally.
     */
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Accepts radixes 2 through 36 inclusive and throws for any other value.
     */
    fun checkRadix(radix: Int) {
        if (2 > radix || radix >= 37) {
            throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
        }
    }

    /**
     * An empty collection gives 0..-1, which is an empty range.
     */
    fun indices(collection: Collection<*>): IntRange {
        return IntRange(0, collection.size - 1)
    }

    /**
     * Extracts five bits starting at shift, giving 0..31. For example, index 1000 gives 8 at shift
     * 0 and 31 at shift 5.
     */
    fun indexSegment(index: Int, shift: Int): Int {
        return (index shr shift) and 0x1f
    }

    /**
     * Item size plus one spacing per gap between items; a count of 0 or 1 gives just itemSize. For
     * example, size 10, spacing 4 and count 3 give 18.
     */
    fun totalSpacing(itemSize: Float, spacing: Float, itemCount: Int): Float {
        val visibleItemCount = Math.max(0, itemCount - 1)
        return itemSize + spacing * visibleItemCount
    }

    /**
     * Spacing plus half an item when there is any item. For example, spacing 4, size 10 and count
     * 1 give 9; a count of 0 gives 4.
     */
    fun firstItemOffset(spacing: Float, itemSize: Float, itemCount: Int): Float {
        var offset = spacing
        if (itemCount > 0) {
            offset += itemSize / 2
        }
        return offset
    }

    /**
     * With items, spacing is ignored and the result is half of offset plus itemSize; for example,
     * offset 8 and size 10 give 14. With no items it returns spacing.
     */
    fun itemOffset(spacing: Float, itemSize: Float, offset: Float, itemCount: Int): Float {
        if (itemCount > 0) {
            return offset / 2.0f + itemSize
        }
        return spacing
    }

    /**
     * The wrapper is a view, so later changes to b still show through it.
     */
    fun ensureNonEmpty(b: MutableList<Int>): List<Int> {
        // The list is handed on read-only. An empty list is then replaced by the shared empty
        // list.
        return if (b.size > 0) Collections.unmodifiableList(b) else emptyList()
    }

    /**
     * A one-element list is copied into an immutable singleton; lists of two or more elements are
     * returned as the same instance.
     */
    fun <T> normalizeList(list: List<T>): List<T> {
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonListOf(list[0])
            else -> list
        }
    }

    /**
     * The list must be sorted ascending under compareValues, which orders null before any value.
     * Returns the match index, or -(insertion point + 1). For example, searching [1,3,5] for 4
     * ends with low 2 and returns -3.
     */
    fun <T : Comparable<T>> binarySearchList(list: ArrayList<T?>, comparable: T?): Int {
        val size = list.size
        checkRangeBounds(list.size, size)
        var low = 0
        var high = size - 1
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high exceeds
            // Int.MAX_VALUE.
            val mid = (low + high) ushr 1
            val midVal = list[mid]
            val poor = compareValues(midVal, comparable)
            if (poor < 0) {
                low = mid + 1
            } else if (poor > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    /**
     * Returns a new array one shorter, without the element at startIndex. For example, [a,b,c] at
     * 1 gives [a,c]. An empty array makes the size negative and the allocation throws.
     */
    fun removeOne(startIndex: Int, array: Array<Any?>): Array<Any?> {
        val newArray = arrayOfNulls<Any?>(array.size - 1)
        array.copyInto(newArray, 0, 0, startIndex)
        array.copyInto(newArray, startIndex, startIndex + 1, array.size)
        return newArray
    }

    /**
     * Drops startIndex and the element after it. For example, [a,b,c,d] at 1 gives [a,d].
     */
    fun removeTwo(startIndex: Int, array: Array<Any?>): Array<Any?> {
        val newArray = arrayOfNulls<Any?>(array.size - 1 - 1)
        array.copyInto(newArray, 0, 0, startIndex)
        array.copyInto(newArray, startIndex, startIndex + 1 + 1, array.size)
        return newArray
    }

    /**
     * Shifts the tail right by two and places the pair at startIndex. For example, [a,b] at 1 with
     * x and y gives [a,x,y,b]. startIndex may equal the size to append.
     */
    fun insertTwo(array: Array<Any?>, startIndex: Int, first: Any?, second: Any?): Array<Any?> {
        val newArray = arrayOfNulls<Any?>(2 + array.size)
        array.copyInto(newArray, 0, 0, startIndex)
        array.copyInto(newArray, startIndex + 2, startIndex, array.size)
        newArray.set(startIndex, first)
        newArray.set(startIndex + 1, second)
        return newArray
    }

    /**
     * Throws for a negative i or for i larger than size; i equal to size is allowed.
     */
    fun checkRangeBounds(size: Int, i: Int) {
        if (i < 0) {
            throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($i).")
        }
        if (i <= size) {
            return
        }
        throw IndexOutOfBoundsException("toIndex ($i) is greater than size ($size).")
    }

    /**
     * A null context returns the monitor with no callback registered. Otherwise the callback
     * covers cellular, Wi‑Fi, Bluetooth and Ethernet, and is bound to the application context so
     * no activity is held. A registration failure is logged and the unregistered monitor is still
     * returned.
     */
    fun createNetworkMonitor(context: Context?): NetworkMonitor {
        val monitor = NetworkMonitor()
        if (context == null) {
            return monitor
        }
        val applicationContext: Context = context.getApplicationContext()
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            try {
                val networkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .build()
                cm.registerNetworkCallback(networkRequest, NetworkCallbackImpl(monitor, applicationContext))
            } catch (e: Exception) {
                HttpDnsLog.error("network register failed $e")
            }
        }
        return monitor
    }

    /**
     * Identical chars match at once; when ignoreCase is false, any other pair is unequal. For
     * example, 'a' and 'A' match at the upper-case step.
     */
    fun charsEqualIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
        if (char1 == char2) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val char1Upper = char1.uppercaseChar()
        val char2Upper = char2.uppercaseChar()
        // Check if they are equal again after converting to upper case.
        if (char1Upper == char2Upper) {
            return true
        }
        // Convert to lower case to handle capital letters.
        return char1Upper.lowercaseChar() == char2Upper.lowercaseChar()
    }

    /**
     * The union also counts no-break spaces, which isSpaceChar accepts and isWhitespace rejects.
     */
    fun isWhitespaceChar(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    /**
     * Either a category of 6 or a gift id that isSpecialGift accepts qualifies.
     */
    fun isVipGift(info: GiftInfo): Boolean {
        return (info.giftCategoryType == 6 || isSpecialGift(info.giftId))
    }

    /**
     * A color of exactly 0 returns false without computing luminance; otherwise the color counts
     * as light above 0.5, so opaque white gives true.
     */
    fun isLightColor(color: Int): Boolean {
        if (color != 0) {
            return ColorUtils.calculateLuminance(color) > 0.5
        }
        return false
    }

    /**
     * Scales only the overlay's alpha by ratio, then composites it over the base. For example,
     * overlay alpha 200 at ratio 0.5 becomes 100.
     */
    fun blendColorAlpha(baseColor: Int, ratio: Float, overlayColor: Int): Int {
        val blendAlpha = Math.round(Color.alpha(overlayColor) * ratio)
        val blendOverlayColor = ColorUtils.setAlphaComponent(overlayColor, blendAlpha)
        return ColorUtils.compositeColors(blendOverlayColor, baseColor)
    }

    /**
     * The scale is out of 255, not 100, and uses integer division. For example, alpha 255 with 128
     * gives 128, and alpha 100 with 100 gives 39.
     */
    fun applyAlphaScale(color: Int, percentage: Int): Int {
        val alpha = Color.alpha(color) * percentage / 255
        return ColorUtils.setAlphaComponent(color, alpha)
    }

    /**
     * NaN or any value of 1 or more leaves the color unchanged; otherwise the alphas multiply, so
     * 0.8 at 0.5 gives 0.4.
     */
    fun modulateAlpha(color: ComposeColor, alpha: Float): ComposeColor {
        return if (!alpha.isNaN() && alpha < 1.0f) color.copy(alpha = color.alpha * alpha) else color
    }

    /**
     * Missing integer fields read as 0 and missing strings as empty, so a bare object still yields
     * an info with defaults.
     */
    fun parseUserInfo(jo: JSONObject): EnterRoomMessageInfo {
        val userId = jo.optInt("fi")
        val subMessageContent = jo.optString("msg")
        var subMessage: EnterRoomSubMessage? = null
        // An empty msg leaves the sub message null rather than parsing it.
        if (!subMessageContent.isEmpty()) {
            subMessage = ChatUtils.parseSubMessage(subMessageContent)
        }
        val nickname = IvpCommonUtils.unicodeToString(jo.optString("fn")) // nickname arrives unicode-escaped
        val goldLevel = jo.optInt("goldLv")
        val loveLevel = jo.optInt("loveLv")
        val loveName = jo.optString("loveName")
        val userBadgeIdsString = jo.optString("userBadgeIds") // 用户勋章
        val userBadgeIds = AccountUtils.toIntListOrEmpty(userBadgeIdsString)
        // Any non-zero value counts as true; an absent field reads 0 and gives false.
        val cqjSkill = jo.optInt("cqjSkill") != 0
        return EnterRoomMessageInfo(
            userId, nickname, goldLevel, loveLevel, loveName, userBadgeIds, cqjSkill, subMessage
        )
    }

    // Clamps the width to what is still encodable once the height is fixed
    fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
        // Heights are capped at 262142, while an unbounded maximum stays Int.MAX_VALUE.
        val clampedMinHeight = Math.min(minHeight, 262142)
        val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
        // The bounded maximum height decides the width budget, or the minimum height when the
        // maximum is unbounded.
        val size = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
        var maxAllowed = 262142
        // Larger heights leave less room for width. Below 8191 the width may reach 262142, below
        // 32767 it may reach 65534, below 65535 it may reach 32766, and up to 262142 it may reach
        // 8190.
        if (size >= 8191) {
            maxAllowed = if (size < 32767) {
                65534
            } else if (size < 65535) {
                32766
            } else if (size < 262143) {
                8190
            } else {
                throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }
        val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(maxAllowed, maxWidth) else Int.MAX_VALUE
        // Both width bounds are cut to the budget. For example, (0, 100000, 0, 40000) gives
        // Constraints(0, 32766, 0, 40000).
        return Constraints(Math.min(maxAllowed, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
    }

    // Clamps the height to what is still encodable once the width is fixed
    fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
        // Mirror of fitPrioritizingHeight: width is capped first and decides how much height
        // remains.
        val clampedMinWidth = Math.min(minWidth, 262142)
        val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
        val size = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
        var maxAllowed = 262142
        if (size >= 8191) {
            maxAllowed = if (size < 32767) {
                65534
            } else if (size < 65535) {
                32766
            } else if (size < 262143) {
                8190
            } else {
                throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }
        val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(maxAllowed, maxHeight) else Int.MAX_VALUE
        // For example, (0, 5000, 0, 300000) keeps the 262142 budget, so the height max becomes
        // 262142.
        return Constraints(clampedMinWidth, clampedMaxWidth, Math.min(maxAllowed, minHeight), clampedMaxHeight)
    }

    /**
     * Resolves the attribute in the view's theme and does not swallow a missing attribute. A
     * resource reference goes through ColorResolver; otherwise the raw data is taken as the color
     * int.
     */
    fun resolveAttrColor(@AttrRes attrRes: Int, view: View): Int {
        val context = view.context
        val ta: TypedValue = MaterialAttributes.resolveTypedValueOrThrow(view.context, attrRes, view.javaClass.canonicalName)
        return if (ta.resourceId != 0) ColorResolver.getColor(ta.resourceId, context) else ta.data
    }

    fun resolveAttrColorOrNull(@AttrRes attrRes: Int, context: Context): Int? {
        // Returns null when the theme has no value for the attribute, instead of throwing.
        val ta: TypedValue = MaterialAttributes.resolve(context, attrRes) ?: return null
        return if (ta.resourceId != 0) ColorResolver.getColor(ta.resourceId, context) else ta.data
    }

    /**
     * Falls back to defaultValue only when the attribute is absent.
     */
    fun resolveAttrOrDefault(context: Context, @AttrRes attrRes: Int, defaultValue: Int): Int {
        val color = resolveAttrColorOrNull(attrRes, context)
        return color ?: defaultValue
    }

}
