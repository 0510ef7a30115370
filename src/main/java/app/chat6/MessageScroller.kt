/*
 * Scrolls one of the input view's two message lists to its last item when run. A type of 0 picks
 * the private list and any other value picks the public list. An empty list is skipped, because
 * its last index would be -1.
 */
package app.chat6

import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView

class MessageScroller(val inputView: NorsatiaInputView, val type: Int) : Runnable {
        
        override fun run() {
            when (type) {
                0 -> {
                    val count = inputView.privateMessageAdapter.itemCount
                    if (count > 0) {
                        inputView.binding.privateList.smoothScrollToPosition(count - 1)
                    }
                }
                else -> {
                    val count = inputView.publicMessageAdapter.itemCount
                    if (count > 0) {
                        inputView.binding.publicList.smoothScrollToPosition(count - 1)
                    }
                }
            }
        }
    }
