/*
 * Requests older history from the conversation's view model when scrolling leaves the adapter's
 * final row visible.
 */
package app.chat4

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener(private val chatFragment: ConversationFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lastCompletelyVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // Runs on every state change, not only when idle; the request is skipped while the view
        // model reports isLoading, and a layout manager other than LinearLayoutManager or a null
        // adapter throws.
        if (lastCompletelyVisibleItemPosition == chatFragment.messageAdapter!!.currentList.size - 1 &&
            !chatFragment.viewModel.isLoading
        ) {
            // The last entry of messageList supplies the sentTime cursor; an empty list requests
            // nothing.
            val firstMessage = chatFragment.viewModel.messageList.lastOrNull()
            firstMessage?.let { chatFragment.viewModel.loadHistory(it.sentTime) }
        }
    }
}
