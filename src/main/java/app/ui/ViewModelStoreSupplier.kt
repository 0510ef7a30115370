/*
 * Resolves a lazily held ViewModelStoreOwner and returns either its ViewModelStore or the creation
 * extras used to build view models for it, selected by an integer kind. The class is a
 * zero-argument Kotlin function, so it can be passed wherever a Function0 supplier is expected.
 * Each call reads the owner through viewModelLazy.value and casts it. When and how often that
 * value is computed is up to the Lazy that was passed in. The many numbered branches fall into
 * only two behaviours, which differ solely in which value is returned.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Kinds 0, 2, ..., 28 return the owner's ViewModelStore; every other kind returns its default creation extras.
class ViewModelStoreSupplier(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val kind: Int,
) : Lambda<Any>(0), Function0<Any> {


    /**
     * A value that is not a ViewModelStoreOwner throws ClassCastException here, whatever the kind.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Returns the store kept by the owner itself, so repeated calls with the same owner
            // yield the same store object.
            0 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            // Falls back to CreationExtras.Empty when the owner does not implement
            // HasDefaultViewModelProviderFactory. A plain ViewModelStoreOwner yields Empty, while
            // a ComponentActivity yields its default extras.
            1 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            // Same result as kind 0; the even kinds differ only in their number.
            2 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            5 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            6 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            7 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            8 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            9 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            10 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            11 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            12 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            13 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            14 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            15 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            16 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            17 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            18 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            19 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            20 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            21 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            22 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            23 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            24 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            25 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            26 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            27 -> {
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            // 28 is the last even kind handled. Kind 30, 29 or any negative number reaches else
            // and gets creation extras, not a store.
            28 -> (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // Same owner lookup and Empty fallback as the odd branches.
                val owner = viewModelLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
