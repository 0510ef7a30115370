/*
 * Each invoke calls ownerProducer again, and nothing is cached here.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelStoreOwner

class ConversationFragmentViewModelsDefault7(
    val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
