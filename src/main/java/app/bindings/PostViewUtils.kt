package app.bindings

import app.border.m1_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.v4.media.b_2
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.room.f1_2
import app.chatroom.CircleInfoClickHandler
import app.post.FeedItem
import app.post.OfficialRewardPostList
import app.post.PostEmptyViewModel
import app.post.PostItemActionListener
import app.post.PostRecommend
import app.post.adapter.PostClickListener
import app.svg.SvgUtils
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import com.welvidor.ivp.core.api.model.NetFirstChargePack
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.fragment.SuperPack
import com.welvidor.natives.ivp.common.util.AppInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.PostCircleLevel
import u.g0_2
import u.h0_2
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlPullParserException

/**
 * Android helpers for wiring feed posts and other widgets.
 */
abstract class PostViewUtils {

    abstract val label: String

    companion object {
        private const val DEFAULT_FLAG = 0

        @JvmField @Volatile var cachedKeyA: String? = null
        @JvmField @Volatile var cachedKeyB: String? = null

        /** Converts each 32-bit int half to the raw bits of the matching float value. */
        @JvmStatic
        fun swapFloatHalves(bits: Long): Long {
            val hi = (bits shr 32).toInt().toFloat().toRawBits()
            val lo = bits.toInt().toFloat().toRawBits()
            // The low half is masked so a negative lo does not sign-extend over the high half;
            // e.g. halves 1 and 2 give 1.0f bits 0x3F800000 high and 2.0f bits 0x40000000 low.
            return lo.toLong() and 0xFFFF_FFFFL or (hi.toLong() shl 32)
        }

        @JvmStatic
        suspend fun runInTransaction(db: androidx.room.h0_2, key: String) {
            db.b(key, f1_2(DEFAULT_FLAG))
        }

        @JvmStatic
        fun checkArgument(msg: String, condition: Boolean) {
            require(condition) { msg }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes; only negatives are rejected, with no message.
            if (value < 0) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkNotNull(value: Any?, msg: String) {
            // Throws NullPointerException, not IllegalArgumentException, so callers catching the
            // latter will not see it.
            if (value == null) throw NullPointerException(msg)
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, orientation: m1_2) {
            // Any orientation other than Vertical is checked against the width constraint.
            if (orientation == m1_2.Vertical) {
                // Int.MAX_VALUE is what this check treats as an unbounded maximum.
                if (e3.a_2.g(constraints) == Int.MAX_VALUE) {
                    d0.a_2.c(
                        "Vertically scrollable component was measured with an infinity" +
                            " maximum height constraints, which is disallowed. One of the common reasons" +
                            " is nesting layouts like LazyColumn and Column(Modifier.verticalScroll())." +
                            " If you want to add a header before the list of items please add a header as a" +
                            " separate item() before the main items() inside the LazyColumn scope. There could" +
                            " be other reasons for this to happen: your ComposeView was added into a" +
                            " LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true)" +
                            " or wrote a custom layout. Please try to remove the source of infinite constraints" +
                            " in the hierarchy above the scrolling container.",
                    )
                }
            } else if (e3.a_2.h(constraints) == Int.MAX_VALUE) {
                d0.a_2.c(
                    "Horizontally scrollable component was measured with an infinity" +
                        " maximum width constraints, which is disallowed. One of the common reasons" +
                        " is nesting layouts like LazyRow and Row(Modifier.horizontalScroll())." +
                        " If you want to add a header before the list of items please add a header as a" +
                        " separate item() before the main items() inside the LazyRow scope. There could" +
                        " be other reasons for this to happen: your ComposeView was added into a" +
                        " LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true)" +
                        " or wrote a custom layout. Please try to remove the source of infinite constraints" +
                        " in the hierarchy above the scrolling container.",
                )
            }
        }

        @JvmStatic
        fun normalizeLower(input: String): String {
            // Empty input returns empty rather than a digest of the empty string.
            if (input.isEmpty()) return ""
            // Locale.ROOT keeps the case mapping independent of the device locale.
            return app.auth.ShanYanUtil.md5Hex(input).lowercase(Locale.ROOT)
        }

        @JvmStatic
        fun calcScaledSize(drawable: Drawable): Pair<Int, Int> {
            val targetHeight = DimensionUtil.dpToPx(14)
            // Multiplying before dividing keeps the aspect ratio with one truncation, e.g. a 40x20
            // drawable at a 42 px target height gives 84 px. An intrinsic height of 0 throws
            // ArithmeticException.
            val targetWidth = targetHeight * drawable.intrinsicWidth / drawable.intrinsicHeight
            return Pair(targetWidth, targetHeight)
        }

        /** Adds value under key; a second distinct value turns the entry into a set. */
        @JvmStatic
        fun putMulti(map: g0_2, key: Any, value: Any?) {
            val index = map.f(key)
            val existing = if (index < 0) null else map.c[index]
            var result: Any? = value
            if (existing != null) {
                if (existing is h0_2) {
                    existing.a(value)
                    result = existing
                } else if (existing != value) {
                    val table = h0_2()
                    table.a(existing)
                    table.a(value)
                    result = table
                } else {
                    result = existing
                }
            }
            if (index >= 0) {
                map.c[index] = result
            } else {
                // A negative index from f() holds the insertion slot as its bitwise inverse, e.g.
                // -4 becomes slot 3.
                val slot = index.inv()
                map.b[slot] = key
                map.c[slot] = result
            }
        }

        @JvmStatic
        fun removeEntry(map: g0_2, key: Any, value: Any?): Boolean {
            val existing = map.g(key) ?: return false
            if (existing is h0_2) {
                val removed = existing.l(value)
                // The key is dropped only when the value was actually removed and g() then holds
                // for the set.
                if (removed && existing.g()) {
                    map.k(key)
                }
                return removed
            }
            return if (existing == value) {
                map.k(key)
                true
            } else {
                false
            }
        }

        /** Scans the control bytes group by group and drops value from every occupied slot. */
        @JvmStatic
        fun removeValueFromAll(map: g0_2, value: Any) {
            val table = map.a
            // With fewer than two control words the scan is skipped entirely.
            val lastCtrl = table.size - 2
            if (lastCtrl < 0) return
            var group = 0
            while (true) {
                var ctrl = table[group]
                // Equality with the constant means no control byte in this group can pass the
                // below-128 occupied test further down, so the group is skipped without a lane
                // loop.
                val mask = (ctrl.inv() shl 7) and ctrl and -9187201950435737472L
                if (mask != -9187201950435737472L) {
                    // Every group before lastCtrl scans eight lanes; on the group equal to
                    // lastCtrl the shifted sign bit is 1, so only seven lanes are scanned.
                    val step = 8 - ((group - lastCtrl).inv() ushr 31)
                    for (lane in 0 until step) {
                        if (ctrl and 0xFFL < 128L) {
                            // Slot index is group * 8 + lane, e.g. group 2, lane 5 gives slot 21.
                            val entryIdx = (group shl 3) + lane
                            val entry = map.c[entryIdx]
                            val shouldRemove = if (entry is h0_2) {
                                entry.l(value)
                                entry.g()
                            } else {
                                // Plain entries match by identity, not equals() as in removeEntry,
                                // so an equal but distinct instance stays.
                                entry === value
                            }
                            if (shouldRemove) {
                                map.l(entryIdx)
                            }
                        }
                        ctrl = ctrl shr 8
                    }
                    // A seven-lane step only happens on the last group, so the scan ends there.
                    if (step != 8) return
                }
                if (group == lastCtrl) return
                group++
            }
        }

        @JvmStatic
        fun createArrayMap(): g0_2 {
            return g0_2()
        }

        @JvmStatic
        fun loadFontResource(
            context: Context,
            resourceId: Int,
            outTv: TypedValue,
            streamFlags: Int,
            fontPriority: Int,
            callback: x8.a_2,
        ): Typeface? {
            // A restricted context returns null without invoking the callback.
            if (context.isRestricted) return null

            val resources: Resources = context.resources
            resources.getValue(resourceId, outTv, true)
            val pathCharSequence = outTv.string ?: throw Resources.NotFoundException(
                "Resource \"" + resources.getResourceName(resourceId) + "\" (" +
                    Integer.toHexString(resourceId) + ") is not a Font: " + outTv,
            )
            val path = pathCharSequence.toString()

            // Only values resolving to a path under res/ are loaded; anything else reports -3 to
            // the callback.
            if (!path.startsWith("res/")) {
                callback.a(-3)
                return null
            }

            // The 2 bit of streamFlags selects metaEnabled, which is part of the cache key.
            val metaEnabled = (streamFlags and 2) != 0
            val key = d9.i_2.c(resources, resourceId, metaEnabled, fontPriority)
            // A cached typeface is delivered to the callback and returned without reading the
            // resource again.
            val cached = d9.i_2.b.b(key) as Typeface?
            if (cached != null) {
                callback.b(cached)
                return cached
            }

            return try {
                if (path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                    val parser: XmlResourceParser = resources.getXml(resourceId)
                    val entry = w3.b_2.l(parser, resources)
                    if (entry == null) {
                        Log.e("ResourcesCompat", "Failed to find font-family tag")
                        callback.a(-3)
                        return null
                    }
                    // Unlike the branch below, the callback is not called here; it is handed to
                    // d9.i_2.a with the parsed entry.
                    d9.i_2.a(context, entry, resources, resourceId, streamFlags, fontPriority, callback)
                } else {
                    val typeface = d9.i_2.b(
                        context,
                        resources,
                        resourceId,
                        metaEnabled,
                        fontPriority,
                    )
                    if (typeface != null) {
                        callback.b(typeface)
                    } else {
                        callback.a(-3)
                    }
                    typeface
                }
            } catch (e: XmlPullParserException) {
                Log.e("ResourcesCompat", "Failed to parse xml resource $path", e)
                callback.a(-3)
                null
            } catch (e: IOException) {
                Log.e("ResourcesCompat", "Failed to read xml resource $path", e)
                callback.a(-3)
                null
            }
        }

        @JvmStatic
        fun wrapIndex(index: Int, shift: Int, count: Int): Int {
            // Kotlin's % keeps the dividend's sign, so a negative result is shifted into 0 until
            // count; e.g. index 1, shift -3, count 5 gives -2, then 3. A count of 0 throws
            // ArithmeticException.
            val modulo = (index + shift) % count
            return if (modulo < 0) modulo + count else modulo
        }

        @JvmStatic
        fun appendColoredText(builder: SpannableStringBuilder, text: String, hexColor: String) {
            if (text.length <= 0) return
            if (com.welvidor.ivp.core.span.isValidColor(hexColor)) {
                // The start offset is taken before appending so the span covers only the new text.
                val length = builder.length
                val span = ForegroundColorSpan(hexColor.toColorInt())
                com.google.protobuf.g_2.H(builder, text, span, length, 17)
            } else {
                // An invalid color still appends the text, just uncolored.
                builder.append(text)
            }
        }

        @JvmStatic
        fun createMetadata(
            packId: Int,
            pack: NetFirstChargePack,
        ): SuperPack {
            return SuperPack(packId, pack.buyLimit, pack.imgResource.toMutableList(), pack.version, pack.vipLevel)
        }

        @JvmStatic
        fun toCacheKey(item: FeedItem): String {
            // With no else branch the when must stay exhaustive over FeedItem, so a new subtype
            // will not compile until it gets a key. Only Post keys vary, by id; each other type
            // shares one constant key.
            return when (item) {
                is Post -> SvgUtils.concatIntString(item.id, "post_")
                is OfficialRewardPostList -> "official_reward_list"
                is PostEmptyViewModel -> "post_empty"
                is PostRecommend -> "post_recommend"
            }
        }

        @JvmStatic
        fun loadCircleIcon(view: ImageView, postCircle: PostCircleLevel?) {
            val circle = postCircle?.level
            // A null circle or level counts as level 0 and hides the icon.
            val levelIndex = if (circle != null) circle.level else 0
            if (levelIndex > 0) {
                view.visibility = View.VISIBLE
                // circle is non-null here because a positive levelIndex can only come from it.
                view.setImageResource(circle!!.icon)
            } else {
                view.visibility = View.GONE
            }
            // The click action is attached even when the icon is hidden.
            IvpCommonUtils.setOnClickAction(view, CircleInfoClickHandler(view, 1))
        }

        @JvmStatic
        fun appendPostContent(textView: TextView, post: Post) {
            val message = post.content
            if (message.isEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
            textView.text = message
        }

        @JvmStatic
        fun formatComments(button: TextView, post: Post, listener: PostItemActionListener?) {
            CommonUtils.setRightDrawable(button, R.drawable.post_comment_ic, 20)
            val comments = post.commentNum
            // A zero count shows the word label instead of "0".
            val label = if (comments == 0) "评论" else comments.toString()
            button.text = label
            button.setOnClickListener(PostClickListener(post, listener))
        }

        @JvmStatic
        fun formatLikes(button: TextView, post: Post, inline: Boolean, listener: PostItemActionListener?) {
            val drawablePx = 20
            val tintEnabled = inline
            val isLiked = post.liked
            val likes = post.likeNum
            val label: String = if (likes == 0) {
                // Only the zero-likes state puts the icon on the left; counts put it on the right.
                CommonUtils.setLeftDrawable(button, R.drawable.post_like_ic, drawablePx)
                if (tintEnabled) b_2.q(button, ColorStateList.valueOf(-1))
                "赞"
            } else if (isLiked) {
                CommonUtils.setRightDrawable(button, R.drawable.post_liked_ic, drawablePx)
                if (tintEnabled) {
                    b_2.q(
                        button,
                        ColorStateList.valueOf("#FDC35F".toColorInt()),
                    )
                }
                likes.toString()
            } else {
                CommonUtils.setRightDrawable(button, R.drawable.post_like_ic, drawablePx)
                if (tintEnabled) b_2.q(button, ColorStateList.valueOf(-1))
                likes.toString()
            }
            button.text = label
            // A liked post leaves the button with no click listener, and the early return skips
            // the final assignment.
            val clickListener = if (isLiked) {
                button.setOnClickListener(null)
                return
            } else {
                PostClickListener(listener, post, 4)
            }
            button.setOnClickListener(clickListener)
        }
    }
}
