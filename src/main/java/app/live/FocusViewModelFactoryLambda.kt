/*
 * Forces viewModelLazy and casts it to ViewModelStoreOwner, throwing if it is not one. Returns its
 * default factory when it has one, otherwise the fragment's default factory. Both kind branches
 * compute the same value.
 */
package app.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class FocusViewModelFactoryLambda(
    val owner: FocusListFragment,
    val viewModelLazy: Lazy<*>,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ((viewModelLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
            }
            
            else -> {
                return ((viewModelLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
            }
        }
    }
}
