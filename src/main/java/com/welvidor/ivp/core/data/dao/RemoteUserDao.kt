package com.welvidor.ivp.core.data.dao

import com.welvidor.ivp.core.data.RemoteIMUser
import com.welvidor.ivp.core.data.RemoteIMUser_
import com.welvidor.ivp.core.util.ObjectBox
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * IMUser数据访问对象
 */
object RemoteUserDao {

    /**
     * The match on userId is exact and case-sensitive, so "Abc" and "abc" count as different
     * users.
     */
    fun containsUser(userId: String, remoteIMUserBox: Box<RemoteIMUser>? = null): Boolean {
        val _remoteIMUserBox = remoteIMUserBox ?: ObjectBox.boxStore().boxFor(RemoteIMUser::class.java)
        return _remoteIMUserBox.query().equal(
            RemoteIMUser_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst() != null
    }

    /**
     * Returns the first row whose userId matches exactly, or null when no row does.
     */
    fun getUser(userId: String, remoteIMUserBox: Box<RemoteIMUser>? = null): RemoteIMUser? {
        val _remoteIMUserBox = remoteIMUserBox ?: ObjectBox.boxStore().boxFor(RemoteIMUser::class.java)
        return _remoteIMUserBox.query().equal(
            RemoteIMUser_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst()
    }

    /**
     * Works as an upsert keyed by userId: an earlier row with the same userId is removed before
     * the new object is put, so this path keeps one row per user.
     */
    fun saveUser(remoteUser: RemoteIMUser, remoteIMUserBox: Box<RemoteIMUser>? = null) {
        val _remoteIMUserBox = remoteIMUserBox ?: ObjectBox.boxStore().boxFor(RemoteIMUser::class.java)
        val imUser = getUser(remoteUser.userId)
        imUser?.let { _remoteIMUserBox.remove(it) }
        _remoteIMUserBox.put(remoteUser)
    }

    /**
     * Each item goes through saveUser, so a list holding the same userId twice ends with only the
     * later item stored.
     */
    fun saveUsers(list: List<RemoteIMUser>) {
        val _remoteIMUserBox = ObjectBox.boxStore().boxFor(RemoteIMUser::class.java)
        list.forEach { saveUser(it, _remoteIMUserBox) }
    }
}
