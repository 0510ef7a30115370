/*
 * Receives invalidation callbacks as a Binder and hands each batch of table names, with the
 * client, to a coroutine launched in the client's scope, so the Binder thread does not wait for
 * that work. Raw transactions reach onTransact, which checks the interface token, answers the
 * descriptor query and unpacks the string array for onInvalidation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.room

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import kotlinx.coroutines.launch
import app.border.ResumableLambda

internal class InvalidationServiceStub(
    val client: MultiInstanceInvalidationClient
) : Binder(), IMultiInstanceInvalidationCallback {
    init {
        attachInterface(this, IMultiInstanceInvalidationCallback.DESCRIPTOR)
    }

    override fun onInvalidation(tables: Array<String>) {
        client.coroutineScope.launch(block = ResumableLambda(
            tables,
            client,
            null,
            11
        ))
    }

    override fun asBinder(): IBinder = this

    @Throws(RemoteException::class)
    override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int
    ): Boolean {
        val descriptor = IMultiInstanceInvalidationCallback.DESCRIPTOR
        // Codes 1 to 16777215 must start with this descriptor's interface token, or
        // enforceInterface throws.
        if (code in 1..16777215) {
            data.enforceInterface(descriptor)
        }
        if (code == 1598968902) {
            reply!!.writeString(descriptor)
            return true
        }
        // Only code 1 is an invalidation; every other code gets Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        onInvalidation(data.createStringArray())
        return true
    }
}
