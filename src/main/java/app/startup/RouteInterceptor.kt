package app.startup

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The default ViewModel factory of a Hilt screen: Hilt's factory for the activity or fragment,
 * wrapping the delegate that the screen's superclass supplies.
 */
object RouteInterceptor {
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    @JvmStatic fun createViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = getActivityFactory(activity, delegate)
    @JvmStatic fun createViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun wrapFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = getActivityFactory(activity, delegate)
    @JvmStatic fun wrapFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun wrapViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = getActivityFactory(activity, delegate)
    @JvmStatic fun wrapViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun wrap(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = getActivityFactory(activity, delegate)
    @JvmStatic fun wrap(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun createFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = getActivityFactory(activity, delegate)
    @JvmStatic fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
}
