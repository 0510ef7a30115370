/*
 * Runs one of five coroutine bodies, chosen by the case number given at construction. Case 10 runs
 * a captured suspend function. Case 20 emits a toast from a view model. Case 22 writes a new
 * progress value into one media item of a snapshot list. Case 23 adapts a room message and sends
 * it, and case 27 fetches a game token, builds a JSON payload and starts the game player. Each
 * case casts the captured values to the types it needs, so the constructor arguments must match
 * the chosen case.
 */
package app.border

import android.widget.FrameLayout
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chatroom.RoomStateHandler
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.base.ToastMessage
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.QueryGameTokenResponse
import com.welvidor.natives.ivp.profile.media.MediaUiModel.Media
import kotlinx.coroutines.CoroutineScope
import com.welvidor.natives.ivp.message.MessageType as RoomMessage
import org.json.JSONException
import org.json.JSONObject
import app.ui2.CommonUtils
import kotlin.coroutines.Continuation

/**
 * Runs one of several coroutine bodies, selected by [caseId]. [receiver] and [argument]
 * hold the values captured by the selected body; [label] is the progress value used by case 22.
 */
class MultiTaskContinuation(
    private val caseId: Int,
    private var label: Int,
    private var receiver: Any?,
    private var argument: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The callers' form: the captures, the (unused) completion, then the case. */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, caseId: Int) :
        this(caseId, 0, receiver, argument)

    /** Case 22's form: the item key, the list and the progress [label]. */
    constructor(receiver: Any?, argument: Any?, label: Int, completion: Continuation<*>?) :
        this(22, label, receiver, argument)

    override suspend fun invoke(scope: CoroutineScope) {
        // A case number with no branch makes invoke return without doing anything, because this
        // when has no else branch.
        when (caseId) {
            // The captured function gets the coroutine scope as its single argument. Its result is
            // dropped, and the body returns Unit.
            10 -> (argument as suspend (Any?) -> Any?).let {
                it.invoke(scope)
                Unit
            }
            // The captured argument must be a UiText. It is wrapped in a ToastMessage and emitted
            // through the view model's _uiEvent.
            20 -> (receiver as BaseViewModel).let { event ->
                event._uiEvent.emit(ToastMessage(argument as UiText))
                Unit
            }
            22 -> {
                val mediaItems = argument as SnapshotStateList<Any?>
                // An item matches when it is a Media whose srcPath equals the captured key. Other
                // entries are skipped in the search. For example, take the list [Media("a", 10),
                // Media("b", 0)] with key "b" and label 55: the index is 1, and that item is
                // replaced by a copy with progress 55. Storing the copy back by index is a write
                // that the snapshot list records.
                val itemIndex = mediaItems.indexOfFirst { it is Media && it.srcPath == receiver as String }
                // indexOfFirst returns -1 when no item has this key, and then the list stays
                // unchanged. getOrNull and the Media check leave the list as it is for an index
                // out of range or a non-Media item.
                if (itemIndex != -1) {
                    (mediaItems.getOrNull(itemIndex) as? Media)
                        ?.let { existingItem ->
                            mediaItems[itemIndex] = existingItem.copy(progress = label)
                        }
                }
                Unit
            }
            // The message is first adapted against the activity by MessageConverter. The result is
            // cast back to the room message type before sendMessage gets it.
            23 -> (receiver as RoomLayoutInitActivity).let { activity ->
                val adaptedMessage = MessageConverter.adaptMessage(
                    activity,
                    argument as RoomMessage,
                )
                (adaptedMessage as RoomMessage).let { msg ->
                    activity.mRoomViewModel.sendMessage(msg)
                }
                Unit
            }
            27 -> (receiver as RoomLayoutInitActivity).let { activity ->
                val roomViewModel = activity.mRoomViewModel
                // A null token response ends this case with no payload built and no player
                // started.
                roomViewModel.queryGameToken(roomViewModel.listPager)
                    .let { queryGameToken ->
                        (queryGameToken as QueryGameTokenResponse?)?.let { tokenResponse ->
                            (argument as EnterRoomData).let { enterRoomData ->
                                val gameData = JSONObject()
                                // If a put throws JSONException, the trace is printed and the puts
                                // after it are skipped. The player still starts with the fields
                                // that were set before the failure.
                                try {
                                    gameData.put(
                                        "domain",
                                        android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.gameCCUrl,
                                    )
                                    gameData.put(
                                        "userId",
                                        activity.uid,
                                    )
                                    gameData.put(
                                        "userKey",
                                        enterRoomData.userSecretKey,
                                    )
                                    gameData.put(
                                        "roomId",
                                        activity.mRoomId,
                                    )
                                    gameData.put(
                                        "vipLevel",
                                        enterRoomData.vip,
                                    )
                                    gameData.put(
                                        "nickName",
                                        CommonUtils.getUser().nickName,
                                    )
                                    gameData.put(
                                        "myCoin",
                                        activity.mRoomViewModel.walletFlow.value.gold,
                                    )
                                    // The token response's giftNum is sent as the gameToken field.
                                    gameData.put(
                                        "gameToken",
                                        tokenResponse.giftNum,
                                    )
                                } catch (error: JSONException) {
                                    error.printStackTrace()
                                }
                                gameData.toString()
                                val c2dxUtils = activity.mRoomC2dxUtils
                                val gameContainer: FrameLayout = activity.binding.gameContainer
                                // The payload is the JSON text of the fields above. It is handed
                                // to startPlayer together with the game container from the
                                // activity's binding.
                                val payloadJson = gameData.toString()
                                // The game's message target (its primary player) is set before the
                                // player starts, so it is in place for the first message.
                                c2dxUtils.primaryPlayer = RoomStateHandler(activity, 8)
                                c2dxUtils.startPlayer(gameContainer, 242, payloadJson)
                            }
                        }
                    }
                Unit
            }
        }
    }
}
