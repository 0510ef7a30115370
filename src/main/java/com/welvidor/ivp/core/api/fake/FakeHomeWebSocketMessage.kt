/*
 * Produces canned achievement messages shaped like a home web-socket message: one fixed JSON
 * string, and a builder that encodes the achievement content to JSON and places that string as the
 * msg field of an outer message for a given ti.
 */
package com.welvidor.ivp.core.api.fake

import com.google.gson.Gson
import com.welvidor.ivp.core.data.model.AchievementMessage
import com.welvidor.ivp.core.data.model.AchievementMessageContent

object FakeHomeWebSocketMessage {

    val json = """{"msg":"{\"h5Url\":\"\",\"name\":\"玫瑰园丁\",\"icon\":\"http://static.example/ivp/ivp/images/achievement/010101.png\",\"starNum\":3}","code":105,"ti":10003399,"type":101,"roomId":"*","timestamp":"13:42"}"""

    fun buildAchievementMessage(ti: Int): String {
        val gson = Gson()
        val content = Gson().toJson(
            AchievementMessageContent(
                name = "玫瑰园丁",
                icon = "https://upload-bbs.miyoushe.com/upload/2024/04/17/2393822/2de403d599087593f7149ae22d7fe342_2640169551745216641.jpg?x-oss-process=image/resize,s_600/quality,q_80/auto-orient,0/interlace,1/format,jpg",
                starNum = 3,
                h5Url = "",
            ),
        )
        // The content was already turned into a string, so this second toJson escapes it again;
        // whoever reads msg has to parse it as JSON a second time, as the fixed json above shows.
        return gson.toJson(
            AchievementMessage(
                ti = ti,
                code = 105,
                type = 101,
                timestamp = "",
                msg = content,
            )
        )
    }
}
