/*
 * Connects to one of two bound services and hands the connected interface to the object in id,
 * with kind choosing the role: 0 for a multi-instance invalidation client, any other value for an
 * OpenID holder. On connect it prefers the in-process interface from queryLocalInterface and
 * otherwise wraps the raw binder in a proxy. The invalidation path then registers the client's
 * callback and keeps the returned id, while the OpenID path stores the service and wakes a thread
 * waiting on the holder's lock. On disconnect the stored service is set to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.room

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import openid.OpenIdHolder
import openid.OpenIdProxy
import openid.OpenIdService

class MultiInstanceServiceConnection(
    val kind: Int,
    val id: Any
) : ServiceConnection {
    override fun onServiceConnected(
        name: ComponentName?,
        service: IBinder?
    ) {
        when (this.kind) {
            0 -> {
                // id must match kind; a mismatch fails at this cast with ClassCastException, and a
                // null binder fails at service!! below.
                val tracker = this.id as MultiInstanceInvalidationClient
                val localInterface =
                    service!!.queryLocalInterface(IMultiInstanceInvalidationService.DESCRIPTOR)
                val invalidationService: IMultiInstanceInvalidationService
                if (localInterface != null && localInterface is IMultiInstanceInvalidationService) {
                    invalidationService = localInterface
                } else {
                    val proxy = MultiInstanceInvalidationServiceProxy()
                    invalidationService = proxy
                    proxy.remote = service
                }
                tracker.service = invalidationService
                try {
                    // registerCallback returns the id that TableObserver sends with each
                    // broadcast; on RemoteException the failure is only logged and clientId keeps
                    // its previous value.
                    tracker.clientId = invalidationService.registerCallback(
                        tracker.callback, tracker.name
                    )
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }

            else -> {
                val openIdHolder = this.id as OpenIdHolder
                val openIdService: OpenIdService?
                if (service == null) {
                    openIdService = null
                } else {
                    val queryLocalInterface =
                        service.queryLocalInterface("com.heytap.openid.IOpenID")
                    if (queryLocalInterface != null && queryLocalInterface is OpenIdService) {
                        openIdService = queryLocalInterface
                    } else {
                        val proxy = OpenIdProxy()
                        proxy.remote = service
                        openIdService = proxy
                    }
                }
                openIdHolder.service = openIdService
                // Wake up the thread waiting for the OpenID service to bind
                synchronized((this.id as OpenIdHolder).lock) {
                    ((this.id as OpenIdHolder).lock as Object).notify()
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (this.kind) {
            0 -> {
                val multiInstanceInvalidationClient =
                    this.id as MultiInstanceInvalidationClient
                multiInstanceInvalidationClient.service = null
            }

            else -> {
                val openIdHolder = this.id as OpenIdHolder
                openIdHolder.service = null
            }
        }
    }
}
