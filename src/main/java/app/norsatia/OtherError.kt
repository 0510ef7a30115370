package app.norsatia

/**
 * A NorsatiaState carrying a message; the default text covers network disconnection.
 */
data class Other(
    val message: String = "当前网络异常，已自动断开和服务器的连接。",
) : NorsatiaState()
