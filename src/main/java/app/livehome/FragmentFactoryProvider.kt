/*
 * Hands out a ViewModelProvider.Factory on demand: the lazily resolved owner's default factory if
 * that owner offers one, otherwise the fragment's own default factory.
 */
package app.livehome

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider(
    private val fragment: WatchedFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val mode: Int
) : () -> ViewModelProvider.Factory {
    /**
     * Reading owner.value resolves the lazy owner on first use.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory
}
