/*
 * Turns JSON messages into the two annual models by mapping numeric fields to drawable ids;
 * JvmName lets Java call these as static AnnualHelper methods.
 */
@file:JvmName("AnnualHelper")

package com.welvidor.natives.ivp.common.bean.message

import com.welvidor.natives.ivp.sdk.R
import org.json.JSONObject

fun messageToAnnualArtifact(jsonObject: JSONObject): AnnualArtifactModel {
    // 是否开启
    val act = jsonObject.optInt("act")
    // optInt yields 0 for a missing or non-numeric level, so such a message gets no icon and the
    // none background.
    val level = jsonObject.optInt("level")
    // Checks run from the top tier down, so level 8 fails >= 10 and matches >= 7, giving level_3;
    // a level of 0 or below gives 0.
    val iconResId = when {
        level >= 10 -> R.drawable.annual_artifact_level_4
        level >= 7 -> R.drawable.annual_artifact_level_3
        level >= 4 -> R.drawable.annual_artifact_level_2
        level >= 1 -> R.drawable.annual_artifact_level_1
        else -> 0
    }
    val limitedTask = jsonObject.optInt("limitTask") == 1
    val hasAward = jsonObject.optInt("awards") == 1
    // level == 0 wins over both flags, and award wins over task, so level 5 with awards 1 and
    // limitTask 1 gets the award background.
    val bgResId = when {
        level == 0 -> R.drawable.annual_artifact_bg_none
        hasAward -> R.drawable.annual_artifact_bg_award
        limitedTask -> R.drawable.annual_artifact_bg_task
        else -> R.drawable.annual_artifact_bg_normal
    }
    // gifIcon uses the same level >= 10 threshold as the level_4 icon.
    return AnnualArtifactModel(
        open = act == 1,
        url = jsonObject.optString("url"),
        level = level,
        star = jsonObject.optInt("star"),
        progress = jsonObject.optString("process"),
        limitedTask = limitedTask,
        hasAward = hasAward,
        iconResId = iconResId,
        bgResId = bgResId,
        gifIcon = level >= 10
    )
}

/**
 * 根据活动阶段、分组和名次选择背景图
 */
fun messageToAnnualCompetition(jso: JSONObject): AnnualCompetitionModel {
    // 是否开启
    val act = jso.optInt("act")
    // Stages 3 and 5 also need group 1 to 4, and stage 7 needs winner -1 to 2; otherwise the id is
    // 0.
    val bgResId = when (jso.optInt("stage")) {
        1 -> R.drawable.annual_competition_mass_election // 海选
        2 -> R.drawable.annual_competition_rematch
        3, 5 -> when (jso.optInt("group")) {
            1 -> R.drawable.annual_competition_semi_final_a // 半决赛A
            2 -> R.drawable.annual_competition_semi_final_b // 半决赛B
            3 -> R.drawable.annual_competition_semi_final_c // 半决赛C
            4 -> R.drawable.annual_competition_semi_final_d // 半决赛D
            else -> 0
        }
        4, 6 -> R.drawable.annual_competition_resurrection // 决赛复活
        7 -> when (jso.optInt("winner")) {
            -1 -> R.drawable.annual_competition_final_first_round // 一轮游
            0 -> R.drawable.annual_competition_final_lose // 未出围
            1 -> R.drawable.annual_competition_final_win // 出围获胜
            2 -> R.drawable.annual_competition_final // 出围失败 获得亚军
            else -> 0
        }
        else -> 0
    }
    // open accepts act 1 or 2, while the artifact accepts only 1.
    return AnnualCompetitionModel(
        open = act == 1 || act == 2,
        url = jso.optString("url"),
        bgResId = bgResId,
        poll = jso.optInt("totalNum"),
        tips = jso.optString("tips")
    )
}
