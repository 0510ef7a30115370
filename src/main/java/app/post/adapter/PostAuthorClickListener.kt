package app.post.adapter

import android.view.View
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.Post

/**
 * Click listener that opens the poster's profile (mode 0) or live room (any other mode).
 */
class PostAuthorClickListener(val holder: PostItemViewHolder, val post: Post, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) { when(mode) {
        0 -> {
            IvpCommonUtils.openProfile(post.userId)
        }
        else -> {
            val userId = post.userId
            // isDuplicateClick filters repeated taps on the same view id, so a quick burst of taps
            // opens the live room only once.
            if (!IvpCommonUtils.isDuplicateClick(v.id)) IvpCommonUtils.openLiveRoom(userId.toString())
        }
    } }
}
