package app.gift

import android.view.View

// kind 0 toggles the loading indicator; any other kind handles a click on a gift item
internal class GiftCallback(
    private val host: BaseGiftDialog,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must match the kind: Boolean for kind 0, Int otherwise. A mismatch
                // throws ClassCastException.
                val loading = value as Boolean
                val loadingProgress: View = host.binding!!.loadingProgress
                loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
            }

            else -> {
                val position = value as Int
                // Rows are clicked only once the list, and so the adapter, is shown.
                val itemAdapter = host.itemAdapter!!
                val current = host.currentPosition
                // Clicking the already selected item skips the list update but still copies the
                // selection into the view model.
                if (current != position) {
                    // Move the selection mark from the previous item to the clicked one
                    host.lastPosition = current
                    host.currentPosition = position
                    // selected is mutated in place on the list's items, so notifyItemChanged is
                    // what redraws both rows.
                    itemAdapter.currentList[host.lastPosition].selected = false
                    itemAdapter.notifyItemChanged(host.lastPosition)
                    itemAdapter.currentList[host.currentPosition].selected = true
                    itemAdapter.notifyItemChanged(host.currentPosition)
                    host.selectedGift = itemAdapter.currentList[host.currentPosition]
                }
                host.viewModel.selectedGift = host.selectedGift
            }
        }
    }
}
