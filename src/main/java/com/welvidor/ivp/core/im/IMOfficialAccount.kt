package com.welvidor.ivp.core.im

val officialAccountIds = listOf(
    "100", "10000",
    "103",
    "104",
    "105",
    "106"
)

val messageAccountIds = listOf("103", "104")

// 显示在消息列表
val visibleAccountIds = messageAccountIds + "100"

// 发未读消息
val notifyAccountIds = listOf("103", "104")

/**
 * Matching is exact string equality, so "100" is visible in the list but never notified.
 */
fun isVisibleAccount(userId: String) = userId in visibleAccountIds
fun isNotifyAccount(userId: String) = userId in notifyAccountIds
fun isOfficialAccount(userId: String) = userId in officialAccountIds

/** isOfficialAccount in the receiver form that the IM screens call. */
@JvmName("isOfficialAccountId")
fun String.isOfficialAccount() = isOfficialAccount(this)

/** The notice accounts (system notices and activity messages), whose lists read from the top. */
fun String.isNoticeAccount() = this in messageAccountIds
