package app.di;

import hilt.viewmodel.SavedStateHolder;
import rs.Provider2;

/**
 * Every get() builds a new SavedStateHolder, so reuse of one instance depends on whatever wraps
 * this provider.
 */
public final class DefaultServiceProvider implements Provider2 {
    @Override
    public final Object get() {
        return new SavedStateHolder();
    }
}
