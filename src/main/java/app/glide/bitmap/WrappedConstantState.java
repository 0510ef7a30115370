/*
 * Provides one `ConstantState` class with three behaviours, chosen by `type`. Type 0 builds a new
 * `AnimatedFrameDrawable` that shares this state. Type 1 wraps another constant state and returns
 * a `DelegatingVectorDrawable` whose delegate is freshly built from it. Type 2 hands back the same
 * held drawable instance.
 */
package app.glide.bitmap;

import shape.SharedStateDrawable;
import vector.DelegatingVectorDrawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Object state;
    // 0: frame drawable state, 1: wraps another constant state, 2: returns the held drawable
    public final int type;

    public WrappedConstantState(int type, Object state) {
        this.type = type;
        this.state = state;
    }

    public WrappedConstantState(SharedStateDrawable drawable) {
        this.type = 2;
        this.state = drawable;
    }

    @Override
    public boolean canApplyTheme() {
        int i = this.type;
        // Only type 1 asks the wrapped state; the other types use the platform default.
        return i != 0 ? i != 1 ? super.canApplyTheme()
                : ((Drawable.ConstantState) this.state).canApplyTheme() : super.canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        int i = this.type;
        // Types 0 and 2 report no configuration changes; type 1 reports what the wrapped state
        // reports.
        return i != 0 ? i != 1 ? 0 : ((Drawable.ConstantState) this.state).getChangingConfigurations()
                : 0;
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.type) {
            case 0:
                return new AnimatedFrameDrawable(this);
            case 1:
                final DelegatingVectorDrawable drawable = new DelegatingVectorDrawable(null, 0);
                drawable.delegateDrawable = ((Drawable.ConstantState) this.state).newDrawable();
                // Forwarding the delegate's callback to the wrapper lets invalidations of the
                // delegate reach whatever the wrapper is attached to.
                drawable.delegateDrawable.setCallback(drawable.callback);
                return drawable;
            default:
                // The same instance is returned on every call, not a copy, so all callers share
                // one drawable and its mutable state.
                return (SharedStateDrawable) this.state;
        }
    }

    @Override
    public Drawable newDrawable(final Resources resources) {
        switch (this.type) {
            case 0:
                return new AnimatedFrameDrawable(this);
            case 1:
                final DelegatingVectorDrawable drawable = new DelegatingVectorDrawable(null, 0);
                drawable.delegateDrawable = ((Drawable.ConstantState) this.state).newDrawable(resources);
                drawable.delegateDrawable.setCallback(drawable.callback);
                return drawable;
            default:
                // The platform default calls `newDrawable()`, so type 2 still returns the held
                // drawable.
                return super.newDrawable(resources);
        }
    }

    @Override
    public Drawable newDrawable(final Resources resources, final Resources.Theme theme) {
        switch (this.type) {
            case 1:
                final DelegatingVectorDrawable drawable = new DelegatingVectorDrawable(null, 0);
                drawable.delegateDrawable = ((Drawable.ConstantState) this.state).newDrawable(resources, theme);
                drawable.delegateDrawable.setCallback(drawable.callback);
                return drawable;
            default:
                // The platform default calls `newDrawable(resources)`, so types 0 and 2 ignore the
                // theme and behave as in that overload.
                return super.newDrawable(resources, theme);
        }
    }
}
