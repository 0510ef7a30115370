/*
 * Chooses the ViewModelProvider.Factory used for a view model lookup.
 */
package com.welvidor.rongim.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ConversationFragmentViewModelsDefault5(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner's default factory is preferred when the owner offers one, and the fragment's own
     * default is the fallback. Each call forces ownerLazy.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
}
