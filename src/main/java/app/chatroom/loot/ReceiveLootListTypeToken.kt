/*
 * Captures the generic type List<NetworkReceiveLoot> so Gson can deserialize arrays of it.
 */
package app.chatroom.loot

import com.welvidor.ivp.core.api.model.NetworkReceiveLoot
import com.google.gson.reflect.TypeToken

class ReceiveLootListTypeToken: TypeToken<List<NetworkReceiveLoot>>()
