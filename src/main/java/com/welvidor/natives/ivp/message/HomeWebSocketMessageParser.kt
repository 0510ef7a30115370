/*
 * Dispatches home websocket text messages by their code and type pair; every other pair is
 * ignored. Code 0 with type 6 is a live status change. It is written into the ObjectBox Live box,
 * keyed by host id, and forwarded to the window live when that window shows the same host. Code
 * 105 with type 101 opens the achievement dialog on the current activity. clearLives empties the
 * Live box.
 */
package com.welvidor.natives.ivp.message

import androidx.appcompat.app.AppCompatActivity
import com.welvidor.ivp.core.data.Live
import com.welvidor.ivp.core.data.model.AchievementMessage
import com.welvidor.ivp.core.data.model.AchievementMessageContent
import com.welvidor.ivp.core.util.AppManager
import com.welvidor.ivp.core.util.ObjectBox
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.liveParams as windowLiveParams
import com.welvidor.natives.ivp.chatroom.updateLiveStatus
import com.welvidor.natives.ivp.common.util.GsonUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.BaseActivityExtKt
import org.json.JSONException
import org.json.JSONObject

object HomeWebSocketMessageParser {
    @JvmStatic
    fun clearLives() {
        ObjectBox.boxStore().boxFor(Live::class.java).removeAll()
    }

    @JvmStatic
    fun showAchievementDialog(text: String) {
        val message = GsonUtil.fromJson(text, AchievementMessage::class.java)
        val currentActivity = AppManager.getInstance().currentActivity()
        // When no activity is active the parsed message is dropped and no dialog appears. The cast
        // further down requires the current activity to be an AppCompatActivity.
        if (!BaseActivityExtKt.isActivityActive(currentActivity)) {
            return
        }
        Timber.k("show global achievement dialog")
        // The outer message's msg field is itself JSON and is parsed a second time into the dialog
        // content.
        val achievementContent = GsonUtil.fromJson(
            message.msg,
            AchievementMessageContent::class.java,
        )
        val dialog = NavUtil.openAchievementDialog(achievementContent)
        dialog.show((currentActivity as AppCompatActivity).supportFragmentManager, null)
    }

    @JvmStatic
    fun handleMessage(text: String) {
        Timber.k("home websocket: $text")
        // Only JSONException is caught, so malformed text is logged and dropped.
        try {
            val jsonObject = JSONObject(text)
            val code = jsonObject.optInt("code")
            val type = jsonObject.optInt("type")
            when (code) {
                0 -> if (type == 6) {
                    handleHomeLiveUpdate(jsonObject)
                }

                105 -> if (type == 101) {
                    showAchievementDialog(text)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun handleHomeLiveUpdate(jsonObject: JSONObject) {
        Timber.k("WebSocket Home update live: $jsonObject")
        val act = jsonObject.optInt("act")
        val playUrl = jsonObject.optString("playUrl")
        val liveType = jsonObject.optInt("liveType")
        val hostId = jsonObject.optLong("hostId")
        val liveDirection = jsonObject.optInt("liveDirection")
        val gameStreamId = jsonObject.optString("gameStreamId")
        var mixUrl = ""
        var streamUrl = ""
        // liveType 0 stores playUrl as the stream URL and 1 as the mix URL; any other type leaves
        // both empty. For example, liveType 1 with playUrl "a" saves playUrl "" and mixUrl "a".
        when (liveType) {
            0 -> streamUrl = playUrl
            1 -> mixUrl = playUrl
            else -> Unit
        }
        // act must be exactly 1 to count as living, and liveDirection 0 means landscape.
        val living = act == 1
        val landscape = liveDirection == 0
        saveLive(hostId, living, streamUrl, mixUrl, landscape, gameStreamId)

        val liveParams = windowLiveParams
        // The Long hostId is narrowed with toInt before comparing with the window's Int host id.
        if (liveParams != null && liveParams.hostId == hostId.toInt()) {
            Timber.k("update window live: $hostId live: $living")
            // The window receives the raw playUrl whatever the liveType was.
            updateLiveStatus(living, playUrl)
        }
    }

    @JvmStatic
    fun saveLive(
        hostId: Long,
        living: Boolean,
        playUrl: String,
        mixUrl: String,
        landscape: Boolean,
        gameStreamId: String,
    ) {
        val liveBox = ObjectBox.boxStore().boxFor(Live::class.java)
        val live = liveBox.get(hostId)
        // An upsert: a new Live gets hostId as its id, while an existing record is changed in
        // place so its other fields survive the put.
        if (live == null) {
            val newLive = Live().apply {
                setId(hostId)
                isLiving = living
                this.playUrl = playUrl
                setMixUrl(mixUrl)
                isLandscape = landscape
                setGameStringId(gameStreamId)
            }
            liveBox.put(newLive)
        } else {
            live.isLiving = living
            live.playUrl = playUrl
            live.setMixUrl(mixUrl)
            live.isLandscape = landscape
            live.setGameStringId(gameStreamId)
            liveBox.put(live)
        }
    }
}
