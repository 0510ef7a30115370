/*
 * Sends a contact request for the given mode with the fixed argument 5, clears the view model's
 * loading flag, then passes the response to a wallet result callback.
 */
package app.gift2

import app.contact.ContactRequestTask
import app.network.error.ifSuccessElseHandle
import app.network.error.requestRaw

suspend inline fun loadBalance(mode: Int, viewModel: WalletViewModel) {
    val response = requestRaw(ContactRequestTask(mode, 5, null))
    viewModel.loading.value = false
    ifSuccessElseHandle(response, WalletResultCallback(viewModel, mode, 1))
}
