package connection

import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus

/** What a ConnectionStatusForwarder hands the IM client's status changes to. */
interface ConnectionStatusCallback

/** Receives each connection status change that a ConnectionStatusForwarder forwards. */
fun interface ConnectionStatusReceiver : ConnectionStatusCallback {
    fun onStatusChanged(status: ConnectionStatus?)
}
