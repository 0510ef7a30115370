/*
 * Supplies Hilt with the activity-retained component for one activity. The first
 * generatedComponent call fetches it from a ComponentViewModel kept in the activity's
 * ViewModelStore, and later calls return the cached copy. Because a ViewModel holds it, the
 * component survives configuration changes of the activity.
 */
package app.injection

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.components.ActivityRetainedComponent
import hilt.viewmodel.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager

class ComponentManager(private val applicationContext: ComponentActivity): GeneratedComponentManager<Any> {
    private val context: ComponentActivity = applicationContext

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a component written by
     * another thread.
     */
    @Volatile
    private var component: ActivityRetainedComponent? = null

    private val lock: Any = Object()

    override fun generatedComponent(): Any? {
        // Double-checked locking: the outer check skips the lock once the component is set, and
        // the inner check stops two racing threads from both fetching it.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = provideViewModel(context, applicationContext)[ComponentViewModel::class.java].dependency
                }
            }
        }

        return component
    }

    companion object {
        @JvmStatic
        fun provideViewModel(owner: ViewModelStoreOwner, context: Context): ViewModelProvider {
            val factory = HiltViewModelFactory(1, context)
            // Owners with a default factory pass their own creation extras; any other owner gets
            // Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }
    }
}
