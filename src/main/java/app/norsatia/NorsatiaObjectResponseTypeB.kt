package app.norsatia

import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import pf.a_2

/**
 * Same supertype as NorsatiaObjectResponseTypeA; the two classes differ only by name.
 */
internal class NorsatiaObjectResponseTypeB : a_2<NetNorsatiaResponse<Any>>()
