package com.welvidor.natives.ivp.game.loot

import com.welvidor.ivp.core.api.model.NetworkLootResultResponse
import com.welvidor.ivp.core.api.model.NetworkReceiveLoot
import org.json.JSONObject

/**
 * The loot requests. LootViewModel calls getLootResult with named arguments, so this stands in
 * Kotlin. isLootAvailable does not suspend.
 */
interface LootRepository {

    suspend fun getLootResult(
        roomId: String,
        uid: Int,
        carSerialNo: String,
        userSecretKey: String,
    ): NetworkLootResultResponse?

    suspend fun fetchLootInfo(uid: Int, userSecretKey: String): JSONObject?

    fun isLootAvailable(richLevel: Int): Boolean

    suspend fun collectLootStorage(currentRichLevel: Int, devCode: String): NetworkReceiveLoot?
}
