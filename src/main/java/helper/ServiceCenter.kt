package helper

import com.welvidor.natives.ivp.common.util.NavUtil

/** The customer service entry: the service web page. */
object ServiceCenter {
    @JvmStatic
    fun open() = NavUtil.openServiceWebPage()
}
