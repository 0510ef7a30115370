package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the lazily created owner's default factory if it has one, else the fragment's.
// `kind` identifies the call site; every kind behaves the same.
class ViewModelFactoryLookup(
    val owner: LiveUserDialogFragment,
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value initializes the lazy owner; an owner without a default factory falls
        // back to the fragment's factory.
        val factoryPromise = viewModelLazy.value as? HasDefaultViewModelProviderFactory
        return factoryPromise?.defaultViewModelProviderFactory
            ?: owner.defaultViewModelProviderFactory
    }
}
