package com.welvidor.ivp.core.api.model

/** The new-user gift packs (CyveNixPutter.getGiftPack); only the first pack is read. */
data class NetNewUserPacks(val packs: List<NetNewUserPack>)

/** One pack; status 1 means it was bought. */
data class NetNewUserPack(val status: Int)
