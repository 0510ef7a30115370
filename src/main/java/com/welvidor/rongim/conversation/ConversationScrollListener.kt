/*
 * Asks the view model for older history whenever a scroll state change finds the last message
 * visible.
 */
package com.welvidor.rongim.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ConversationScrollListener internal constructor(private val fragment: ConversationFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // With 20 items, position 19 matches. An empty list also matches, because both sides are
        // -1. messageAdapter must already be set, or the !! throws.
        if (lastPosition == fragment.messageAdapter!!.currentList.size - 1) {
            fragment.conversationViewModel.loadMoreHistory()
        }
    }
}
