package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Every get() builds a new retained lifecycle, so reuse of one instance depends on whatever wraps
 * this provider.
 */
public final class DefaultServiceProvider implements Provider<Object> {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
