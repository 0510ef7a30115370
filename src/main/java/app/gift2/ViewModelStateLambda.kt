/*
 * Sends one value on a view model channel chosen by id: true for 0, BadgeSingleton for 1, the id
 * for 2, and the id as text otherwise; each send may suspend.
 */
package app.gift2

class ViewModelStateLambda(
    val id: Int,
    val viewModel: WalletViewModel,
) {
    suspend operator fun invoke() {
        when (id) {
            0 -> {
                viewModel.eventChannel.send(true)
            }

            1 -> {
                viewModel.messageChannel.send(BadgeSingleton)
            }

            2 -> {
                viewModel.resultChannel.send(id)
            }

            else -> {
                viewModel.toastChannel.send(id.toString())
            }
        }
    }
}
