package util

import com.welvidor.ivp.core.util.SPUtil

/** The app's stored switches (the "config" preference file); an unset switch is off. */
class ConfigManager private constructor() {
    fun getBoolean(key: String): Boolean = SPUtil.getInstance("config").getBoolean(key)

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
