/*
 * Lists the four activity kinds a fire-rank mission can track.
 */
package com.welvidor.natives.ivp.mission.firerank

enum class FireMissionType {

    TYPE_GIFT, TYPE_PUBLIC_CHAT, TYPE_PRIVATE_CHAT, TYPE_WATCH_DURATION

}
