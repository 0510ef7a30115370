package app.injection;

import androidx.lifecycle.ViewModel;

import app.di.ActivityRetainedComponentImpl;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * A ViewModel that keeps the retained component alive across configuration changes.
 */
public final class ComponentViewModel extends ViewModel {

    public final ActivityRetainedComponentImpl dependency;

    public final ExtrasHolder componentHolder;

    public ComponentViewModel(ActivityRetainedComponentImpl dependency, ExtrasHolder componentHolder) {
        this.dependency = dependency;
        this.componentHolder = componentHolder;
    }

    /**
     * On clear, the retained lifecycle from the component's serviceProvider dispatches its cleared event, ending its lifetime
     * with this view model.
     */
    @Override
    public final void onCleared() {
        ((RetainedLifecycleImpl) this.dependency.serviceProvider.get()).dispatchOnCleared();
    }
}
