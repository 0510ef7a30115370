/*
 * Serves IM user records by combining the local IMUserDao store with fetches through
 * ImSessionHelper, running every DAO call on Dispatchers.IO. Fetched users are written back to the
 * DAO, so later cached lookups find them.
 */
package app.imuser

import app.callback.CallbackHub
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.liveroom2.ImSessionHelper
import app.ui2.CommonUtils

class UserRepository(
    private val userDao: IMUserDao,
    private val logger: CallbackHub,
    private val sessionHelper: ImSessionHelper
) : IMUserRepository {

    /**
     * Returns null without touching the database when the session fetch yields nothing; otherwise
     * the result is stored before it is returned.
     */
    override suspend fun fetchUserById(id: Int): RIMUser? {
        val result = sessionHelper.fetchUser(id) ?: return null

        withContext(Dispatchers.IO) {
            userDao.insert(result)
        }

        return result
    }

    /**
     * Reads only the local store; a uid that does not parse as an integer gives null.
     */
    override suspend fun fetchUserByUid(uid: String): RIMUser? {
        val uIntId = CommonUtils.parseIntOrNull(uid)
                ?: return null

        return withContext(Dispatchers.IO) {
            userDao.queryById(uIntId)
        }
    }

    /** The local database first; a miss is fetched and stored. */
    override suspend fun getUserById(userId: Int): RIMUser? =
        getCachedUserById(userId) ?: fetchUserById(userId)

    override suspend fun getUsersByIds(userIds: List<Int>): List<RIMUser> {
        val cached = withContext(Dispatchers.IO) { userDao.queryByIds(userIds) }
        val cachedIds = cached.map { it.userId }
        // Missing ids are fetched one at a time, cached entries come first and failed fetches are
        // dropped, so ids [1, 2, 3] with only 2 cached return users in the order 2, 1, 3.
        return cached + userIds.filter { it !in cachedIds }.mapNotNull { fetchUserById(it) }
    }

    override suspend fun getCachedUserById(userId: Int): RIMUser? =
        withContext(Dispatchers.IO) { userDao.queryById(userId) }

    /** The IM user name is the user id as text. */
    override suspend fun getUserByName(name: String): RIMUser? =
        CommonUtils.parseIntOrNull(name)?.let { getUserById(it) }

    /**
     * Always goes to the session, bypassing the local store, and caches what it gets.
     */
    override suspend fun getUserByAccount(account: String): RIMUser? =
        CommonUtils.parseIntOrNull(account)?.let { fetchUserById(it) }

    override suspend fun cacheUsers(users: List<RIMUser>) = withContext(Dispatchers.IO) { userDao.insert(users) }

    override suspend fun saveUser(user: RIMUser) = withContext(Dispatchers.IO) { userDao.insert(user) }

    override suspend fun observeUsers(): Flow<List<RIMUser>> = userDao.observeAllUsers()
}
