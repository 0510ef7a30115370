/*
 * Turns MsaHelper's callbacks into a suspending call. The coroutine waits until MsaHelper reports
 * the ids or their absence, then resumes with the OAID, or with null on failure or for an empty or
 * all-zero id.
 */
package com.welvidor.deviceid

import android.content.Context
import com.welvidor.ivp.core.util.Timber
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MsaOaid : OaidInterface {
    override suspend fun getOaid(context: Context): String? {
        // Because the wait can be cancelled, the caller's timeout can abandon it.
        return suspendCancellableCoroutine { cont ->
            MsaHelper(object : MsaHelper.AppIdsUpdater {
                override fun onIdsUnavailable() {
                    Timber.w("MSA fail")
                    cont.resume(null)
                }

                override fun onIdsReceived(aaid: String, oaid: String) {
                    Timber.i("MSA success oaid: $oaid")
                    cont.resume(if (!isInvalidOaid(oaid)) oaid else null)
                }
            }).startInit(context.applicationContext)
        }
    }

}
