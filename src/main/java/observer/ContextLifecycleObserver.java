package observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.injection.LayoutInflaterContext;

/**
 * Watches the owner of a LayoutInflaterContext (kind 2) and drops the wrapper's inflaters when
 * the owner is destroyed, so the wrapper keeps no inflater of a dead fragment.
 */
public final class ContextLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public ContextLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (kind == 2 && event == Lifecycle.Event.ON_DESTROY) {
            LayoutInflaterContext context = (LayoutInflaterContext) target;
            context.baseInflater = null;
            context.cachedInflater = null;
        }
    }
}
