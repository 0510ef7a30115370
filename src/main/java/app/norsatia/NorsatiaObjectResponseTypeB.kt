package app.norsatia

import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.google.gson.reflect.TypeToken

/**
 * Same supertype as NorsatiaObjectResponseTypeA; the two classes differ only by name.
 */
internal class NorsatiaObjectResponseTypeB : TypeToken<NetNorsatiaResponse<Any>>()
