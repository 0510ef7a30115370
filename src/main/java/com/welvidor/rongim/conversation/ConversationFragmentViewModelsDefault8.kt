/*
 * Gives the lazily resolved owner's ViewModelStore. The first invoke forces ownerLazy, so the
 * owner must exist by then.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ConversationFragmentViewModelsDefault8(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
