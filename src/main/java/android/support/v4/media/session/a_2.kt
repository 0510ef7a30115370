package android.support.v4.media.session

import android.widget.ImageView
import app.cache.StringTable
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * Rich-level icon of a user: a per-user special icon (StringTable, filled by
 * RichLevelIconRepository) replaces the drawable of the rich level.
 */
object a_2 {
    @JvmStatic
    fun f(imageView: ImageView, userId: Int, richLevel: Int) {
        val specialIconUrl = StringTable.getStringOrNull(userId)
        if (specialIconUrl == null) {
            imageView.setImageResource(IvpCommonUtils.getRichLevelIconRes(richLevel))
        } else {
            Glide.with(imageView).load(specialIconUrl).into(imageView)
        }
    }

    @JvmStatic
    fun e(richLevel: Int, imageView: ImageView, userId: Int) = f(imageView, userId, richLevel)
}

fun setRichLevelIcon(richLevel: Int, imageView: ImageView, userId: Int) = a_2.f(imageView, userId, richLevel)
