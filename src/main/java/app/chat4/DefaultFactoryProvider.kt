/*
 * Supplies a ViewModel factory when invoked. It forces the lazy value and, if that value is a
 * ViewModelStoreOwner that also offers a default factory, returns that factory. Otherwise it falls
 * back to the ConversationFragment's own default factory. The four branches on mode run the same
 * expression, so mode never changes the result. As a Function0 it fits wherever a no-argument
 * producer is expected.
 */
package app.chat4

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * viewModelLazy is read twice per call; under the Lazy contract, both reads yield the same
 * initialized instance.
 */
class DefaultFactoryProvider(
    val owner: ConversationFragment,
    val viewModelLazy: Lazy<*>,
    val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.mode) {
            0 ->{
                // Reading value forces viewModelLazy; a value that is not a ViewModelStoreOwner throws
                // ClassCastException. The owner's factory is used when the value has no default
                // factory or its factory is null.
                return if (this.viewModelLazy.value as ViewModelStoreOwner is HasDefaultViewModelProviderFactory) (this.viewModelLazy.value as ViewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    ?: this.owner.defaultViewModelProviderFactory else this.owner.defaultViewModelProviderFactory
            }
            // Modes 1, 2 and any other value repeat the mode 0 lookup, including the forced read
            // and the cast.
            1 ->{
                return if (this.viewModelLazy.value as ViewModelStoreOwner is HasDefaultViewModelProviderFactory) (this.viewModelLazy.value as ViewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    ?: this.owner.defaultViewModelProviderFactory else this.owner.defaultViewModelProviderFactory
            }
            2 ->{
                return if (this.viewModelLazy.value as ViewModelStoreOwner is HasDefaultViewModelProviderFactory) (this.viewModelLazy.value as ViewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    ?: this.owner.defaultViewModelProviderFactory else this.owner.defaultViewModelProviderFactory
            }
            else ->{
                return if (this.viewModelLazy.value as ViewModelStoreOwner is HasDefaultViewModelProviderFactory) (this.viewModelLazy.value as ViewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    ?: this.owner.defaultViewModelProviderFactory else this.owner.defaultViewModelProviderFactory
            }
        }
    }
}
