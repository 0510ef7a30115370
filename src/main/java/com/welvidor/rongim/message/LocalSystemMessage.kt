/*
 * Supplies the localized text of local system messages (shield, unshield, gift send-back and gift
 * received) and recognizes shield-related messages by comparing against that text. Each getter
 * reads its string from the application held in resources at the moment it is called.
 */
package com.welvidor.rongim.message

import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.MessageUiModel
import javax.inject.Inject

class LocalSystemMessage @Inject constructor() {
    private val resources = ToastUtils.getApplication()
    fun shieldSystemMessage(): String =
        resources.getString(com.welvidor.rongim.R.string.shield_success_message)

    fun unshieldedSystemMessage(): String =
        resources.getString(com.welvidor.rongim.R.string.unshielded_success_message)

    fun giftSendBackSystemMessage(): String =
        resources.getString(com.welvidor.natives.ivp.sdk.R.string.im_chat_send_gift_user)

    /**
     * The price is the only format argument given to the gift-received string.
     */
    fun receiveGiftSystemMessage(price: String): String =
        resources.getString(
            com.welvidor.natives.ivp.sdk.R.string.imi_im_gift_received_success,
            price,
        )

    /**
     * Substring match: a System message that merely contains the shield text counts, and every
     * other message type, or null, gives false.
     */
    fun isShieldMessage(message: MessageUiModel?): Boolean {
        if (message != null) {
            val shieldMessage = shieldSystemMessage()
            if (message is MessageUiModel.System) {
                val isShieldMessage = message.message.contains(shieldMessage)
                return isShieldMessage
            }
        }
        return false
    }

    fun isUnshieldedMessage(message: MessageUiModel?): Boolean {
        if (message != null) {
            val unshieldedMessage = unshieldedSystemMessage()
            if (message is MessageUiModel.System) {
                val isUnshieldMessage = message.message.contains(unshieldedMessage)
                return isUnshieldMessage
            }
        }
        return false
    }

    /**
     * This overload needs exact equality with either text, unlike the MessageUiModel overload
     * below, which accepts a containing message.
     */
    fun isBlockMessage(message: String): Boolean {
        val isBlockMessage = message == shieldSystemMessage() || message == unshieldedSystemMessage()
        return isBlockMessage
    }
    fun isBlockMessage(message: MessageUiModel?): Boolean {
        return isShieldMessage(message) || isUnshieldedMessage(message)
    }
}
