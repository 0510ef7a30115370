/*
 * Callback for the read-status sync that only logs success, or the failure code, which may be
 * null.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.util.Timber

import io.rong.imlib.RongIMClient

class RongReceiptSyncCallback : RongIMClient.OperationCallback() {
    override fun onSuccess() {
        Timber.log("RongIM syncReadStatus onSuccess.")
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
        Timber.log("RongIM syncReadStatus onError: $code")
    }
}
