package entry

import android.content.Context
import com.welvidor.natives.ivp.common.util.NavUtil

/** The discover page's activity entry: the app's activity web page. */
object OpenEntry {
    @JvmStatic
    fun open(context: Context) = NavUtil.openWebPage()
}
