package user

import com.welvidor.natives.ivp.user.UserDao

/** The logged-in user's uid, 0 when nobody is logged in. */
fun getCurrentUid(): Int = UserDao.userId()
