/*
 * Requests game data for a live room and turns the responses into UI models. The interactive list
 * becomes an InteractiveGameInfo, and any failure collapses into an empty one. Game-start requests
 * hand back the raw result to the caller. The shake list maps server type codes to icons and
 * SinglePlayerGameType values, and drops entries whose type is unsupported.
 */
package app.game

import app.api.ApiCallCoroutine
import app.ai.GreetingRequestAction
import app.network.error.requestAsUiResult
import app.network.error.ArrowError
import app.network.error.NorsatiaFailureResult
import app.network.error.NorsatiaResult
import app.network.error.NorsatiaSuccessResult
import app.result.mapData
import app.ui2.CommonUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkInteractiveGames
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.chatroom.entity.ShakeResponse
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.game.roomEntry.SinglePlayerGameType as ShakeItemType

class InteractiveGameRepository {

    /**
     * Request failures are not thrown here. A NorsatiaFailureResult yields an empty description
     * URL and an empty list, which looks the same to callers as a room with no games.
     */
    suspend fun loadGameList(
        roomId: String,
        isAnchor: Boolean
    ): InteractiveGameInfo {
        // cmd 2 with the current user's id and the room id, sent as a type-2
        // GreetingRequestAction.
        val params = hashMapOf<String, Any?>(
            "cmd" to 2,
            "userId" to CommonUtils.getCurrentUid(),
            "roomId" to roomId
        )
        return when (val result = requestAsUiResult(GreetingRequestAction(type = 2, params = params))) {
            is NorsatiaSuccessResult -> {
                (result.data as NetworkInteractiveGames).run {
                    // Each server game is copied into a new ArrayList. Every model gets enable =
                    // isAnchor, so either all games are enabled or none are.
                    InteractiveGameInfo(gameDescUrl, gameList.mapTo(ArrayList()) {
                        InteractiveGameModel(
                            id = it.gameId,
                            name = it.gameName,
                            iconUrl = it.icon,
                            userNum = it.playNums,
                            price = it.price,
                            enable = isAnchor
                        )
                    })
                }
            }
            is NorsatiaFailureResult ->
                InteractiveGameInfo("", arrayListOf())
        }
    }

    /**
     * Asks the server to start a game (params carry cmd 1, userId, roomId and gameId); ACID 2490,
     * the interactive game list's, answers with a SimpleResult.
     */
    suspend fun requestGame(params: HashMap<String, Any>): NorsatiaResult<ArrowError, SimpleResult> =
        requestAsUiResult { NetManager.mobileService.simpleResult(2490, NetManager.createStampedRequestBody(params)) }

    /**
     * Requests type 1, cmd 6. Only the mapped response data changes here, and the result keeps
     * ArrowError as its error type.
     */
    suspend fun loadShakeList(): NorsatiaResult<ArrowError, ArrayList<SinglePlayerGameModel>> {
        return requestAsUiResult(ApiCallCoroutine(type = 1, cmd = 6))
            .mapData { response ->
                (response as ShakeResponse)
                    .top
                    .map {
                        // Server type codes: 1 web, 2 half-screen web, 7 liao mei, 8 doll
                        val iconResId = when (it.type) {
                            // Only types 8 and 7 carry a bundled drawable. Every other type gets
                            // 0, so the adapter loads its icon URL instead.
                            8 -> R.drawable.icon_live_game_cc
                            7 -> R.drawable.icon_live_game_liao
                            else -> 0
                        }
                        // A missing icon becomes an empty string so the model's URL is never null.
                        val iconUrl = it.icon ?: ""
                        // Codes other than 1, 2, 7 and 8 become NONSUPPORT. For example, a type 3
                        // entry maps to NONSUPPORT and is removed by the final filter.
                        val itemType = when (it.type) {
                            2 -> ShakeItemType.WEB_HALF
                            1 -> ShakeItemType.WEB
                            8 -> ShakeItemType.DOLL
                            7 -> ShakeItemType.LIAO_MEI
                            else -> ShakeItemType.NONSUPPORT
                        }
                        // The name is wrapped as a DynamicString so the adapter can resolve it
                        // with the row's context.
                        SinglePlayerGameModel(
                            name = UiText.DynamicString(it.name),
                            iconResId = iconResId,
                            iconUrl = iconUrl,
                            type = itemType,
                            url = it.url
                        )
                    }
                    .filterNotTo(ArrayList()) { it.type == ShakeItemType.NONSUPPORT }
            }
    }

}
