/*
 * Keeps login accounts in an ObjectBox box of AccountInfo, where saveAccount, findAccount and
 * deleteAccount treat the userId and divideId pair as the key. saveAccount updates the matching
 * entry from a login response or inserts a new one, then records divideId as the current
 * partition. updateAvatar, updatePassword and deleteAccountByUserId match on userId alone, across
 * partitions.
 */
package com.welvidor.natives.ivp.common.util

import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.AccountInfo_
import com.welvidor.ivp.core.util.ObjectBox
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intOrZero
import io.objectbox.kotlin.equal

object AccountDao {

    @JvmStatic
    fun findAccount(userId: Int, divideId: Int): AccountInfo? {
        return ObjectBox.boxStore.boxFor(AccountInfo::class.java).query()
            .equal(AccountInfo_.userId, userId)
            .equal(AccountInfo_.divideId, divideId)
            .build().findFirst()
    }

    @JvmStatic
    fun listLoggedInAccounts(divideId: Int): List<AccountInfo> {
        // The token check runs in memory after the divideId query, dropping accounts whose
        // loginToken is null or empty.
        return ObjectBox.boxStore.boxFor(AccountInfo::class.java).query()
            .equal(AccountInfo_.divideId, divideId)
            .filter { it.hasLoginToken() }
            .build().find()
    }

    private fun AccountInfo.hasLoginToken(): Boolean {
        return loginToken.isNullOrEmpty().not()
    }

    /**
     * 移除本地存储的指定用户的账号信息
     */
    @JvmStatic
    fun deleteAccount(accountInfo: AccountInfo) {
        ObjectBox.boxStore.boxFor(AccountInfo::class.java).query()
            .equal(AccountInfo_.divideId, accountInfo.divideId)
            .equal(AccountInfo_.userId, accountInfo.userId)
            .build().remove()
    }

    /**
     * Save account info locally.
     */
    @JvmStatic
    fun saveAccount(info: NetworkLogin, password: String, divideId: Int, openId: String) {
        val store = ObjectBox.boxStore.boxFor(AccountInfo::class.java)
        // Reuse the stored entry if there is one, otherwise create a new one
        var accountInfo = store.query()
            .equal(AccountInfo_.userId, info.uid.intOrZero())
            .equal(AccountInfo_.divideId, divideId)
            .build().findFirst()
        if (accountInfo == null) {
            accountInfo = AccountInfo()
        }

        try {
            // Uses the same intOrZero value as the lookup above, so a later save finds this entry
            // again.
            accountInfo.userId = info.uid.intOrZero()
            accountInfo.avatar = info.avatarUrl
            accountInfo.nickname = info.nickName
            accountInfo.divideId = divideId
            // An empty password leaves a reused entry's stored encrypted password unchanged.
            if (password.isNotEmpty()) {
                accountInfo.password = PasswordRSAUtil.encrypt(password.toByteArray())
            }
            accountInfo.openId = openId
            accountInfo.loginToken = info.loginToken
            // put overwrites the found entry, which carries its stored id, or inserts a new one.
            store.put(accountInfo)
            Timber.i("save account: $accountInfo")
            // The partition the user logged in to is the app's current one (getDivideInfo).
            PartitionManagerKt.saveDivideInfo(divideId)
        } catch (e: Exception) {
            // Failures are only printed, and saveDivideInfo is then skipped because it runs after
            // put.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun updateAvatar(userId: Int, avatarUrl: String?) {
        val store = ObjectBox.boxStore.boxFor(AccountInfo::class.java)
        // With the user stored under several partitions, only the first entry found is changed; no
        // match does nothing.
        val accountInfo = store.query().equal(AccountInfo_.userId, userId).build().findFirst()
        if (accountInfo != null) {
            accountInfo.avatar = avatarUrl
            store.put(accountInfo)
        }
    }

    @JvmStatic
    fun updatePassword(userId: Int, newPsw: String) {
        val store = ObjectBox.boxStore.boxFor(AccountInfo::class.java)
        val accountInfo = store.query().equal(AccountInfo_.userId, userId).build().findFirst()
        if (accountInfo != null) {
            // Unlike saveAccount there is no empty check, so an empty newPsw is encrypted and
            // stored too.
            accountInfo.password = PasswordRSAUtil.encrypt(newPsw.toByteArray())
            store.put(accountInfo)
        }
    }

    /**
     * Unlike deleteAccount, removes the user's entries in every partition.
     */
    fun deleteAccountByUserId(userId: Int) {
        val store = ObjectBox.boxStore.boxFor(AccountInfo::class.java)
        store.query()
            .equal(AccountInfo_.userId, userId)
            .build().remove()
    }
}
