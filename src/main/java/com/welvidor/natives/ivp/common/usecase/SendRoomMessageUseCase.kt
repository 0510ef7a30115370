package com.welvidor.natives.ivp.common.usecase

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import javax.inject.Inject

/**
 * Sends room messages through command 2362 (0x93a).
 */
class SendRoomMessageUseCase @Inject constructor(
    private val simpleResultUseCase: SimpleResultUseCase,
) {
    /**
     * Defaults shared by sendMessage and buildMap; a target id of -1 means the message has no
     * receiver.
     */
    companion object {
        const val DEFAULT_TARGET_ID = -1
        const val DEFAULT_TYPE = 2
        const val DEFAULT_ACT = 0
        const val DEFAULT_MSG_TYPE = 0
        const val DEFAULT_DURATION = 0
        const val DEFAULT_INFO = ""
    }

    /**
     * Sends a message to a room.
     *
     * @param roomId room identifier
     * @param fi sender id
     * @param message text content of the message
     * @param ti receiver id (-1 when there is none)
     * @param act action type
     * @param type message category
     * @param msgType message type
     * @param duration media duration
     * @param url media URL
     */
    suspend fun sendMessage(
        roomId: String,
        fi: Int,
        message: String = DEFAULT_INFO,
        ti: Int = DEFAULT_TARGET_ID,
        act: Int = DEFAULT_ACT,
        type: Int = DEFAULT_TYPE,
        msgType: Int = DEFAULT_MSG_TYPE,
        duration: Int = DEFAULT_DURATION,
        url: String = DEFAULT_INFO,
    ): HttpResult<SimpleResult> {
        val map = buildMap(
            roomId = roomId,
            message = message,
            fi = fi,
            ti = ti,
            type = type,
            act = act,
            msgType = msgType,
            duration = duration,
            url = url,
        )
        return simpleResultUseCase.doRequest(2362, map)
    }

    /**
     * Sends a host-task message (fixed message text, action 8).
     */
    suspend fun sendHostTask(roomId: String, fi: Int): HttpResult<SimpleResult> {
        // A host task has no receiver, so ti keeps its default of -1.
        return sendMessage(roomId = roomId, message = "主播任务", fi = fi, act = 8)
    }

    /**
     * Sends a text message to a specific target.
     */
    suspend fun sendTypedMessage(
        roomId: String,
        fi: Int,
        message: String,
        ti: Int,
    ): HttpResult<SimpleResult> {
        // act follows the receiver: act is 1 whenever ti names a real target.
        return sendMessage(roomId = roomId, message = message, fi = fi, ti = ti, act = toFlag(ti))
    }

    /**
     * Sends a message with URL (message type 1).
     *
     * @param url media URL
     * @param duration media duration
     */
    suspend fun sendMessageWithUrl(
        roomId: String,
        fi: Int,
        ti: Int,
        url: String,
        duration: Int,
    ): HttpResult<SimpleResult> {
        // The message text stays empty; the content travels as url and duration under msgType 1.
        return sendMessage(
            roomId = roomId,
            message = DEFAULT_INFO,
            fi = fi,
            ti = ti,
            act = toFlag(ti),
            msgType = 1,
            duration = duration,
            url = url,
        )
    }

    /**
     * Mutes a user in the room: the target comes third, or last with the reason before it. The
     * tree gives no request id for it, so it answers with a failure.
     */
    suspend fun muteUser(
        roomId: String,
        fi: Int,
        ti: String?,
        duration: Int,
        flag: Int,
        type: Int = 0,
        reason: Int = 0,
        target: String? = null,
    ): HttpResult<SimpleResult> = HttpResult.Failure(-1, "no request id for muteUser in this build")

    /**
     * Any positive id gives 1, while 0 and the -1 default give 0. For example, ti = 15 gives act 1
     * and ti = -1 gives act 0.
     */
    fun toFlag(yes: Int): Int = if (yes > 0) 1 else 0

    fun buildMap(
        roomId: String,
        message: String,
        fi: Int,
        ti: Int = DEFAULT_TARGET_ID,
        type: Int = DEFAULT_TYPE,
        act: Int = DEFAULT_ACT,
        msgType: Int = DEFAULT_MSG_TYPE,
        duration: Int = DEFAULT_DURATION,
        url: String = DEFAULT_INFO,
    ): ImiRequestMap {
        return ImiRequestMap().apply {
            addImei()
            put("roomId", roomId)
            put("msg", message)
            put("fi", fi)
            put("ti", ti)
            put("type", type)
            put("act", act)
            // info is always sent empty, whatever the message or url.
            put("info", "")
            put("msgType", msgType)
            put("duration", duration)
            put("url", url)
        }
    }
}
