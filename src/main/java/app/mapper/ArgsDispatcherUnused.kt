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
import com.welvidor.natives.ivp.post.Post
import defaults.addDefaultItem
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import items.ItemList

/**
 * Another version's kinds 18 to 20 and 23 of ArgsDispatcher (a post's pending flags, an item list's
 * default item), moved out of it: nothing in the app constructs them.
 */
class ArgsDispatcherUnused(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            18 -> {
                val post = input as Post
                // Only the pending flag changes. Kind 20 does the same.
                post.copy(pending = false)
            }
            19 -> {
                val post = input as Post
                // Clears the pending like flag and counts the like in one copy, so a likeNum of 4
                // becomes 5. The passed post itself is left as it was.
                post.copy(likePending = false, likeNum = post.likeNum + 1)
            }
            20 -> {
                val post = input as Post
                post.copy(pending = false)
            }
            23 -> {
                val items = input as ItemList
                items.addDefaultItem()
                Unit
            }
            else -> null
        }
    }
}
