package app.gallery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// 取 ViewModel 擁有者的預設 factory，沒有時改用 fragment 的
class ViewModelFactoryProvider(
    private val fragment: GalleryFragment,
    private val ownerProvider: Lazy<*>,
    private val kind: Int,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProvider.value is read on every call. The cast throws if it is not a ViewModelStoreOwner.
        val owner = ownerProvider.value as ViewModelStoreOwner
        // as? yields null for owners without a default factory, which leads to the fallback.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
