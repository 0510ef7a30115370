package user

import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.user.UserDao

/** The signed-in user, as the screens read it. */
object UserUtils {

    @JvmStatic fun getUser(): User = UserDao.getUser()

    @JvmStatic fun currentUser(): User = UserDao.getUser()

    /** The signed-in user's uid, 0 when nobody is signed in. */
    @JvmStatic fun getCurrentUid(): Int = UserDao.userId()
}
