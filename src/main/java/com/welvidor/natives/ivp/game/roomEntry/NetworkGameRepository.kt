/*
 * Fetches room-entry game lists over the network and turns each response item into a UI model.
 * getSinglePlayerGames sends a user-only request, maps every top entry to a SinglePlayerGameModel
 * and drops unsupported types, passing any error on as Left. getInteractiveGameInfo sends a cmd 2
 * request with the user and room ids and never fails outward: errors become a default
 * InteractiveGameInfo. The two extension functions do the per-item mapping for each call.
 */
package com.welvidor.natives.ivp.game.roomEntry

import arrow.core.Either
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkInteractiveGame
import com.welvidor.natives.ivp.chatroom.entity.ShakeActiveBean
import com.welvidor.natives.ivp.common.http.ArrowError
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchEither
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import javax.inject.Inject

class NetworkGameRepository @Inject constructor() : GameRepository {
    override suspend fun getSinglePlayerGames(): Either<ArrowError, List<SinglePlayerGameModel>> {
        val shakeActiveResponseEither = dispatchEither {
            with(NetManager) {
                mobileService.singlePlayerGameList(
                    requestBody = Mobile.userOnlyRequest().toRequestBody()
                )
            }
        }
        return when (shakeActiveResponseEither) {
            is Either.Right -> {
                val shakeActiveResponse = shakeActiveResponseEither.value
                // Mapping runs before filtering, so an entry with type 3 first becomes NONSUPPORT
                // and is then removed; surviving entries keep their response order.
                val gameList = shakeActiveResponse.top.map { it.toSinglePlayerGameModel() }.filter {
                    it.type != SinglePlayerGameType.NONSUPPORT
                }
                Either.Right(gameList)
            }
            is Either.Left -> {
                // Unlike getInteractiveGameInfo, this error is returned to the caller unchanged.
                shakeActiveResponseEither
            }
        }
    }

    override suspend fun getInteractiveGameInfo(
        roomId: String,
        forceRefresh: Boolean,
    ): InteractiveGameInfo {
        // The user id is read from UserDao on every call, so each request carries whichever user
        // is stored at that moment.
        val params = hashMapOf(
            "cmd" to 2,
            "userId" to UserDao.getUidOrNegative(),
            "roomId" to roomId,
        )
        val watchedListResponseEither = dispatchEither {
            with(NetManager) {
                mobileService.interactiveGameList(
                    requestBody = params.toRequestBody()
                )
            }
        }
        return when (watchedListResponseEither) {
            is Either.Right -> {
                val watchedListResponse = watchedListResponseEither.value
                InteractiveGameInfo(
                    guideUrl = watchedListResponse.gameDescUrl,
                    list = watchedListResponse.gameList.map { it.toInteractiveGameModel(forceRefresh) },
                )
            }
            is Either.Left -> {
                // The error value is discarded here, so callers get InteractiveGameInfo's defaults
                // and cannot tell a failed request apart from one that returned those values.
                InteractiveGameInfo()
            }
        }
    }

    /**
     * forceRefresh arrives here as showNewFlag and is stored in enable, so every game from one
     * response gets the same enable value.
     */
    fun NetworkInteractiveGame.toInteractiveGameModel(showNewFlag: Boolean) = InteractiveGameModel(
        id = gameId,
        name = gameName,
        iconUrl = icon,
        userNum = playNums,
        price = price,
        enable = showNewFlag,
    )

    fun ShakeActiveBean.toSinglePlayerGameModel(): SinglePlayerGameModel {
        // Only types 7 and 8 get a bundled drawable; every other type gets 0, which the adapter
        // passes to loadImage along with iconUrl.
        val localIcon = when (type) {
            7 -> R.drawable.icon_live_game_liao
             8 -> R.drawable.icon_live_game_cc
            else -> 0
        }
        // Any type code other than 1, 2, 7 or 8 becomes NONSUPPORT, and getSinglePlayerGames
        // filters those out.
        val gameType = when (type) {
            1 -> SinglePlayerGameType.WEB
            2 -> SinglePlayerGameType.WEB_HALF
            7 -> SinglePlayerGameType.LIAO_MEI
            8 -> SinglePlayerGameType.DOLL
            else -> SinglePlayerGameType.NONSUPPORT
        }
        return SinglePlayerGameModel(
            name = UiText.DynamicString(name),
            iconResId = localIcon,
            iconUrl = icon ?: "",
            type = gameType,
            url = url,
        )
    }
}
