package app.chat2

/** The room's chat input panel callbacks: the emotion panel's recharge button. */
interface ChatCallbacks {
    fun onRechargeClick()
}
