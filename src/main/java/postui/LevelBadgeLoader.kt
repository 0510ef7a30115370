package postui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.post.PostCircleLevel

/**
 * Shows a post author's circle-level badge (its background image) in an ImageView, loading it
 * again only when the level changes.
 */
class LevelBadgeLoader {
    private var shown: PostCircleLevel? = null

    fun show(view: ImageView, level: PostCircleLevel) {
        if (shown != level) {
            shown = level
            Glide.with(view).load(level.bgUrl).into(view)
        }
    }
}
