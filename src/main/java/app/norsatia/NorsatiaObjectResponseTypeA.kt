package app.norsatia

import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import pf.a_2

/**
 * Has no body; only its generic supertype NetNorsatiaResponse<Any> defines it.
 */
internal class NorsatiaObjectResponseTypeA : a_2<NetNorsatiaResponse<Any>>()
