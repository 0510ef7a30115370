package app.post.ui

import android.view.View
import android.widget.ImageView
import com.welvidor.natives.ivp.post.PostCircleLevel

/**
 * Binds the current [PostCircleLevel]'s icon and visibility onto an [ImageView],
 * doing nothing while the icon key stays the same.
 */
class CircleLevelIconBinder(
    private val level: PostCircleLevel,
    private val iconCache: IconCache,
    private val kind: Int,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        val ci = level.level
        val levelNum = ci?.level ?: 0
        // With no level the key is "0"; otherwise it is the icon resource id as text.
        val key = if (ci == null) levelNum.toString() else ci.icon.toString()
        if (iconCache.key != key) {
            iconCache.key = key
            view.setVisibility(if (levelNum <= 0) View.GONE else View.VISIBLE)
            // ci cannot be null here, because levelNum is positive only when ci exists.
            if (levelNum > 0) view.setImageResource(ci!!.icon)
        }
    }
}
