/*
 * Describes one emcee: id, nickname, image, level, city, live state, room id and room people
 * count.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyEmcee(
    val city: Int,
    val imgUrl: String,
    val isLive: Boolean,
    val level: Int,
    val nickName: String,
    val roomId: String,
    val roomPeople: Int,
    val uid: Int,
)
