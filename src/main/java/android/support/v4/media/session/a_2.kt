package android.support.v4.media.session

import android.support.v4.media.LiveRoomUtils
import android.widget.ImageView
import app.cache.StringTable
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * Rich-level icon of a user (f, e): a per-user special icon (StringTable, filled by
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

    /** URL of a call to the Norsatia game's server (user/getPrize, userBet/bet, ...). */
    @JvmStatic
    fun J(path: String): String = LiveRoomUtils.getCurrentEnvConfig()!!.gameNorsatiaUrl + path
}

fun setRichLevelIcon(richLevel: Int, imageView: ImageView, userId: Int) = a_2.f(imageView, userId, richLevel)
