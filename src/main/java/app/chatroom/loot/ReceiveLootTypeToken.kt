package app.chatroom.loot

import com.welvidor.ivp.core.api.model.NetworkReceiveLoot
import pf.TypeToken

/**
 * Used by receiveLoot to parse its response body; the argument is nullable.
 */
class ReceiveLootTypeToken: TypeToken<NetworkReceiveLoot?>()
