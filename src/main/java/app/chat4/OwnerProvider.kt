/*
 * Hands back the given ConversationFragment as a ViewModelStoreOwner when invoked; every mode
 * branch returns that same owner, so mode never affects the result.
 */
package app.chat4

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(val owner: ConversationFragment, val mode: Int) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        when (this.mode) {
            0 ->{
                return this.owner
            }
            1 ->{
                return this.owner
            }
            2 ->{
                return this.owner
            }
            else ->{
                return this.owner
            }
        }
    }
}
