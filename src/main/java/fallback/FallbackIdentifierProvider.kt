package fallback

import android.content.Context
import app.oaid.OaidProvider
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The route of every other device: the MSA device-id SDK, which answers through its listener;
 * a device it does not support, or a failed start, gives null.
 */
class FallbackIdentifierProvider : OaidProvider {
    override suspend fun fetch(context: Context): Any? = suspendCancellableCoroutine { continuation ->
        val listener = IIdentifierListener { isSupport, supplier ->
            if (continuation.isActive) {
                continuation.resume(if (isSupport && supplier != null) supplier.getOAID() else null)
            }
        }
        try {
            MdidSdkHelper.InitSdk(context, true, listener)
        } catch (t: Throwable) {
            if (continuation.isActive) continuation.resume(null)
        }
    }
}
