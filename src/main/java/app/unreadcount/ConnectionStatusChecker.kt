package app.unreadcount

import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus

/** Reads the IM client's connection status for the connection jobs and screens. */
object ConnectionStatusChecker {
    @JvmStatic
    fun isConnected(status: ConnectionStatus?): Boolean = status == ConnectionStatus.CONNECTED

    /** Connected: the status that ends a connecting attempt's wait. */
    @JvmStatic
    fun isTerminal(status: ConnectionStatus?): Boolean = isConnected(status)

    /** Statuses after which reconnecting with the same token is of no use. */
    @JvmStatic
    fun shouldDisconnect(status: ConnectionStatus?): Boolean = status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT ||
        status == ConnectionStatus.TOKEN_INCORRECT ||
        status == ConnectionStatus.CONN_USER_BLOCKED
}
