package app.chat4

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Shared producer for a lazily resolved view model owner: even kinds yield the owner's
 * view model store, odd kinds its default creation extras.
 */
class LazyViewModelSupplier(val owner: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Only even kinds 0 through 28 yield the store; any other value, including 30 or a
            // negative, falls through to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else -> {
                val value = owner.value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                // Owners without a default factory get CreationExtras.Empty, so this never returns
                // null.
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
