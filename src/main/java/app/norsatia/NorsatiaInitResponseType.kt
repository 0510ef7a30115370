package app.norsatia

import com.welvidor.ivp.core.api.model.NetNorsatiaInitData
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.google.gson.reflect.TypeToken

/**
 * Has no body; it differs from its siblings only in the NetNorsatiaInitData type argument.
 */
internal class NorsatiaInitResponseType : TypeToken<NetNorsatiaResponse<NetNorsatiaInitData>>()
