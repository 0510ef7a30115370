/*
 * Chooses the ViewModelProvider.Factory for a ViewModel whose owner is resolved lazily, and falls
 * back to the fragment's default factory.
 */
package com.welvidor.rongim.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FactoryLazyAltProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This resolves the Lazy. An owner with its own default factory wins; otherwise the given
        // fragment's factory is used even when it is not the owner.
        val ownerFactory = owner.value
        return if (ownerFactory is HasDefaultViewModelProviderFactory) {
            ownerFactory.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
