package app.injection;

import androidx.lifecycle.ViewModel;

import app.chatroom.util.RetrievePasswordScreen;
import app.di.ActivityRetainedComponentImpl;
import retained.ViewModelCloseable;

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
     * On clear, the closeable from the component's serviceProvider is closed, ending its lifetime
     * with this view model.
     */
    @Override
    public final void onCleared() {
        ((ViewModelCloseable) ((ActivityRetainedComponentImpl) RetrievePasswordScreen.entryPointOf(this.dependency, ActivityComponentEntryPoint.class)).serviceProvider.get()).close();
    }
}
