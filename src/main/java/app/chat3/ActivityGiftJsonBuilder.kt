/*
 * Builds one of two results, chosen by the number field. For 0, it appends a chat line to a
 * SpannableStringBuilder: a fixed prefix, the user's tags, a clickable name and an action span.
 * Otherwise, it turns the JSON text in content into a game launch config. It adds the room, user,
 * secret key, stored gift, weapon flag and token fields, then hands the object to the view model.
 */
package app.chat3

import android.support.v4.media.LiveRoomUtils
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import app.bindings.ChatUtils
import app.ui2.CommonUtils
import app.chat.message.ActionForwarder
import app.chat.message.MChat as ChatMessage
import app.chat.message.ReceiverInfo
import app.chatroom.util.RetrievePasswordScreen
import app.chatroom3.ChatRoomStateViewModel
import app.config.UserCache
import app.span.SpanActions
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.api.model.NetworkWsfStatus
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.QueryGameTokenResponse
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * The fields are untyped, and their meaning depends on number. For 0, source is a TextView, target
 * a ReceiverInfo, content the name, extra an ActionForwarder and payload the message. Otherwise,
 * source is a status result, target the view model, content JSON text, extra the room id and
 * payload the secret key.
 */
internal class ActivityGiftJsonBuilder(
    private val source: Any,
    private val target: Any,
    private val content: String,
    private val extra: Any,
    private val payload: Any,
    private val number: Int,
) : (Any?) -> Unit {
    /**
     * The argument is the builder for case 0, or a successful token result otherwise; any other
     * type throws ClassCastException.
     */
    override operator fun invoke(it: Any?) {
        when (number) {
            0 -> {
                val view = source as TextView
                val message = target as ReceiverInfo
                val forwarder = extra as ActionForwarder
                val msg = payload as ChatMessage
                val text = it as SpannableStringBuilder
                // Each call appends at the end, so the order of steps sets the visible order:
                // prefix, tags, name, then action span.
                text.append("对 ")
                // Clicks on the name go through this wrapper, which passes the skill straight on
                // to the forwarder.
                val action = IndexedSwipeAction(forwarder, 0)
                ChatUtils.appendUserTags(text, view, message)
                ChatUtils.appendUserName(text, message, content, action)
                RetrievePasswordScreen.appendActionSpan(text, SpanActions(11, msg))
            }
            else -> {
                val result = source as HttpResult<NetworkWsfStatus>
                val viewModel = target as ChatRoomStateViewModel
                val roomId = extra as String
                val secretKey = payload as String
                // This cast requires a Success result; a failure throws here, before any JSON
                // work.
                it as HttpResult.Success<QueryGameTokenResponse>
                var isWeaEnabled = false
                if (result is HttpResult.Success) {
                    // The flag is true only when the status call succeeded and wsfIsOpen is
                    // exactly 1; a failed status call gives false rather than stopping.
                    isWeaEnabled = result.data.wsfIsOpen == 1
                }
                val gameData = it.data
                val jsonObject: JSONObject
                try {

                    // Content must be JSON object text; otherwise the catch below logs the error
                    // and nothing is posted.
                    jsonObject = JSONObject(content)
                    // pic is set first, so it stays changed even if a later step throws.
                    viewModel.pic = jsonObject.optString("carSerialNo")

                    val util = SharedPrefs.getInstance("giftLists")
                    var giftId: Int
                    var giftName: String
                    val giftJsonStr = util.getString("lootGiftConfig")
                    // A gift is kept only when a stored config exists and its resource file
                    // exists; for id 7 that is lootPropPath + "7/7.ExportJson". Otherwise, the id
                    // is -1 and the name is empty.
                    if (!TextUtils.isEmpty(giftJsonStr)) {
                        val giftJson = JSONObject(giftJsonStr)
                        giftId = giftJson.optInt("id")
                        giftName = giftJson.optString("name")
                        val isExist = java.io.File(
                            UserCache.lootPropPath + giftId + "/" + giftId + ".ExportJson"
                        ).exists()
                        if (!isExist) {
                            giftId = -1
                            giftName = ""
                        }
                    } else {
                        giftId = -1
                        giftName = ""
                    }
                    // The !! throws NullPointerException when no environment config exists, and
                    // only JSONException is caught here.
                    jsonObject.put("domain", LiveRoomUtils.getCurrentEnvConfig()!!.gameLootUrl)
                    jsonObject.put("roomId", roomId)
                    jsonObject.put("userId", CommonUtils.getCurrentUid())
                    jsonObject.put("userSecretKey", secretKey)
                    jsonObject.put("activityGiftId", giftId)
                    // Id -1 gives empty armature and folder values; id 7 gives "7" and
                    // lootPropPath + "7".
                    jsonObject.put(
                        "activityArmatureName", if (giftId == -1) {
                            ""
                        } else {
                            giftId.toString()
                        }
                    )
                    jsonObject.put("activityGiftName", giftName)
                    jsonObject.put(
                        "activityResFolder", if (giftId == -1) {
                            ""
                        } else {
                            UserCache.lootPropPath + giftId
                        }
                    )
                    jsonObject.put("personalWeaponActive", isWeaEnabled)
                    jsonObject.put("gameToken", gameData.giftNum)
                    // The object is posted only after every put has succeeded.
                    viewModel.mutableInfo.k(jsonObject)
                } catch (e1: JSONException) {
                    // JSON errors are only logged, so observers get no update.
                    e1.printStackTrace()
                }
            }
        }
    }
}
