/*
 * Holds one skill's fields, some next-level values nullable; @Parcelize generates Parcelable code
 * from the constructor properties, so instances can travel in Android Bundles and Intents.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkillBean(
    var skillType: Int,
    var name: String,
    var desc: String,
    var status: Int,
    var level: Int,
    var nextLevelDesc: String?,
    var nextLevelMoney: Long?,
    var nextLevelProp: Int?,
    var nextLevelAchievementLevel: Int?,
    var headIvStr: Int? = 0,
    var skillGiftOneNum: Int? = 0,
    var nextTime: Int = 0,
) : Parcelable
