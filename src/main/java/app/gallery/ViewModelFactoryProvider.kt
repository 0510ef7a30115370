package app.gallery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.j1_2
import common.d_2

// 取 ViewModel 擁有者的預設 factory，沒有時改用 fragment 的
class ViewModelFactoryProvider(
    private val fragment: GalleryFragment,
    private val ownerProvider: d_2<*>,
    private val kind: Int,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProvider.value is read on every call. The cast throws if it is not a j1_2.
        val owner = ownerProvider.value as j1_2
        // as? yields null for owners without a default factory, which leads to the fallback.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
