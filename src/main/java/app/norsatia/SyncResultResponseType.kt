/*
 * Gives Gson the full generic type for parsing sync responses in applySyncResult.
 */
package app.norsatia

import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.api.model.NetNorsatiaSyncResult

class SyncResultResponseType : TypeToken<NetNorsatiaResponse<NetNorsatiaSyncResult>>()
