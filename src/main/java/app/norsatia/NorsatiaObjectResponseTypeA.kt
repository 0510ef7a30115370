package app.norsatia

import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.google.gson.reflect.TypeToken

/**
 * Has no body; only its generic supertype NetNorsatiaResponse<Any> defines it.
 */
internal class NorsatiaObjectResponseTypeA : TypeToken<NetNorsatiaResponse<Any>>()
