/*
 * Gson type token for the round-result response, so deserialization keeps the
 * NetNorsatiaRoundResult type argument.
 */
package game.norsatia.model

import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.api.model.NetNorsatiaRoundResult
import com.google.gson.reflect.TypeToken

class NorsatiaRoundResponse : TypeToken<NetNorsatiaResponse<NetNorsatiaRoundResult>>()
