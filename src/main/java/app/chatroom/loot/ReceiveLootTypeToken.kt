/*
 * Captures the type NetworkReceiveLoot? for Gson, as passed to fromJson in LootApi.receiveLoot.
 */
package app.chatroom.loot

import com.welvidor.ivp.core.api.model.NetworkReceiveLoot
import com.google.gson.reflect.TypeToken

class ReceiveLootTypeToken: TypeToken<NetworkReceiveLoot?>()
