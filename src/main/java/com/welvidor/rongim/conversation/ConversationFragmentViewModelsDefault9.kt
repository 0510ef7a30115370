/*
 * Resolves CreationExtras for a view model request through a three-step fallback.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ConversationFragmentViewModelsDefault9(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * With extrasProducer null and an owner lacking HasDefaultViewModelProviderFactory, both
     * lookups give null, so CreationExtras.Empty is returned.
     */
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
}
