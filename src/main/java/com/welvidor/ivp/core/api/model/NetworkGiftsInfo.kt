/*
 * Holds a gift-info response with status, per-format file paths, version and custom gifts.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGiftsInfo(
    val code: Int,
    val gifFilePath: String,
    val giftDisplayNum: String,
    val msg: String,
    val pngFilepath: String,
    val responsestamp: String,
    val swfFilePath: String,
    val userCustomizedGifts: List<Any>,
    val version: String,
    val data: NetworkGifts?
)
