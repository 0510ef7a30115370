/*
 * Send callback for receipt messages that only logs each stage: attachment, success with the
 * message, and failure with the message and an error code that may be null.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.util.Timber

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class RongReceiptMessageCallback : IRongCallback.ISendMessageCallback {

    override fun onAttached(message: Message) {
        Timber.log("RongIM receipt onAttached.")
    }

    override fun onSuccess(message: Message) {
        Timber.log("RongIM receipt onSuccess: $message")
    }

    override fun onError(message: Message, code: RongIMClient.ErrorCode?) {
        Timber.log("RongIM receipt onError: $message, code: $code")
    }
}
