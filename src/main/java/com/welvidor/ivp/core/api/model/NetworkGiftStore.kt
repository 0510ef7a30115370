/*
 * Groups a gift store's four typed lists: extra stuff, packages, stuff and treasures.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGiftStore(
    val extraStuffInfo: List<NetworkGameProp>,
    val packageList: List<NetworkPackage>,
    val stuffList: List<NetworkStoreGift>,
    val treasureList: List<NetworkTreasure>,
)
