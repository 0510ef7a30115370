/*
 * Routes ViewModel creation by class: keys of viewModelClasses go to a type-0 HiltViewModelFactory
 * built on the component builder, and every other class goes to delegateFactory. Only the keys are
 * read; the Boolean values are never used. Listed classes can be built only through the overload
 * taking CreationExtras, because the other overload throws for them. CREATION_KEY lets callers put
 * a callback in CreationExtras that builds an assisted ViewModel from its factory.
 */
package hilt.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * viewModelClasses 中的类交给 HiltViewModelFactory 创建，其余交给 delegateFactory
 */
class DelegatingViewModelFactory(
    val viewModelClasses: Map<Class<*>, Boolean>,
    val delegateFactory: ViewModelProvider.Factory,
    componentBuilder: ViewModelComponentBuilder
) : ViewModelProvider.Factory {
    /**
     * Built once per factory, so every listed class shares this one component builder.
     */
    val hiltViewModelFactory = componentBuilder.let { HiltViewModelFactory(0, it) }

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return if (viewModelClasses.contains(modelClass)) {
            // delegate to hiltViewModelFactory for T
            hiltViewModelFactory.create(modelClass, extras)
        } else {
            delegateFactory.create(modelClass, extras)
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Listed classes need CreationExtras to build their SavedStateHandle, so this overload
        // refuses them.
        return if (viewModelClasses.contains(modelClass)) {
            throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may " +
                        "need to override the method and provide a custom implementation. Note that " +
                        "using `Factory.create(String)` is not supported and considered an error."
            )
        } else {
            delegateFactory.create(modelClass)
        }
    }

    companion object {
        /**
         * CreationExtras 中用于创建 assisted ViewModel 的回调
         */
        @JvmField
        val CREATION_KEY = object : CreationExtras.Key<(Any?) -> ViewModel> {}
    }
}
