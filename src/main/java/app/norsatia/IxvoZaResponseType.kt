package app.norsatia

import com.welvidor.ivp.core.api.model.NetIxvoZa
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.google.gson.reflect.TypeToken

/**
 * Has no body; it differs from its siblings only in the NetIxvoZa type argument.
 */
internal class IxvoZaResponseType : TypeToken<NetNorsatiaResponse<NetIxvoZa>>()
