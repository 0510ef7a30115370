/*
 * Turns one untyped argument into a result picked by the kind fixed at construction. Context kinds
 * build a fresh view each call. The layer kind mutates its scope in place and returns Unit.
 * Preference and friend kinds return a single field, and any kind not listed destroys a WebView.
 * Callers must pair each kind with input of the matching type.
 */
package app.mapper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.codegen.post.PostFriend
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.AudioView
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope

/**
 * Maps one input to one result, choosing the conversion by kind. Each kind casts its input to a
 * fixed type, so input of another type throws ClassCastException. Kinds 18 to 20 and 23, which
 * nothing constructs, stand in ArgsDispatcherUnused.
 */
class ArgsDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 9 and 15 build identical views, as do kinds 14 and 16.
            9 -> {
                val context = input as Context
                ImageView(context).apply { adjustViewBounds = true }
            }
            10 -> {
                val layer = input as LayerScope
                // Each axis shifts by 8 dp minus the full layer size, so the layer moves back
                // almost its whole extent; with density 2 and width 100, translationX is 16 - 100
                // = -84 px.
                layer.translationX = layer.density * 8f - layer.size.width
                layer.translationY = layer.density * 8f - layer.size.height
                Unit
            }
            11 -> {
                val context = input as Context
                TextView(context).apply {
                    setTextColor(Color.parseColor("#78849E"))
                    textSize = 12f
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
            12 -> {
                val context = input as Context
                AudioView(context, null)
            }
            13 -> {
                val context = input as Context
                ImageView(context).apply {
                    // The animation starts only when the resource inflates to an
                    // AnimationDrawable; any other drawable is shown without being started.
                    setBackgroundResource(R.drawable.profile_live)
                    (background as? AnimationDrawable)?.run { start() }
                }
            }
            14 -> {
                val context = input as Context
                ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            }
            15 -> {
                val context = input as Context
                ImageView(context).apply { adjustViewBounds = true }
            }
            16 -> {
                val context = input as Context
                ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            }
            17 -> {
                // The cast only checks the type: wrong input throws, and matching input yields
                // Unit.
                input as NetworkPostComment
                Unit
            }
            21 -> {
                val friend = input as PostFriend
                friend.nickname
            }
            22 -> {
                val friend = input as PostFriend
                friend.nickname
            }
            // Each preference kind returns one stored field as is, with no conversion.
            24 -> (input as LoggedInUserPrefs).basicInfo.avatarUrl
            25 -> (input as LoggedInUserPrefs).basicInfo.nickname
            26 -> (input as LoggedInUserPrefs).basicInfo.gender
            27 -> (input as LoggedInUserPrefs).basicInfo.mobile
            28 -> (input as LoggedInUserPrefs).loggedInInfo.teenagerSwitcherOpen
            else -> {
                // Every kind without a branch above, including 18 to 20, 23 and any negative
                // value, lands here. The WebView is unusable once destroyed.
                val view = input as WebView
                view.destroy()
                Unit
            }
        }
    }
}
