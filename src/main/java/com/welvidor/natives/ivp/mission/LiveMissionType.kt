/*
 * Names the two kinds of live mission: daily and spirit.
 */
package com.welvidor.natives.ivp.mission

enum class LiveMissionType {

    DAILY, SPIRIT

}
