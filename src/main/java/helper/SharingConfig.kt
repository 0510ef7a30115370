package helper

import com.welvidor.ivp.core.util.SPUtil

/** Whether the share entry is hidden: the stored "config" flag share_hidden (shown when unset). */
object SharingConfig {
    @JvmStatic
    fun isHidden(): Boolean = SPUtil.getInstance("config").getBoolean("share_hidden")
}
