/*
 * Builds ordered pay-type lists from server data and user attributes, and reads and writes
 * AccountInfo records in the ObjectBox store. buildPayTypeList filters the server list, orders it,
 * then puts a VIP type first and appends a badge type and an activity type. The account functions
 * look records up by userId, or by userId with divideId. saveLoginAccount and
 * updateAccountPassword store passwords only as bytes from fetchEncodedKey.
 */
package com.welvidor.natives.ivp.common.util

import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.AccountInfo_
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import arrow.core.Either
import com.welvidor.ivp.core.util.parseIntEither
import app.ui2.CommonUtils
import app.ui2.unboxIntOrZero as unboxOrZero
import app.ui2.LogHolder
import app.ui2.RsaEncryptor
import com.welvidor.natives.ivp.user.badge.GuardBadgeInfoKt.containsGuardBadge
import com.welvidor.natives.ivp.user.badge.GuardBadgeInfoKt.findGuardBadgeValue

object AccountUtils {

    /**
     * Splits on commas and drops any piece that contains "_" or fails parseIntEither, e.g.
     * "1,2_3,x,4" gives [1, 4]; an empty string gives an empty list.
     */
    fun toIntListOrEmpty(str: String): List<Int> {
        return if (str.isEmpty()) {
            emptyList()
        } else {
            str.split(",").mapNotNull {
                if (it.contains("_")) {
                    null
                } else {
                    when (val result = parseIntEither(it)) {
                        is Either.Left -> null
                        is Either.Right -> result.value
                    }
                }
            }
        }
    }

    /**
     * Result order is VIP type, sorted server list, badge type, activity type. E.g. serverList
     * [12143, 12145, 12195, 3], vipLevel 2 and rechargeActType 25 sort to [12195, 12145, 3], then
     * become [121, 12195, 12145, 3, 105].
     */
    fun buildPayTypeList(
        serverList: List<Int>,
        rechargeActType: Int,
        vipLevel: Int = 0,
        carKey: Int = 0,
    ): List<Int> {
        val result = ArrayList<Int>()
        result.addAll(clearSdkPayList(serverList, carKey).toSortedList())
        //vip充值类型,用于在原始支付列中显示VIP支持的支付方式
        vipLevel.vipTypeToPayTypeOrNull()?.let { result.add(0, it) }
        // clearSdkPayList already removed the server's badge types when carKey > 0, so only the
        // value found for carKey remains; a null lookup adds nothing.
        if (carKey > 0) {
            findGuardBadgeValue(carKey)?.let {
                result.add(it)
            }
        }
        // Codes 23 and 24 share 104; any unlisted code adds no activity type.
        val actPayType = when (rechargeActType) {
            23, 24 -> 104
            25 -> 105
            26 -> 132
            27 -> 106
            28 -> 107
            29 -> 108
            30 -> 109
            31 -> 131
            32 -> 133
            else -> null
        }
        actPayType?.let {
            result.add(it)
        }

        return result
    }

    // Drops pay types that are never offered here, and badge pay types when a car key is given
    private fun clearSdkPayList(serverList: List<Int>, carKey: Int): List<Int> {
        return serverList.filter { payType ->
            payType != 130 && payType != 11001 && payType != 11002 && payType != 11004 &&
                !(carKey > 0 && containsGuardBadge(payType))
        }
    }

    /**
     * Of types 12142–12151, only the largest seen so far stays. It is placed where it appeared,
     * and smaller or equal ones after it are dropped. Types 12194–12198 are moved to the front, so
     * later ones end up before earlier ones. All other types keep their order.
     */
    private fun List<Int>.toSortedList(): ArrayList<Int> {
        val originalList = this
        var wx = 0
        return ArrayList<Int>().apply {
            //微信支付保存最大值
            originalList.forEach { payType ->
                if (payType in 12142 until 12152) {
                    if (payType <= wx) {
                        return@forEach
                    }
                    if (wx > 0) {
                        // This removes by value, not by index, so it drops the previously kept
                        // WeChat type.
                        remove(wx)
                    }
                    wx = payType
                }
                if (payType in 12194 until 12199) {
                    add(0, payType)
                } else {
                    add(payType)
                }
            }
        }
    }

    /**
     * Only levels 1–11 map to a pay type; 0 (the default) and anything else give null, so no VIP
     * entry is added.
     */
    private fun Int.vipTypeToPayTypeOrNull(): Int? {
        return when (this) {
            1 -> 120
            2 -> 121
            3 -> 122
            4 -> 123
            5 -> 124
            6 -> 125
            7 -> 126
            8 -> 127
            9 -> 128
            10 -> 129
            11 -> 20000
            else -> null
        }
    }

    fun findAccountByUserId(userId: Int): AccountInfo? = CommonUtils.boxStore
        .boxFor<AccountInfo>()
        .query { equal(AccountInfo_.userId, userId.toLong()) }
        .findFirst()

    /**
     * The userId > 0 check runs as a query filter on the records that already match divideId.
     */
    fun findAccountsByDivideId(divideId: Int): List<AccountInfo> {
        return CommonUtils.boxStore
            .boxFor<AccountInfo>()
            .query {
                equal(AccountInfo_.divideId, divideId.toLong())
                filter { it.userId > 0 }
            }.find()
    }

    /**
     * This deletes every record with this userId, whatever its divideId.
     */
    fun removeAccount(accountInfo: AccountInfo) {
        CommonUtils.boxStore
            .boxFor<AccountInfo>()
            .query { equal(AccountInfo_.userId, accountInfo.userId.toLong()) }
            .remove()
    }

    suspend fun saveLoginAccount(
        loginInfo: NetworkLogin,
        password: String,
        divideId: Int,
        openId: String
    ) {
        val box = CommonUtils.boxStore.boxFor<AccountInfo>()
        // Upsert: a record matching both uid and divideId is updated, otherwise a new AccountInfo
        // is filled in and inserted by put.
        val account = box
            .query {
                equal(AccountInfo_.userId, loginInfo.uid.unboxOrZero().toLong())
                equal(AccountInfo_.divideId, divideId.toLong())
            }
            .findFirst() ?: AccountInfo()

        try {
            account.userId = loginInfo.uid.unboxOrZero()
            account.avatar = loginInfo.avatarUrl
            account.nickname = loginInfo.nickName
            account.divideId = divideId

            // An empty password leaves the stored one unchanged on an existing record.
            if (password.isNotEmpty()) {
                account.password = fetchEncodedKey(password)
            }

            account.openId = openId
            account.loginToken = loginInfo.loginToken
            box.put(account)

            LogHolder.instance.log(account.toString())

        } catch (e: Exception) {
            // Failures are printed and passed on, so the caller knows the account was not saved.
            e.printStackTrace()
            throw e
        }
    }

    suspend fun fetchEncodedKey(password: String): ByteArray {
        val encodedKey = RsaEncryptor.instance
            .encryptWhenReady(password)

        return encodedKey
    }

    suspend fun updateAccountPassword(userId: Int, password: String) {
        val box = CommonUtils.boxStore.boxFor<AccountInfo>()
        val account = box
            .query { equal(AccountInfo_.userId, userId.toLong()) }
            .findFirst()

        // If no record has this userId, nothing is written.
        account?.let {
            it.password = fetchEncodedKey(password)
            box.put(it)
        }
    }
}
