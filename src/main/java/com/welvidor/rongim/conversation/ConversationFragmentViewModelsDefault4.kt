/*
 * Resolves the CreationExtras used when a view model is created.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ConversationFragmentViewModelsDefault4(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null extrasProducer wins, and ownerLazy is then never forced. Otherwise the owner's
     * default extras are used if it implements HasDefaultViewModelProviderFactory, else
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
}
