package user

import android.content.Context
import android.content.SharedPreferences
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Utils
import com.welvidor.natives.ivp.user.UserDao

/**
 * The signed-in account as the settings and login screens see it: the stored user (UserDao), and
 * the account's own settings kept on the device (password, push switch, extra-badge switch).
 */
object PasswordStore {

    private const val PREFS = "account_store"
    private const val KEY_PASSWORD = "password"
    private const val KEY_PUSH = "push_notification"
    private const val KEY_HIDE_EXTRA_BADGES = "hide_extra_badges"

    private fun prefs(): SharedPreferences =
        Utils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic fun getUser(): User = UserDao.getUser()

    /** The signed-in user's uid, 0 when nobody is signed in. */
    @JvmStatic fun getUid(): Int = UserDao.userId()

    @JvmStatic fun getUserId(): Int = UserDao.userId()

    @JvmStatic fun isVip(): Boolean = UserDao.getVip2() > 0

    /** The session of the signed-in user; empty when nobody is signed in. */
    @JvmStatic fun getSessionKey(): String? = getUser().sessionId

    @JvmStatic fun getSecretKey(): String? = UserDao.getUserSecretKey2()

    /** Keeps the password the server has just accepted for this account. */
    @JvmStatic fun savePassword(password: String?) {
        prefs().edit().putString(KEY_PASSWORD, password).apply()
    }

    @JvmStatic fun setPushNotification(receivePush: Boolean) {
        prefs().edit().putBoolean(KEY_PUSH, receivePush).apply()
    }

    internal fun isPushNotification(): Boolean = prefs().getBoolean(KEY_PUSH, true)

    /** Whether the badge wall leaves out the extra (event) badges; off unless the account set it. */
    @JvmStatic fun shouldHideExtraBadges(): Boolean = prefs().getBoolean(KEY_HIDE_EXTRA_BADGES, false)
}

/** The push switch kept for the signed-in account (on until the account turns it off). */
val User.isPushNotification: Boolean get() = PasswordStore.isPushNotification()
