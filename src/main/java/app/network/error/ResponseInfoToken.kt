/*
 * Gson TypeToken that captures ResponseInfo<Any>, so Gson keeps the generic type.
 */
package app.network.error

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.google.gson.reflect.TypeToken

class ResponseInfoToken : TypeToken<ResponseInfo<Any>>()
