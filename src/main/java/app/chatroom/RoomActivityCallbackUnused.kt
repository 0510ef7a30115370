package app.chatroom

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import app.chatroom2.DalvoTecTrigger
import com.welvidor.ivp.core.live.LiveMode
import app.chat.message.RoomSkillBase
import app.chat.message.MChat as ChatMessage
import app.lazy2.OneShot
import gift2.FastGift
import app.chatroom2.RoomEvent
import share.ShareEvent
import org.json.JSONObject
import java.util.HashMap

/**
 * Another version's kinds 0 to 27 of RoomActivityCallback (observer callbacks that forward a value to
 * the activity handler the kind chose), moved out of it: nothing constructs those kinds, and most of
 * the handlers they name exist nowhere. Each kind casts value to its handler's type; the handler's
 * result is returned as is.
 */
class RoomActivityCallbackUnused(
    private val kind: Int,
    private val activity: RoomLayoutInitActivity,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> RoomLayoutInitActivity.onIntegerChanged(activity, value as Int?)
            1 -> RoomLayoutInitActivity.handleObserverFlag(activity, value as Boolean?)
            2 -> RoomLayoutInitActivity.handleObserverGameProp(activity, value as StoreGamePropInfo?)
            3 -> RoomLayoutInitActivity.handleBooleanState(activity, value as Boolean?)
            4 -> RoomLayoutInitActivity.handleRoomStringEvent(activity, value as String?)
            5 -> RoomLayoutInitActivity.observeGiftInfo(activity, value as GiftInfo?)
            6 -> RoomLayoutInitActivity.onMuteStateChanged(activity, value as Boolean?)
            7 -> RoomLayoutInitActivity.onMessageReceived(activity, value as RoomEvent?)
            8 -> RoomLayoutInitActivity.observeUiText(activity, value as UiText?)
            9 -> RoomLayoutInitActivity.handleJsonPayload(activity, value as JSONObject?)
            10 -> RoomLayoutInitActivity.onRoomStateChanged(activity, value as FastGift?)
            11 -> RoomLayoutInitActivity.handleUiEvent(activity, value as ShareEvent?)
            12 -> RoomLayoutInitActivity.handleRoomNotice(activity, value as String?)
            13 -> RoomLayoutInitActivity.handleObserverUpdate(activity, value as LiveMode?)
            14 -> RoomLayoutInitActivity.observeUserInfo(activity, value as DalvoTecTrigger?)
            15 -> RoomLayoutInitActivity.onBooleanChanged(activity, value as Boolean?)
            16 -> RoomLayoutInitActivity.scheduleFirstRechargeCheck(activity, value as Boolean?)
            17 -> RoomLayoutInitActivity.onJsonEventReceived(activity, value as JSONObject?)
            // Only the HashMap class is checked here. Key and value types are erased and are not
            // checked.
            18 -> RoomLayoutInitActivity.applyEmotionMap(activity, value as HashMap<*, *>?)
            // The String element type of OneShot is unchecked at runtime, and the same holds for
            // the List on the next kind.
            19 -> RoomLayoutInitActivity.handleObservedMessage(activity, value as OneShot<String>?)
            20 -> RoomLayoutInitActivity.handleObservedMessages(activity, value as OneShot<List<String>>?)
            21 -> RoomLayoutInitActivity.onMessageListUserClick(activity, value as RoomSkillBase?)
            22 -> RoomLayoutInitActivity.handleMessageText(activity, value as String?)
            23 -> RoomLayoutInitActivity.onMessageItemClicked(activity, value as String?)
            24 -> RoomLayoutInitActivity.handleMessageListIndex(activity, value as Int?)
            25 -> RoomLayoutInitActivity.onMessageListChanged(activity, value as ChatMessage?)
            26 -> RoomLayoutInitActivity.bindMessageListItem(activity, value as Int?)
            27 -> RoomLayoutInitActivity.onPkInfoLoaded(activity, value as PkInfoResponse?)
            else -> Unit
        }
    }
}
