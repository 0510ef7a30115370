/*
 * Supplies, on demand, either the view model store or the creation extras of a lazily resolved
 * ViewModelStoreOwner, chosen by kind.
 */
package app.recharge

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreAccessor(
    @JvmField val owner: Lazy<ViewModelStoreOwner>,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Even kinds up to 14 give the owner's store; all others give its creation extras.
        when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14 -> return owner.value.viewModelStore
            else -> {
                val value = owner.value
                // Owners without a default factory have no extras of their own, so the empty
                // extras are returned.
                if (value is HasDefaultViewModelProviderFactory) {
                    return value.defaultViewModelCreationExtras
                } else {
                    return CreationExtras.Empty
                }
            }
        }
    }
}
