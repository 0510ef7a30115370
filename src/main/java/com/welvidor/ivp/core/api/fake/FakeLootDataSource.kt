package com.welvidor.ivp.core.api.fake

/**
 * Canned loot responses for FakeLootRepository, each in the server's wrapped form: one character
 * before and after the JSON, which stripFirstAndLast removes. The storage "data" string lists
 * count#type#id entries, as LootUtil.parseLootGift reads them; result -9 is the rich-level limit.
 */
object FakeLootDataSource {
    val lootResultJson = "({\"result\":1,\"msg\":\"\",\"data\":{\"currentRichLevel\":3,\"gameOver\":0," +
        "\"isAward\":true,\"progress\":60,\"tempStorageRichLevel\":3," +
        "\"userResult\":[{\"giftId\":4001,\"giftNums\":1,\"giftType\":2}]}})"
    val lootConfigJson = "({\"result\":1,\"data\":{\"data\":\"100#1#0,1#2#4001\"}})"
    val notClaimedJson = "({\"result\":1,\"data\":{\"data\":\"100#1#0\"}})"
    val giftCountJson = "({\"result\":1,\"msg\":\"\",\"data\":{\"giftCount\":2}})"
    val upgradeRequiredJson = "({\"result\":-9,\"msg\":\"\",\"data\":null})"
    val emptyGiftCountJson = "({\"result\":1,\"msg\":\"\",\"data\":{\"giftCount\":0}})"
}
