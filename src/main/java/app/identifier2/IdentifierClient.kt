package app.identifier2

import android.content.Context
import app.coroutine2.AdvertisingIdCoroutine
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.oaid.OaidProvider
import app.ui.SuspendRequestFunction
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * The Honor devices' route to the advertising identifier (OAID), the Retrofit converter that reads
 * a response body as a string, and the room-info request.
 */
class IdentifierClient : OaidProvider, Converter<Any, Any> {

    companion object {
        suspend fun requestRoomInfo(userId: Int, mId: Int, roomId: String): HttpResult<Any?> {
            val parameters = hashMapOf<String, Any?>(
                "mId" to mId,
                "userId" to userId,
                "roomId" to roomId
            )
            return requestResult(SuspendRequestFunction(18, parameters, null))
        }
    }

    /**
     * string() reads the whole body into memory. A value that is not a ResponseBody throws
     * ClassCastException.
     */
    @Throws(IOException::class)
    override fun convert(value: Any): Any? = (value as ResponseBody).string()

    override suspend fun fetch(context: Context): Any? =
        withContext(Dispatchers.IO) { AdvertisingIdCoroutine(context)() }
}
