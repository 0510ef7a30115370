package app.norsatia

import com.welvidor.ivp.core.api.model.NetNorsatiaInitData
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import pf.a_2

/**
 * Has no body; it differs from its siblings only in the NetNorsatiaInitData type argument.
 */
internal class NorsatiaInitResponseType : a_2<NetNorsatiaResponse<NetNorsatiaInitData>>()
