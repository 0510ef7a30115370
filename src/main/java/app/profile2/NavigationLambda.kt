/*
 * Runs one context-bound action chosen by kind when invoked with no arguments. Some kinds return a
 * file or directory from DataStoreModule or IvpCommonUtils. Others start an activity or open a web
 * view on a URL built from the current environment config.
 */
package app.profile2

import android.content.Context
import android.content.Intent
import com.welvidor.ivp.core.data.datastore.DataStoreModule
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity
import com.welvidor.natives.ivp.post.OfficialRewardPostActivity

// invoke body routed by kind below
class NavigationLambda(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds 1, 2, 3 and 6 return a file or directory. All other kinds navigate and return Unit.
     * Kind 0, which nothing constructs, stands in NavigationLambdaUnused.
     */
    override fun invoke(): Any? {
        when (kind) {
            // File-returning kinds return straight from the when, so only navigating kinds reach
            // the final return Unit.
            1 -> return with(DataStoreModule) { context.loggedInUserPrefsFile }
            2 -> return with(DataStoreModule) { context.emotionHistoryPrefsFile }
            3 -> return with(DataStoreModule) { context.remoteAppConfigFile }
            4 -> {
                // The Intent targets the activity class explicitly, built from the same context
                // that starts it.
                val intent = Intent(context, OfficialRewardPostActivity::class.java)
                intent.putExtra("official_reward", true)
                context.startActivity(intent)
            }
            5 -> context.startActivity(Intent(context, CircleInfoActivity::class.java))
            6 -> return IvpCommonUtils.getApkDir(context)
            // The URL is the config's weixinUrl followed by charge_agreement.jsp. The !! throws
            // NullPointerException when getCurrentEnvConfig returns null.
            7 -> IvpCommonUtils.openWebView(
                context,
                "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl}charge_agreement.jsp",
            )
            else -> IvpCommonUtils.openWebView(
                context,
                "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl}charge_agreement.jsp",
            )
        }
        return Unit
    }
}
