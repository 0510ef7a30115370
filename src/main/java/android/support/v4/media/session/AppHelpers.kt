package android.support.v4.media.session

import android.content.Context
import android.support.v4.media.LiveRoomUtils
import android.widget.ImageView
import app.cache.StringTable
import com.bumptech.glide.Glide
import com.bun.miitmdid.core.MdidSdkHelper
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import java.io.IOException

/**
 * Rich-level icon of a user (setRichLevelIcon): a per-user special icon (StringTable, filled by
 * RichLevelIconRepository) replaces the drawable of the rich level.
 */
object AppHelpers {
    @JvmStatic
    fun setRichLevelIcon(imageView: ImageView, userId: Int, richLevel: Int) {
        val specialIconUrl = StringTable.getStringOrNull(userId)
        if (specialIconUrl == null) {
            imageView.setImageResource(IvpCommonUtils.getRichLevelIconRes(richLevel))
        } else {
            Glide.with(imageView).load(specialIconUrl).into(imageView)
        }
    }

    @JvmStatic
    fun setRichLevelIcon(richLevel: Int, imageView: ImageView, userId: Int) = setRichLevelIcon(imageView, userId, richLevel)

    /** URL of a call to the Norsatia game's server (user/getPrize, userBet/bet, ...). */
    @JvmStatic
    fun norsatiaGameUrl(path: String): String = LiveRoomUtils.getCurrentEnvConfig()!!.gameNorsatiaUrl + path

    /**
     * The device-id SDK's certificate step, run before its start: the app's certificate
     * (asset "<package>.cert.pem") is handed to the SDK; a missing asset or a refused
     * certificate gives false.
     */
    @JvmStatic
    fun initDeviceIdCert(context: Context): Boolean {
        val cert = try {
            context.assets.open(context.packageName + ".cert.pem").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            return false
        }
        return MdidSdkHelper.InitCert(context, cert)
    }
}

fun setRichLevelIcon(richLevel: Int, imageView: ImageView, userId: Int) = AppHelpers.setRichLevelIcon(imageView, userId, richLevel)
