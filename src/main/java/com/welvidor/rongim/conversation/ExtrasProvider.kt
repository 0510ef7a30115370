/*
 * Builds the CreationExtras used for a ViewModel and prefers an explicit function over whatever
 * the owner provides.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null function makes this branch read owner.value. If that owner has no default
        // factory, the result is CreationExtras.Empty.
        return function?.invoke() ?: run {
            val ownerExtras = owner.value
            if (ownerExtras is HasDefaultViewModelProviderFactory) {
                ownerExtras.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
