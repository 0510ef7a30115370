package app.ui2

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Utils

/**
 * One SharedPreferences file (by name; an empty name is SPUtil's config file), with SPUtil's
 * getters and the short put and flag forms the app calls. One instance is kept per file name.
 */
class SharedPrefs(context: Context, fileName: String) : SPUtil(context, fileName) {

    val prefs: SharedPreferences
        get() = preferences

    /** Stores a String, Int, Boolean, Float or Long; any other value writes nothing. */
    fun put(key: String, value: Any?) = putValue(key, value)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /** The stored String, or "" when the key is unset. */
    fun get(key: String): String = getString(key)

    /** A switch that is off until set. */
    fun getFlag(key: String): Boolean = preferences.getBoolean(key, false)
    fun setFlag(key: String, on: Boolean) = putBoolean(key, on)

    companion object {
        private val instances = HashMap<String, SharedPrefs>()

        @JvmStatic
        @Synchronized
        fun getInstance(fileName: String?): SharedPrefs {
            val name = if (TextUtils.isEmpty(fileName)) SPUtil.CONFIG else fileName!!
            return instances.getOrPut(name) { SharedPrefs(Utils.getApplication(), name) }
        }

        /** Same as getInstance; not static for Java, where the instance get(key) owns the name. */
        fun get(fileName: String?): SharedPrefs = getInstance(fileName)
        @JvmStatic fun of(fileName: String?): SharedPrefs = getInstance(fileName)
        @JvmStatic fun with(fileName: String?): SharedPrefs = getInstance(fileName)
        @JvmStatic fun forName(fileName: String?): SharedPrefs = getInstance(fileName)
        @JvmStatic fun prefs(fileName: String?): SharedPrefs = getInstance(fileName)
        @JvmStatic fun getPrefs(fileName: String?): SharedPrefs = getInstance(fileName)
        @JvmStatic fun getPreferences(fileName: String?): SharedPrefs = getInstance(fileName)
    }
}
