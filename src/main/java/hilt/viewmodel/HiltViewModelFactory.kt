/*
 * Creates ViewModels in one of two modes chosen by `type`, with `source` cast to what that mode
 * needs. Type 0 treats `source` as a ViewModelComponentBuilder and builds a fresh component for
 * each call, holding a SavedStateHandle from the extras and a new retained lifecycle. It then
 * looks up modelClass in both the plain and the assisted map and requires exactly one of them to
 * match; the lifecycle is cleared when the ViewModel is cleared. Any other type treats `source` as
 * a Context, takes the application component through an entry point, and wraps a new
 * ActivityRetainedComponentImpl and the extras in a ComponentViewModel.
 */
package hilt.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.di.ActivityRetainedComponentImpl
import app.di.AppComponent
import app.injection.AppEntryPoint
import app.injection.ComponentViewModel
import app.injection.ExtrasHolder
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.Closeable

/**
 * type 0：由 ViewModelComponentBuilder 构建组件，创建 @HiltViewModel 类
 * 其他：从 Context 取得应用组件，创建 ComponentViewModel
 */
class HiltViewModelFactory(
    val type: Int,
    val source: Any,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (type) {
            0 -> {
                // This lifecycle belongs to this one ViewModel and is cleared through the
                // closeable added below.
                val lifecycle = RetainedLifecycleImpl()
                val builder = source as ViewModelComponentBuilder
                // createSavedStateHandle fails if the extras lack the saved-state registry owner
                // and ViewModelStoreOwner entries.
                val component = builder.savedStateHandle(extras.createSavedStateHandle())
                    .viewModelLifecycle(lifecycle).build()
                // Both maps are keyed by the view model's Class.
                val provider = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java)
                    .hiltViewModelMap[modelClass]
                // The callback receives the assisted factory object and must return the built
                // ViewModel.
                val creationCallback = extras[DelegatingViewModelFactory.CREATION_KEY]
                val assistedFactory = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java)
                    .hiltViewModelAssistedMap[modelClass]
                val viewModel: ViewModel
                // Exactly one path is valid. With no assisted entry, there must be a provider and
                // no callback. With an assisted entry, there must be a callback and no provider.
                // For example, a class found only in the plain map and given no callback is built
                // by provider.get().
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                    " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get()
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                    " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                    " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    viewModel = creationCallback(assistedFactory)
                }
                // ViewModel 清理时同时清理组件的生命周期
                viewModel.addCloseable(Closeable { lifecycle.dispatchOnCleared() })
                // The cast is unchecked because of erasure, so a callback that returns another
                // class fails only where the caller uses the result.
                viewModel as T
            }

            else -> {
                // MutableCreationExtras copies the entries of the incoming extras into a new,
                // mutable container.
                val holder = ExtrasHolder(MutableCreationExtras(extras))
                val appComponent = EntryPointAccessors.fromApplication(
                    source as Context,
                    AppEntryPoint::class.java
                ) as AppComponent
                // The object from the entry point is cast to AppComponent, so it must implement
                // that interface or a ClassCastException is thrown.
                val component = ActivityRetainedComponentImpl(appComponent)
                // A ComponentViewModel is returned whatever modelClass was requested.
                ComponentViewModel(component, holder) as T
            }
        }
    }
}
