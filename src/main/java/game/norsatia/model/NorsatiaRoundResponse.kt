package game.norsatia.model

import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.api.model.NetNorsatiaRoundResult

/**
 * Empty body: it only fixes the generic payload to a round result.
 */
class NorsatiaRoundResponse : pf.a_2<NetNorsatiaResponse<NetNorsatiaRoundResult>>()
