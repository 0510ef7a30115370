/*
 * Supplies the ViewModel factory for a ViewModelLazy in MainHostFragment, resolving the shared
 * store owner when the factory is first requested.
 */
package app.mainhost

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(
    val owner: MainHostFragment,
    val lazyOwner: Lazy<ViewModelStoreOwner>,
    val index: Int
) : () -> ViewModelProvider.Factory {
    // Uses the store owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy, so the owner is created here if the store or extras
        // producer has not already done so.
        val storeOwner = lazyOwner.value
        val storeProvider = (storeOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return storeProvider ?: owner.defaultViewModelProviderFactory
    }
}
