/*
 * Buys a game token for a location through the token use case. It then posts a success or failure
 * message to the room view model, built from the use case's model.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.game.token.TokenGameMessage
import com.welvidor.natives.ivp.game.token.TokenGameUseCase

internal suspend fun buyGameTokenAndNotify(
    tguc: TokenGameUseCase,
    locationId: Int,
    model: RoomViewModel,
) {
    val result = tguc.buyToken(locationId)
    if (result is HttpResult.Success) {
        // Only the success branch dismisses the progress indicator, and it does so before posting
        // the success message.
        model.dismissProgress()
        model._message.value = TokenGameMessage.buildSuccessMessage(tguc.model, locationId)
    } else {
        model._message.value = TokenGameMessage.buildFailureMessage(tguc.model)
    }
}
