/*
 * Resolves IM users cache-first: the local data source is read, missing ids are fetched remotely,
 * and fetched users are written back through the DAO so later lookups hit the cache. String ids
 * are parsed to Int, and a non-numeric id gives null. Database writes and cache reads run on
 * Dispatchers.IO, and the interface overrides delegate to these helper methods.
 */
package com.welvidor.rongim.user

import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.parseIntOrNull
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class IMUserRepositoryImpl @Inject constructor(
    private val userDao: IMUserDao,
    private val localDataSource: LocalIMUserDataSource,
    private val remoteDataSource: RemoteUserDataSource,
) : IMUserRepository {

    /**
     * A local hit returns at once; otherwise the remote lookup runs, which also caches its result.
     */
    suspend fun getUser(id: Int): RIMUser? = withContext(Dispatchers.IO) {
        localDataSource.queryUserById(id)?.let { return@withContext it }
        fetchRemoteUser(id)
    }

    suspend fun getUsers(ids: List<Int>): List<RIMUser> {
        Timber.d("query ids: ${ids.joinToString()}")
        return withContext(Dispatchers.IO) {
            val cacheUsers = localDataSource.queryUsersByIds(ids)
            val cacheIds = cacheUsers.map { it.userId }
            Timber.d("local ids: ${cacheIds.joinToString()}")
            // Equal counts are taken as a full cache hit, so the network is skipped.
            if (cacheUsers.size == ids.size) {
                return@withContext cacheUsers
            }
            // For ids [1, 2, 3] with 1 and 3 cached, netIds is [2] and the result is [1, 3, 2]:
            // cached users come first, not in input order.
            val netIds = ids.filter { cacheIds.contains(it).not() }
            Timber.d("fetch ids: ${netIds.joinToString()}")
            val netUser = remoteDataSource.getUsers(netIds)
            saveUsers(netUser)
            cacheUsers + netUser
        }
    }

    /**
     * A non-null remote user is saved before it is returned; a null result is returned without
     * touching the database.
     */
    suspend fun fetchRemoteUser(id: Int): RIMUser? {
        remoteDataSource.getUser(id)?.let { user ->
            saveUser(user)
            return user
        }
        return null
    }

    suspend fun getUserById(userId: String): RIMUser? {
        userId.parseIntOrNull()?.let { intUserId ->
            return getUser(intUserId)
        }
        return null
    }

    suspend fun fetchRemoteUserById(userId: String): RIMUser? {
        userId.parseIntOrNull()?.let { intUserId ->
            return fetchRemoteUser(intUserId)
        }
        return null
    }

    suspend fun saveUsers(users: List<RIMUser>) = withContext(Dispatchers.IO) {
        userDao.insert(users)
    }

    override suspend fun saveUser(user: RIMUser) = withContext(Dispatchers.IO) {
        userDao.insert(user)
    }

    override suspend fun observeUsers(): Flow<List<RIMUser>> = userDao.observeAllUsers()

    override suspend fun fetchUserById(id: Int): RIMUser? = fetchRemoteUser(id)

    /** Reads the local database only; a non-numeric uid gives null. */
    override suspend fun fetchUserByUid(uid: String): RIMUser? =
        uid.parseIntOrNull()?.let { getCachedUserById(it) }

    override suspend fun getUserById(userId: Int): RIMUser? = getUser(userId)

    override suspend fun getUsersByIds(userIds: List<Int>): List<RIMUser> = getUsers(userIds)

    /**
     * Never falls back to the network, unlike getUserById.
     */
    override suspend fun getCachedUserById(userId: Int): RIMUser? =
        withContext(Dispatchers.IO) { localDataSource.queryUserById(userId) }

    /** The IM user name is the user id as text. */
    override suspend fun getUserByName(name: String): RIMUser? = getUserById(name)

    /**
     * Always goes to the network and bypasses the cache, provided the account is numeric.
     */
    override suspend fun getUserByAccount(account: String): RIMUser? = fetchRemoteUserById(account)

    override suspend fun cacheUsers(users: List<RIMUser>) = saveUsers(users)
}
