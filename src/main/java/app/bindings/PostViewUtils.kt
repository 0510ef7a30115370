/*
 * Helpers for binding feed posts to Android views: they set visibility, text, compound drawables,
 * tints and click listeners on the views passed in. They also supply small argument checks, index
 * and size arithmetic, and a cache key for each feed item. Every method sits on the companion
 * object, takes what it needs as arguments and keeps no state between calls. The two volatile
 * string fields are the only shared state.
 */
package app.bindings

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.support.v4.media.PlatformCompat
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import app.chatroom.CircleInfoClickHandler
import app.post.FeedItem
import app.post.OfficialRewardPostList
import app.post.PostEmptyViewModel
import app.post.PostItemActionListener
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
import java.util.Locale

/**
 * Android helpers for wiring feed posts and other widgets.
 */
abstract class PostViewUtils {

    abstract val label: String

    companion object {
        /**
         * Volatile so a value written on one thread is seen by readers on others; no method in
         * this class reads or writes either field.
         */
        @JvmField @Volatile var cachedKeyA: String? = null
        @JvmField @Volatile var cachedKeyB: String? = null

        /** Converts each 32-bit int half to the raw bits of the matching float value. */
        @JvmStatic
        fun swapFloatHalves(bits: Long): Long {
            // Each half is read as a signed int and converted to a float's bit pattern; the halves
            // keep their places. For bits 0x00000001_00000002, hi becomes 1.0f (0x3F800000) and lo
            // becomes 2.0f (0x40000000), giving 0x3F800000_40000000.
            val hi = (bits shr 32).toInt().toFloat().toRawBits()
            val lo = bits.toInt().toFloat().toRawBits()
            // Masking matters because a negative float's raw bits, such as -1.0f's 0xBF800000,
            // would otherwise sign-extend over the high half when widened to Long.
            return lo.toLong() and 0xFFFF_FFFFL or (hi.toLong() shl 32)
        }

        @JvmStatic
        fun checkArgument(msg: String, condition: Boolean) {
            require(condition) { msg }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Throws with no message, unlike the other checks.
            if (value < 0) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkNotNull(value: Any?, msg: String) {
            if (value == null) throw NullPointerException(msg)
        }

        @JvmStatic
        fun normalizeLower(input: String): String {
            // Empty input returns an empty string without hashing. Locale.ROOT keeps the
            // lowercasing the same on every device locale.
            if (input.isEmpty()) return ""
            return app.auth.ShanYanUtil.md5Hex(input).lowercase(Locale.ROOT)
        }

        @JvmStatic
        fun calcScaledSize(drawable: Drawable): Pair<Int, Int> {
            val targetHeight = DimensionUtil.dpToPx(14)
            // The width follows the drawable's aspect ratio, multiplied before the integer
            // division. If the height is 42 px and the drawable is 30×20, the width is 42*30/20 =
            // 63. An intrinsic height of 0 throws ArithmeticException.
            val targetWidth = targetHeight * drawable.intrinsicWidth / drawable.intrinsicHeight
            return Pair(targetWidth, targetHeight)
        }

        @JvmStatic
        fun wrapIndex(index: Int, shift: Int, count: Int): Int {
            val modulo = (index + shift) % count
            // Kotlin's % keeps the dividend's sign, so negative results are shifted into range.
            // For index 1, shift -3 and count 5, -2 becomes 3. A count of 0 throws.
            return if (modulo < 0) modulo + count else modulo
        }

        @JvmStatic
        fun appendColoredText(builder: SpannableStringBuilder, text: String, hexColor: String) {
            if (text.length <= 0) return
            if (com.welvidor.ivp.core.span.isValidColor(hexColor)) {
                // The length before appending is the span's start, so only the newly added text is
                // coloured. An invalid colour falls back to a plain append.
                val length = builder.length
                val span = ForegroundColorSpan(hexColor.toColorInt())
                com.google.protobuf.SharedHelpers.H(builder, text, span, length, 17)
            } else {
                builder.append(text)
            }
        }

        @JvmStatic
        fun createMetadata(
            packId: Int,
            pack: NetFirstChargePack,
        ): SuperPack {
            // toMutableList hands SuperPack a new list rather than the pack's own.
            return SuperPack(packId, pack.buyLimit, pack.imgResource.toMutableList(), pack.version, pack.vipLevel)
        }

        @JvmStatic
        fun toCacheKey(item: FeedItem): String {
            // Only Post keys vary, by id; each other type shares one constant key. FeedItem is
            // open, so the last branch takes PostRecommend, its only other subtype.
            return when (item) {
                is Post -> SvgUtils.concatIntString(item.id, "post_")
                is OfficialRewardPostList -> "official_reward_list"
                is PostEmptyViewModel -> "post_empty"
                else -> "post_recommend"
            }
        }

        @JvmStatic
        fun loadCircleIcon(view: ImageView, postCircle: PostCircleLevel?) {
            val circle = postCircle?.level
            // levelIndex is above 0 only when circle is non-null, so the !! below holds. A missing
            // circle or a level of 0 or below hides the icon.
            val levelIndex = if (circle != null) circle.level else 0
            if (levelIndex > 0) {
                view.visibility = View.VISIBLE
                view.setImageResource(circle!!.icon)
            } else {
                view.visibility = View.GONE
            }
            // The click handler is attached even when the icon is hidden.
            IvpCommonUtils.setOnClickAction(view, CircleInfoClickHandler(view, 1))
        }

        @JvmStatic
        fun appendPostContent(textView: TextView, post: Post) {
            val message = post.content
            // Empty content hides the view, but the empty text is still assigned.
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
            // A count of zero shows the fixed label instead of "0".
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
            // Zero likes takes the first branch whatever the liked flag says. Only counts above
            // zero split on liked, which picks the liked icon and a gold tint. Tints apply only
            // when inline is true.
            val label: String = if (likes == 0) {
                CommonUtils.setLeftDrawable(button, R.drawable.post_like_ic, drawablePx)
                if (tintEnabled) PlatformCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(-1))
                "赞"
            } else if (isLiked) {
                CommonUtils.setRightDrawable(button, R.drawable.post_liked_ic, drawablePx)
                if (tintEnabled) {
                    PlatformCompat.setCompoundDrawableTintList(
                        button,
                        ColorStateList.valueOf("#FDC35F".toColorInt()),
                    )
                }
                likes.toString()
            } else {
                CommonUtils.setRightDrawable(button, R.drawable.post_like_ic, drawablePx)
                if (tintEnabled) PlatformCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(-1))
                likes.toString()
            }
            button.text = label
            // Liked posts lose their click listener and return early. Unliked posts get a
            // PostClickListener built with code 4.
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
