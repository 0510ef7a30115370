package app.norsatia

import com.welvidor.ivp.core.api.model.NetIxvoZa
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import pf.a_2

/**
 * Has no body; it differs from its siblings only in the NetIxvoZa type argument.
 */
internal class IxvoZaResponseType : a_2<NetNorsatiaResponse<NetIxvoZa>>()
