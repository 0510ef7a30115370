package connection

import io.rong.imlib.IRongCoreListener
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The IM connection's latest status, kept from the IM client's status listener (registered on
 * first use).
 */
object ConnectionStatusHolder {
    val mutableConnectionStatus = MutableStateFlow(RongCoreClient.getInstance().currentConnectionStatus)

    val connectionStatus: StateFlow<ConnectionStatus> = mutableConnectionStatus

    init {
        RongCoreClient.addConnectionStatusListener(
            IRongCoreListener.ConnectionStatusListener { status -> mutableConnectionStatus.value = status },
        )
    }
}
